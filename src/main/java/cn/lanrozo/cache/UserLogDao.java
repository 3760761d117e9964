/*
 * Stores user log entries with their date in chain_user_log and lets callers count, list and clear
 * them. Each call opens and closes a database under the string lock shared with the other DAOs.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.UserLog;

import java.util.ArrayList;
import java.util.List;

public final class UserLogDao {
	private CacheOpenHelper dbHelper;
	private static String lock="imediaAPP";
	public UserLogDao(Context context) {
		this(context,CacheOpenHelper.version);
	}
	private UserLogDao(Context context,int dbVersion) {
		dbHelper=new CacheOpenHelper(context,dbVersion);
	}
	public final int getLogCount(){
		synchronized(lock){
			SQLiteDatabase db= dbHelper.getReadableDatabase();
			// The count is taken from a cursor over all rows rather than from a COUNT query, and
			// an empty table gives 0.
			Cursor c=db.rawQuery("select * from chain_user_log", null);
			int count=c.getCount();
			c.close();
			db.close();
			return count;
		}
	}
	public final void insertLog(String log,String date){
		synchronized(lock){
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			db.execSQL("insert into chain_user_log(log,date) values(?,?)", new Object[]{log,date});
			db.close();
		}
	}
	public final List getLogs(){
		synchronized(lock){
			List logs=new ArrayList();
			SQLiteDatabase db= dbHelper.getWritableDatabase();	
			// Only the log column is read, so the date stored by insertLog is not returned.
			Cursor c=db.rawQuery("select log from chain_user_log", null);
			while(c.moveToNext()){
				UserLog log=new UserLog();
				log.setLog(c.getString(c.getColumnIndex("log")));
				logs.add(log);
			}
			c.close();
			db.close();
			return logs;
		}
	}
	public final void clearLogs(){
		synchronized(lock){
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			db.execSQL("delete from chain_user_log");
			db.close();
		}
	}
}
