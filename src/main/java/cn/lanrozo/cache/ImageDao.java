/*
 * Stores image bytes as blobs in chain_image_bit_datebase, keyed by an int id, and returns them
 * decoded to a Bitmap through BitmapUtils. saveImage upserts by calling hasImage first and then
 * inserting or updating. Access synchronizes on the same interned literal that ForumCategoryDao
 * uses, and each call opens and closes its own database handle.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import cn.lanrozo.location.BitmapUtils;

public final class ImageDao {
	private CacheOpenHelper helper;
	private static String lock = "imediaAPP" ;
	public ImageDao(Context context){
		this(context,CacheOpenHelper.version);
	}
	
	private ImageDao(Context context, int version){
		helper = new CacheOpenHelper(context, version);
	}

	
	/**
	 * The finally block closes the cursor and the database after both the true and the false
	 * return. A caught SQLException yields false.
	 */
	private boolean hasImage(int id){
		synchronized (lock) {
			SQLiteDatabase db = null;
			Cursor cursor =null;
			try {
				db = helper.getWritableDatabase();
				cursor = db.rawQuery("SELECT * FROM  chain_image_bit_datebase where id=? ", new String[]{String.valueOf(id)});
				if (cursor.getCount()>0) {
					return true;
				}
				return false;
			} catch (SQLException e) {
				e.printStackTrace();
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				db.close();
			}
			return false;
		}
	}
	
	/**
	 * Decodes the blob of each matching row, so the last row read is the one returned. With no
	 * match the result stays null.
	 */
	public Bitmap getImage(int id){
		synchronized (lock) {
			Bitmap image =null;
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select imagesdetail from chain_image_bit_datebase where id = ?",
					new String[] { id+"" });
			while (cursor.moveToNext()) {
				image = BitmapUtils.decodeBitmap(cursor.getBlob(cursor
						.getColumnIndex("imagesdetail")));
			}
			cursor.close();
			db.close();
			return image;
		}
	}
	
	public void saveImage(int id,byte[] imagesdetail){
		synchronized (lock) {
			// The lock is held across hasImage and the write, so the check and the insert stay
			// atomic for callers of this lock. Reentrancy lets hasImage acquire the lock again.
			if (!hasImage(id)) {
				SQLiteDatabase db=helper.getWritableDatabase();
				db.execSQL("insert into chain_image_bit_datebase(id,imagesdetail) values(?,?)", 
		        new Object[]{id,imagesdetail});
				db.close();
			}
			else{
				synchronized (lock) {
					SQLiteDatabase db = helper.getWritableDatabase();
					db.execSQL(
							"update chain_image_bit_datebase set imagesdetail = ? where id = ?",
							new Object[] { imagesdetail,id  });
					db.close();
				}
			}
		}
	}
	
}
