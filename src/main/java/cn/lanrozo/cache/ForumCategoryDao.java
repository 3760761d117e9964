/*
 * Caches forum categories (id and name) in the chain_forumcategory table through a
 * CacheOpenHelper, opening and closing the database inside each call. Saving is an upsert: an
 * existence check decides between insert and update. Every method synchronizes on a static string
 * literal. Java interns literals, so the equal literal in ImageDao is the same monitor, and the
 * two DAOs serialize against each other.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.ForumCategory;

import java.util.ArrayList;

public final class ForumCategoryDao {
	private CacheOpenHelper helper;
	private static String lock = "imediaAPP" ;
	public ForumCategoryDao(Context context){
		this(context,CacheOpenHelper.version);
	}
	
	private ForumCategoryDao(Context context, int version){
		helper = new CacheOpenHelper(context, version);
	}
	
	/**
	 * Reports whether any row has this id. A caught SQLException leaves the result false, so
	 * saveCategory then attempts an insert.
	 */
	private boolean hasCategory(int id){
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor cursor =null;
			boolean exists = false;
			try {
				db = helper.getWritableDatabase();
				cursor = db.rawQuery("SELECT * FROM  chain_forumcategory where id=? ", new String[]{String.valueOf(id)});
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
				if (cursor!=null) {
					cursor.close();
				}
			}
			return exists;
		}
	}
	
	/**
	 * 查询所有版块
	 */
	public ArrayList getAllCategories() {
		// Builds a raw list of ForumCategory objects with only id and name set, in the order
		// SQLite returns rows. An empty table gives an empty list.
		synchronized (lock) {
			ArrayList list = new ArrayList();
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select id,name from chain_forumcategory", null);
			
			while (cursor.moveToNext()) {
				ForumCategory category = new ForumCategory();
				category.setForumCategoryId(cursor.getInt(cursor.getColumnIndex("id")));
				category.setForumCategoryName(cursor.getString(cursor.getColumnIndex("name")));
				list.add(category);
			}
			cursor.close();
			db.close();
			return list;
		}
	}
	
	public void saveCategory(ForumCategory forumCategory){
		synchronized (lock) {
			// Java monitors are reentrant, so hasCategory can take the lock again here. Holding it
			// across the check and the write stops another caller of this lock from inserting the
			// same id in between.
			if (!hasCategory(forumCategory.getForumCategoryId())) {
				SQLiteDatabase db=helper.getWritableDatabase();
				db.execSQL("insert into chain_forumcategory(id,name) values(?,?)", 
		        new Object[]{forumCategory.getForumCategoryId(),forumCategory.getForumCategoryName()});
				db.close();
			}
			else{
				String categoryName = forumCategory.getForumCategoryName();
				int categoryId = forumCategory.getForumCategoryId();
				synchronized (lock) {
					SQLiteDatabase db = helper.getWritableDatabase();
					db.execSQL(
							"update chain_forumcategory set name = ? where id = ?",
							new Object[] {categoryName, categoryId });
					db.close();
				}
			}
		}
	}
	
}
