/*
 * Caches tip comments in chain_tips_comment through CacheOpenHelper, opening and closing a
 * database on every call. saveComment calls hasComment before inserting, so a comment id already
 * stored is not written again. Both run under the shared string lock, and Java monitors are
 * reentrant, so the nested acquisition inside hasComment does not block.
 */
package cn.lanrozo.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.model.TipsComment;

import java.util.ArrayList;

public final class CommentDao {
	
	private CacheOpenHelper dbHelper;
	private static String lock="imediaAPP";
	public CommentDao(Context context) {
		this(context,CacheOpenHelper.version);
	}
	private CommentDao(Context context,int dbVersion) {
		dbHelper=new CacheOpenHelper(context,dbVersion);
	}
	/**
	 * Reports whether any row has this comment id. If the query throws SQLException, the error is
	 * printed and false is returned. The cursor is closed again in finally so it is also released
	 * on the exception path.
	 */
	private boolean hasComment(int cid) {
		synchronized(lock){
			SQLiteDatabase db=null;
			Cursor c=null;
			boolean exists=false;
			try{
				db=dbHelper.getWritableDatabase();
				c=db.rawQuery("SELECT * FROM  chain_tips_comment where id=? ",new String[]{String.valueOf(cid)});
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
	public final ArrayList getComments(int tipsId){
		synchronized(lock){
			ArrayList comments=new ArrayList();
			SQLiteDatabase db= dbHelper.getWritableDatabase();
			// tipsid is selected but not copied into the comments, so each TipsComment carries
			// only its id, user, datetime and content.
			Cursor c = db.rawQuery("select tipsid,id,user,datetime,content from chain_tips_comment where tipsid = ?", 
					new String[]{tipsId + ""});
		    while(c.moveToNext()){
		    	TipsComment comment=new TipsComment();
		    	comment.setTipsCommentId(c.getInt(c.getColumnIndex("id")));
		    	comment.setTipsCommentUser(c.getString(c.getColumnIndex("user")));
		    	comment.setTipsCommentDatetime(c.getString(c.getColumnIndex("datetime")));
		    	comment.setTipsCommentContent(c.getString(c.getColumnIndex("content")));
		    	comments.add(comment);
		    }
		    c.close();
		    db.close();
		    return comments;
		}
	}
	public final void saveComment(int tipsId,TipsComment comment) {
		synchronized(lock){
			//先检查是否已经存在该评论
			if( !hasComment(comment.getTipsCommentId())){
				SQLiteDatabase db= dbHelper.getWritableDatabase();
				db.execSQL("insert into chain_tips_comment(tipsid,id,user,datetime," +
						"content) values(?,?,?,?,?)",
						new Object[]{
							tipsId,
						    comment.getTipsCommentId(),
							comment.getTipsCommentUser(),
							comment.getTipsCommentDatetime(),
							comment.getTipsCommentContent()
				});
				db.close();					
			 }
		}
	}
			

}
