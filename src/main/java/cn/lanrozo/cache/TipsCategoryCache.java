/*
 * Caches tip categories as id and name pairs in chain_tipscategory. saveCategory works as an
 * upsert keyed on the category id: containsCategory decides between insert and update.
 * getAllCategories turns every row back into a TipsCategory. All access holds the shared lock.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.TipsCategory;

import java.util.ArrayList;

public final class TipsCategoryCache {
	private CacheOpenHelper helper;
	private static String lock = "imediaAPP";

	public TipsCategoryCache(Context context) {
		this(context, CacheOpenHelper.version);
	}

	private TipsCategoryCache(Context context, int version) {
		helper = new CacheOpenHelper(context, version);
	}

	/**
	 * True when at least one row has this id; the int is bound as its decimal string.
	 */
	private boolean containsCategory(int categoryId) {
		boolean isExist = false;
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor c = null;
			try {
				db = helper.getWritableDatabase();
				String sql = "SELECT * FROM  chain_tipscategory where id=? ";
				c = db.rawQuery(sql, new String[] { String.valueOf(categoryId) });
				if (c.getCount() > 0) {
					isExist = true;
				} else {
					isExist = false;
				}
				c.close();
				db.close();
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
		return isExist;
	}

	/**
	 * 删除数据表中所有tips分类信息
	 */
	public final void clear() {
		synchronized (lock) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete("chain_tipscategory", null, null);
			db.close();
		}
	}

	/**
	 * 将tips分类信息存入数据库
	 */
	public final void saveCategory(TipsCategory category) {
		synchronized (lock) {
			if (!containsCategory(category.getTipsCategoryId())) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.execSQL("insert into chain_tipscategory(id,name) values(?,?)",
						new Object[] { category.getTipsCategoryId(), category.getTipsCategoryName() });
				db.close();
			} else {
				String categoryName = category.getTipsCategoryName();
				int categoryId = category.getTipsCategoryId();
				synchronized (lock) {
					SQLiteDatabase db = helper.getWritableDatabase();
					db.execSQL("update chain_tipscategory set name = ? where id = ?", new Object[] { categoryName, categoryId });
					db.close();
				}
			}
		}
	}

	/**
	 * 返回数据库中所有的tips分类信息
	 * @return 分类模型列表
	 */
	public final ArrayList getAllCategories() {
		synchronized (lock) {
			ArrayList list = new ArrayList();
			SQLiteDatabase db = helper.getWritableDatabase();
			String sql = "select id,name from chain_tipscategory";
			Cursor c = db.rawQuery(sql, null);
			while (c.moveToNext()) {
				TipsCategory category = new TipsCategory();
				category.setTipsCategoryId(c.getInt(c.getColumnIndex("id")));
				category.setTipsCategoryName(c.getString(c.getColumnIndex("name")));
				list.add(category);
			}
			c.close();
			db.close();
			return list;
		}
	}
}
