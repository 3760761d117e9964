/*
 * Caches home-page tips in the chain_home_tips_details table, through a database opened from
 * CacheOpenHelper. Every method takes the shared lock monitor, opens a database from helper, runs
 * one statement and closes it, so these calls run one at a time with all other holders of that
 * monitor. saveTip asks hasTip whether the id is stored and inserts only when it is not. hasTip's
 * nested entry into the monitor works because Java monitors are reentrant. getTipsByCategory maps
 * rows into Tips, and deleteAllTips empties the table.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.Tips;

import java.util.ArrayList;

public final class HomeTipsCache {
	/**
	 * Built once per instance; every method opens its own database through it and closes that
	 * database before returning.
	 */
	private CacheOpenHelper helper;
	/**
	 * This is the same interned literal as in the other DAOs, so this class shares their monitor.
	 */
	private static String lock = "imediaAPP" ;
	public HomeTipsCache(Context context){
		// The public constructor always passes CacheOpenHelper.version; only the private one can
		// take another version.
		this(context,CacheOpenHelper.version);
	}
	
	private HomeTipsCache(Context context, int version){
		helper = new CacheOpenHelper(context, version);
	}
	
	/**
	 * Returns false when the query throws SQLException, so saveTip then attempts the insert.
	 */
	private boolean hasTip(int id){
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			boolean exists = false;
			try {
				db = helper.getWritableDatabase();
				cursor = db.rawQuery("SELECT * FROM  chain_home_tips_details where id= ? ", new String[]{String.valueOf(id)});
				// Only the row count is read; the selected columns are never looked at.
				if (cursor.getCount()>0) {
					exists = true;
				} else {
					exists = false;
				}
				cursor.close();
				db.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}finally{
				// Releases the cursor on the exception path, where the earlier close inside try
				// was skipped.
				if (cursor!=null) {
					cursor.close();
				}
			}
			return exists;
		}
	}
	
	/**
	 * A categoryId of "0" returns every tip in the table. Any other value filters on category_id.
	 * A null categoryId throws NullPointerException from equals.
	 */
	public ArrayList getTipsByCategory(String categoryId){
		synchronized (lock) {
			// Both branches build the list the same way and differ only in the where clause and
			// its bound argument.
			if (!categoryId.equals("0")) {
				ArrayList list = new ArrayList();
				// A writable database is opened even for this read, and it is closed before the
				// list is returned.
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor cursor = db.rawQuery("select id,title,content,imagethumb,summary,image,weibotpl from chain_home_tips_details where category_id = ?",
						new String[] { categoryId });
				// Columns are found by name, so their order in the select list does not matter. An
				// empty result gives an empty list, never null.
				while (cursor.moveToNext()) {
					Tips tips = new Tips();
					tips.setTipsId(cursor.getInt(cursor.getColumnIndex("id")));
					tips.setTipsTitle(cursor.getString(cursor.getColumnIndex("title")));
					tips.setTipsContent(cursor.getString(cursor.getColumnIndex("content")));
					tips.setTipsImageThumb(cursor.getString(cursor.getColumnIndex("imagethumb")));
					tips.setTipsSummary(cursor.getString(cursor.getColumnIndex("summary")));
					tips.setTipsImage(cursor.getString(cursor.getColumnIndex("image")));
					// weiboTpl is a public field on Tips and is assigned directly rather than
					// through a setter.
					tips.weiboTpl = cursor.getString(cursor.getColumnIndex("weibotpl"));
					list.add(tips);
				}
				cursor.close();
				db.close();
				return list;
			}
			else {
				ArrayList list = new ArrayList();
				SQLiteDatabase db = helper.getWritableDatabase();
				Cursor cursor = db.rawQuery("select id,title,content,imagethumb,summary,image,weibotpl from chain_home_tips_details",null);
				while (cursor.moveToNext()) {
					Tips tips = new Tips();
					tips.setTipsId(cursor.getInt(cursor.getColumnIndex("id")));
					tips.setTipsTitle(cursor.getString(cursor.getColumnIndex("title")));
					tips.setTipsContent(cursor.getString(cursor.getColumnIndex("content")));
					tips.setTipsImageThumb(cursor.getString(cursor.getColumnIndex("imagethumb")));
					tips.setTipsSummary(cursor.getString(cursor.getColumnIndex("summary")));
					tips.setTipsImage(cursor.getString(cursor.getColumnIndex("image")));
					tips.weiboTpl = cursor.getString(cursor.getColumnIndex("weibotpl"));
					list.add(tips);
				}
				cursor.close();
				db.close();
				return list;
			}
			
		}
	}
	
	/**
	 * Removes every row in one call. After this, hasTip reports false for every id.
	 */
	public void deleteAllTips(){
		synchronized (lock) {
			SQLiteDatabase db = helper.getWritableDatabase();
			// A null where clause with null arguments deletes every row.
			db.delete("chain_home_tips_details", null,null);
			db.close();
		}
	}
	
	/**
	 * Insert only: a tip whose id is already stored keeps its old values, unlike saveCategory and
	 * saveImage, which update. category and category_id are written here, but getTipsByCategory
	 * reads neither back into Tips.
	 */
	public void saveTip(Tips tips){
		synchronized (lock) {
			// hasTip enters the monitor this thread already holds, then opens and closes its own
			// database before this method opens another.
			if (!hasTip(tips.getTipsId())) {
				SQLiteDatabase db = helper.getWritableDatabase();
				// The bound values must follow the column list in order; for example,
				// getTipsCategoryName goes to category and getTipsCategoryId goes to category_id.
				db.execSQL(
						"insert into chain_home_tips_details(id,title,category,category_id,imagethumb,content,summary,image,weibotpl) values(?,?,?,?,?,?,?,?,?)",
						new Object[] { tips.getTipsId(), tips.getTipsTitle(),
								tips.getTipsCategoryName(), tips.getTipsCategoryId(),
								tips.getTipsImageThumb(), tips.getTipsContent(),
								tips.getTipsSummary(), tips.getTipsImage(),tips.weiboTpl });
				db.close();
			}
		}
		
	}
}
