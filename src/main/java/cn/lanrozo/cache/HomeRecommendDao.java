/*
 * Keeps home-page recommendations in chain_homerecommend as a cache keyed by id. saveRecommend
 * inserts a new id or overwrites the type, content and title of an existing one. clearRecommends
 * empties the table, and getRecommends reads every row back. Each call opens its own database from
 * CacheOpenHelper and closes it before returning, all under the string lock shared with the other
 * DAOs.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.HomeRecommend;

import java.util.ArrayList;

public final class HomeRecommendDao {
	
	private CacheOpenHelper dbHelper;
	private static String lock="imediaAPP";
	public HomeRecommendDao(Context context) {
		this(context,CacheOpenHelper.version);
	}
	private HomeRecommendDao(Context context,int dbVersion) {
		dbHelper=new CacheOpenHelper(context,dbVersion);
	}
	/**
	 * Returns true when a row with this id exists. An SQLException is printed and treated as
	 * absent, which makes saveRecommend attempt an insert.
	 */
	private boolean hasRecommend(int id) {
		synchronized(lock){
			SQLiteDatabase db=null;
			Cursor c=null;
			boolean exists=false;
			try{
				db=dbHelper.getWritableDatabase();
				c=db.rawQuery("SELECT * FROM  chain_homerecommend where id= ? ",new String[]{String.valueOf(id)});
			if(c.getCount()>0){
				exists=true;
			}
			else{
				exists=false;	
			}
				c.close();
				db.close();
			}
			catch(SQLException e){
				e.printStackTrace();
				
			}
			finally{
				if(c!=null)
					c.close();
			}
			return exists;
		}
	}
	public final void clearRecommends() {
		synchronized(lock){
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// A null where clause deletes every row.
			db.delete("chain_homerecommend", null,null);
			db.close();					
		}
	}
	public final void saveRecommend(HomeRecommend recommend) {
		synchronized(lock){
			//先检查是否已经存在该首页推荐内容
			if( !hasRecommend(recommend.getHomeRecommendId())){
				SQLiteDatabase db= dbHelper.getWritableDatabase();
				db.execSQL("insert into chain_homerecommend(id,type,content,title) values(?,?,?,?)",
						
						new Object[]{
								recommend.getHomeRecommendId(),
								recommend.getHomeRecommendType(),
								recommend.getHomeRecommendContent(),
								recommend.getHomeRecommendTitle()
				});
				db.close();					
			 }
			//如果已存在，则只更新首页推荐的信息
			else{
				// The lock is already held here, and re-entering the same monitor is allowed, so
				// this inner block adds no waiting.
				synchronized(lock){
					SQLiteDatabase db= dbHelper.getWritableDatabase();
					db.execSQL("update chain_homerecommend set type = ?,content = ?,title = ? where id = ?",
						new Object[] {
							recommend.getHomeRecommendType(),
							recommend.getHomeRecommendContent(),
							recommend.getHomeRecommendTitle(),
							recommend.getHomeRecommendId()
					});
					db.close();					
				}
			}
		}
	}
	public final ArrayList getRecommends(){
		synchronized(lock){
			ArrayList<HomeRecommend> recommend_list=new ArrayList();
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// There is no where clause or ordering, so every cached recommendation is returned in
			// whatever order SQLite yields the rows.
			Cursor c = db.rawQuery("select id,type,content,title from chain_homerecommend",null);
		    while(c.moveToNext()){
		    	HomeRecommend recommend=new HomeRecommend();
		    	recommend.setHomeRecommendId(c.getInt(c.getColumnIndex("id")));
		    	recommend.setHomeRecommendType(c.getInt(c.getColumnIndex("type")));
		    	recommend.setHomeRecommendContent(c.getString(c.getColumnIndex("content")));
		    	recommend.setHomeRecommendTitle(c.getString(c.getColumnIndex("title")));
		    	recommend_list.add(recommend);
		    }
		    c.close();
		    db.close();
		    return recommend_list;
		}
	}
		
	
}
