/*
 * Stores collected tips in chain_tipscollect, one row per tips id. addTips inserts only ids not
 * already present, removeTips deletes by id, and containsTips tells whether an id is stored.
 * getAll rebuilds Tips objects from the rows. Each method takes the shared lock and opens and
 * closes the database itself.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.Tips;

import java.util.ArrayList;

public final class TipsCollectCache {
	private CacheOpenHelper helper;
	private static String lock = "imediaAPP";

	public TipsCollectCache(Context context) {
		this(context, CacheOpenHelper.version);
	}

	private TipsCollectCache(Context context, int version) {
		helper = new CacheOpenHelper(context, version);
	}

	/**
	 * 查找tips是否存在数据库中
	 * @return 是否存在
	 */
	public final boolean containsTips(final int tipsId) {
		boolean isExist = false;
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor c = null;
			try {
				db = helper.getWritableDatabase();
				String sql = "SELECT * FROM  chain_tipscollect where id= ? ";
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
	 * 获取当前数据表中的所有tips
	 */
	public final ArrayList getAll() {
		synchronized (lock) {
			ArrayList list = new ArrayList();
			SQLiteDatabase db = helper.getWritableDatabase();
			String sql = "select id,title,content,imagethumb,summary from chain_tipscollect";
			Cursor c = db.rawQuery(sql, null);
			while (c.moveToNext()) {
				Tips tips = new Tips();
				tips.setTipsId(c.getInt(c.getColumnIndex("id")));
				tips.setTipsTitle(c.getString(c.getColumnIndex("title")));
				tips.setTipsContent(c.getString(c.getColumnIndex("content")));
				tips.setTipsImageThumb(c.getString(c.getColumnIndex("imagethumb")));
				tips.setTipsSummary(c.getString(c.getColumnIndex("summary")));
				list.add(tips);
			}
			c.close();
			db.close();
			return list;
		}
	}

	/**
	 * 根据tips对象及其摘要保存至数据库
	 */
	public final void addTips(Tips tips, String tipsSummary) {
		synchronized (lock) {
			if (!containsTips(tips.getTipsId())) {
				SQLiteDatabase db = helper.getWritableDatabase();
				db.execSQL("insert into chain_tipscollect(id,title,imagethumb,content,summary) values(?,?,?,?,?)", new Object[] { tips.getTipsId(), tips.getTipsTitle(),
						tips.getTipsImageThumb(), tips.getTipsContent(), tipsSummary });
				db.close();
			}
		}
	}

	/**
	 * 根据Tips的id来删除tips
	 */
	public final void removeTips(final Integer tipsId) {
		synchronized (lock) {
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from chain_tipscollect where id = ?", new Object[] { tipsId });
			db.close();
		}
	}
}
