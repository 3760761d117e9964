/*
 * Caches full tip articles in chain_tips_details, including the weibotpl value added in schema
 * version 3. saveDetails keeps one row per tips id and overwrites every column when the id is
 * already present. getTipsByCategory reads the rows back as Tips objects, for one category or for
 * all, and clear empties the table. Every call holds the shared lock and opens and closes its own
 * database handle.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.Tips;

import java.util.ArrayList;

public final class TipsDetailsCache {
	private static String lock = "imediaAPP";

	public TipsDetailsCache(Context context) {
		this(context, CacheOpenHelper.version);
	}

	private TipsDetailsCache(Context context, int version) {
		helper = new CacheOpenHelper(context, version);
	}

	/**
	 * Existence check: true when any row has this id, with the id bound as a string.
	 */
	private boolean containsDetails(final int tipsId) {
		boolean isExist = false;
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor c = null;
			try {
				db = helper.getWritableDatabase();
				String sql = "SELECT * FROM  chain_tips_details where id= ? ";
				c = db.rawQuery(sql, new String[] { String.valueOf(tipsId) });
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
	 * The string "0" selects every row; any other value is compared with the text column
	 * category_id. Both branches map the same seven columns, so weiboTpl receives the stored text,
	 * or null where none was saved.
	 */
	public final ArrayList getTipsByCategory(String categoryId) {
		synchronized (lock) {
			ArrayList list;
			if (!categoryId.equals("0")) {
				list = new ArrayList();
				SQLiteDatabase db = helper.getWritableDatabase();
				String sql = "select id,title,content,imagethumb,summary,image,weibotpl from chain_tips_details where category_id = ?";
				Cursor c = db.rawQuery(sql, new String[] { categoryId });
				while (c.moveToNext()) {
					Tips tips = new Tips();
					tips.setTipsId(c.getInt(c.getColumnIndex("id")));
					tips.setTipsTitle(c.getString(c.getColumnIndex("title")));
					tips.setTipsContent(c.getString(c.getColumnIndex("content")));
					tips.setTipsImageThumb(c.getString(c.getColumnIndex("imagethumb")));
					tips.setTipsSummary(c.getString(c.getColumnIndex("summary")));
					tips.setTipsImage(c.getString(c.getColumnIndex("image")));
					tips.weiboTpl = c.getString(c.getColumnIndex("weibotpl"));
					list.add(tips);
				}
				c.close();
				db.close();
				return list;
			} else {
				list = new ArrayList();
				SQLiteDatabase db = helper.getWritableDatabase();
				String sql = "select id,title,content,imagethumb,summary,image,weibotpl from chain_tips_details";
				Cursor c = db.rawQuery(sql, null);
				while (c.moveToNext()) {
					Tips tips = new Tips();
					tips.setTipsId(c.getInt(c.getColumnIndex("id")));
					tips.setTipsTitle(c.getString(c.getColumnIndex("title")));
					tips.setTipsContent(c.getString(c.getColumnIndex("content")));
					tips.setTipsImageThumb(c.getString(c.getColumnIndex("imagethumb")));
					tips.setTipsSummary(c.getString(c.getColumnIndex("summary")));
					tips.setTipsImage(c.getString(c.getColumnIndex("image")));
					tips.weiboTpl = c.getString(c.getColumnIndex("weibotpl"));
					list.add(tips);
				}
				c.close();
				db.close();
				return list;
			}
		}
	}

	/**
	 * Set once by the constructor and used by every method.
	 */
	private CacheOpenHelper helper;

	/**
	 * Removes all saved articles at once.
	 */
	public final void clear() {
		synchronized (lock) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.delete("chain_tips_details", null, null);
			db.close();
		}
	}

	/**
	 * Upsert keyed on id: a new id inserts all nine columns, and a known id overwrites all of
	 * them, weibotpl included. A null field in tips therefore clears the stored value. The inner
	 * synchronized re-enters the lock that is already held.
	 */
	public final void saveDetails(Tips tips) {
		synchronized (lock) {
			if (!containsDetails(tips.getTipsId())) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.execSQL(
						"insert into chain_tips_details(id,title,category,category_id,imagethumb,content,summary,image,weibotpl) values(?,?,?,?,?,?,?,?,?)",
						new Object[] { tips.getTipsId(), tips.getTipsTitle(), tips.getTipsCategoryName(), tips.getTipsCategoryId(), tips.getTipsImageThumb(), tips.getTipsContent(),
								tips.getTipsSummary(), tips.getTipsImage(), tips.weiboTpl });
				db.close();
			} else {
				synchronized (lock) {
					SQLiteDatabase db = helper.getWritableDatabase();
					db.execSQL(
							"update chain_tips_details set title = ?,category = ?,category_id = ?,imagethumb = ?,content = ?,summary = ? ,image = ?,weibotpl = ?  where id = ?",
							new Object[] { tips.getTipsTitle(), tips.getTipsCategoryName(), tips.getTipsCategoryId(), tips.getTipsImageThumb(), tips.getTipsContent(),
									  tips.getTipsSummary(),  tips.getTipsImage(), tips.weiboTpl, tips.getTipsId() });
					db.close();
				}
			}
		}
	}
}
