/*
 * Caches tips in chain_tips keyed by id, with a separate blob column for a detail thumbnail.
 * saveTip inserts new ids and updates existing ones, updateThumbnail and getThumbnail write and
 * decode the blob, and getTip and getTips read the text fields back. Every method takes the string
 * lock shared with the other DAOs and opens and closes its own database from CacheOpenHelper.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import cn.lanrozo.model.Tips;
import cn.lanrozo.location.BitmapUtils;

import java.util.ArrayList;

public final class TipsDao {
	
	private CacheOpenHelper dbHelper;
	private static String lock="imediaAPP";
	public TipsDao(Context context) {
		this(context,CacheOpenHelper.version);
	}
	private TipsDao(Context context,int dbVersion) {
		dbHelper=new CacheOpenHelper(context,dbVersion);
	}
	/**
	 * True when a row with this id exists. An SQLException is printed and counted as absent, so
	 * saveTip falls through to an insert.
	 */
	private boolean hasTip(int tipsId) {
		synchronized(lock){
			SQLiteDatabase db=null;
			Cursor c=null;
			boolean exists=false;
			try{
				db=dbHelper.getWritableDatabase();
				c=db.rawQuery("SELECT * FROM  chain_tips where id= ? ",new String[]{String.valueOf(tipsId)});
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
	public final Bitmap getThumbnail(int tipsId){
		synchronized(lock){
			Bitmap image=null;
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			Cursor c = db.rawQuery("select imagethumbdetails from chain_tips where id = ?", 
					new String[]{tipsId + ""});
		    // The blob is decoded through BitmapUtils. If no row matches, the loop never runs and
		    // null is returned.
		    while(c.moveToNext()){
		    	byte[] data=c.getBlob(c.getColumnIndex("imagethumbdetails"));
		    	image=BitmapUtils.decodeBitmap(data);
		    }
		    c.close();
		    db.close();
		    return image;
		}
	}
	public final void clearTips() {
		synchronized(lock){
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// Deleting with a null where clause removes every tip, stored thumbnails included.
			db.delete("chain_tips", null,null);
			db.close();					
		}
	}
	public final void saveTip(Tips tip) {
		synchronized(lock){
			//先检查是否已经存在该加油贴
			if( !hasTip(tip.getTipsId())){
				SQLiteDatabase db= dbHelper.getWritableDatabase();
				// Only the insert writes the image column. The update below leaves image and
				// imagethumbdetails untouched, so a stored thumbnail survives a later save of the
				// same tip.
				db.execSQL("insert into chain_tips(id,title,category,category_id," +
						"imagethumb,summary,content,image) values(?,?,?,?,?,?,?,?)",
						
						new Object[]{
								tip.getTipsId(),
								tip.getTipsTitle(),
								tip.getTipsCategoryName(),
								tip.getTipsCategoryId(),
								tip.getTipsImageThumb(),
								tip.getTipsSummary(),
								tip.getTipsContent(),
								tip.getTipsImage()
				});
				db.close();					
			 }
			//如果已存在，则只更新加油贴的信息
			else{
				synchronized(lock){
					SQLiteDatabase db= dbHelper.getWritableDatabase();
					db.execSQL("update chain_tips set title = ?,category = ?,category_id = ?," +
							"imagethumb = ?,summary = ?,content = ? where id = ?",
						new Object[] {
							tip.getTipsTitle(),
							tip.getTipsCategoryName(),
							tip.getTipsCategoryId(),
							tip.getTipsImageThumb(),
							tip.getTipsSummary(),
							tip.getTipsContent(),
							tip.getTipsId()
					});
					db.close();					
				}
			}
		}
	}
    public final void updateThumbnail(byte[] data,int tipsId){
    	synchronized(lock){
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// If no tip has this id, the update changes no rows, so a thumbnail is kept only for a
			// tip that saveTip has already stored.
			db.execSQL("update chain_tips set imagethumbdetails = ? where id = ?", new Object[]{data,tipsId});
			db.close();
		}
	}
	public final Tips getTip(int tipsId){
		synchronized(lock){
			Tips tips=null;
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// category, category_id and image are not read back, so the returned Tips carries only
			// id, title, content, imagethumb and summary. The result stays null when the id is
			// absent.
			Cursor c = db.rawQuery("select id,title,content,imagethumb,summary from chain_tips where id = ?", 
					new String[]{tipsId + ""});
		    while(c.moveToNext()){
		    	tips=new Tips();
		    	tips.setTipsId(c.getInt(c.getColumnIndex("id")));
		    	tips.setTipsTitle(c.getString(c.getColumnIndex("title")));
		    	tips.setTipsContent(c.getString(c.getColumnIndex("content")));
		    	tips.setTipsImageThumb(c.getString(c.getColumnIndex("imagethumb")));
		    	tips.setTipsSummary(c.getString(c.getColumnIndex("summary")));

		    }
		    c.close();
		    db.close();
		    return tips;
		}
	}
	public final ArrayList getTips(){
		synchronized(lock){
			ArrayList<Tips> tips_list=new ArrayList();
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// Reads the same columns as getTip, for every row in the table.
			Cursor c = db.rawQuery("select id,title,content,imagethumb,summary from chain_tips",null);
		    while(c.moveToNext()){
		    	Tips tips=new Tips();
		    	tips.setTipsId(c.getInt(c.getColumnIndex("id")));
		    	tips.setTipsTitle(c.getString(c.getColumnIndex("title")));
		    	tips.setTipsContent(c.getString(c.getColumnIndex("content")));
		    	tips.setTipsImageThumb(c.getString(c.getColumnIndex("imagethumb")));
		    	tips.setTipsSummary(c.getString(c.getColumnIndex("summary")));
		    	tips_list.add(tips);
		    }
		    c.close();
		    db.close();
		    return tips_list;
		}
	}
		
	
}
