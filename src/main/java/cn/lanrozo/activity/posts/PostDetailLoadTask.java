/*
 * Loads one post and its floor comments off the main thread and fills the PostsDetails screen with
 * them. doInBackground fetches the post detail with up to three attempts and parses it into
 * details.item. It then fetches the comments the same way and parses them into floorItems.
 * onPostExecute fills the header's title, author, date, text and optional image and swaps in the
 * comment list. onPreExecute shows dialog 0, and each path through onPostExecute dismisses the
 * progress dialog.
 */
package cn.lanrozo.activity.posts;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.location.ImageLoadTask;
import cn.lanrozo.parser.BbsParser;
import cn.lanrozo.parser.FloorCommentParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public final class PostDetailLoadTask extends AsyncTask  {
	
	private PostsDetails details;
	/**
	 * Comments parsed in the background are held here until onPostExecute hands them to
	 * details.items on the main thread.
	 */
	private ArrayList floorItems;
	
	

	public PostDetailLoadTask(PostsDetails activity){
		details = activity;
	}


/**
 * Both requests use details.typeId and the api client's ratio. They run in sequence, so the
 * comments are fetched only after the post reply has been parsed.
 */
private String loadPostDetail() {
	//加载帖子详细
	String msg_post = details.apiClient.fetchAylqDetail(
			details.apiClient.getCusId(), 
			details.apiClient.getUserUid(), 
			details.typeId,
			details.apiClient.getRatio());
	 // A retry happens only on a null or empty reply. Any non-empty reply, even an error body,
	 // goes straight to the parser.
	 if(msg_post == null || msg_post.equals("")){
		 msg_post = details.apiClient.fetchAylqDetail(
					details.apiClient.getCusId(), 
					details.apiClient.getUserUid(), 
					details.typeId,
					details.apiClient.getRatio());
	 }
	 if(msg_post == null || msg_post.equals("")){
		 msg_post = details.apiClient.fetchAylqDetail(
					details.apiClient.getCusId(), 
					details.apiClient.getUserUid(), 
					details.typeId,
					details.apiClient.getRatio());
	 }
	 BbsParser bbsParser = new BbsParser();
	 ByteArrayInputStream inStream = new ByteArrayInputStream(msg_post.getBytes());
	 details.item = bbsParser.parseSingle(inStream);
	 
	 // 加载楼层评论
	 String msg = details.apiClient.fetchAylqComments(
				details.apiClient.getCusId(), 
				details.apiClient.getUserUid(), 
				details.typeId, 
				details.apiClient.getRatio(),
				"",
				"");
	 // Unlike the post retries, the first comment retry waits one second. If that wait is
	 // interrupted, the retry is skipped, and the third attempt below still runs.
	 if(msg == null || msg.equals("")){
		 try {
			  Thread.sleep(1000);  
			  msg = details.apiClient.fetchAylqComments(
					details.apiClient.getCusId(), 
					details.apiClient.getUserUid(), 
					details.typeId,
					details.apiClient.getRatio(),
					"",
					"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	 if(msg == null || msg.equals("")){
		 msg = details.apiClient.fetchAylqComments(
			details.apiClient.getCusId(), 
			details.apiClient.getUserUid(),
			details.typeId,
			details.apiClient.getRatio(),
			"",
			"");
	 }
	 FloorCommentParser floorPostParser = new FloorCommentParser();
	 ByteArrayInputStream floorinStream = new ByteArrayInputStream(msg.getBytes());
	 // items is replaced on each load, not appended to, in onPostExecute on the main thread; with no
	 // reply it stays as it was.
	 floorItems = floorPostParser.parse(floorinStream);
	 
	  // The return value is always null, because results reach the UI through details.item and
	  // floorItems.
	  return null;
}


@Override
protected final Object doInBackground(Object... paramVarArgs) {
	return loadPostDetail();
}


protected final void onPostExecute(Object paramObject) {
	String text = (String)paramObject;
	super.onPostExecute(text);
	// With no reply (no network, or the post is gone) there is no post to show, and the screen
	// keeps what it showed.
	if(details.item == null){
		details.progressDialog.dismiss();
		return;
	}
	//顶部未标题等
	View headerView = details.headerView;
	TextView titletextView = (TextView)headerView.findViewById(R.id.title_text);
	titletextView.setVisibility(View.VISIBLE);
	titletextView.setText(details.item.getForumTitle());
	TextView msg_postName_textView = (TextView)headerView.findViewById(R.id.psts_name);
	msg_postName_textView.setText("用户："+ details.item.getForumUserName());
	TextView msg_postDate_textView = (TextView)headerView.findViewById(R.id.psts_date);
	msg_postDate_textView.setText("发表于："+ details.item.getForumDatetime());
	TextView msg_postText_textView = (TextView)headerView.findViewById(R.id.posts_content);
	msg_postText_textView.setText(details.item.getForumContent());
	//头部大图
	ImageView img1 = (ImageView)headerView.findViewById(R.id.img_oen);
	// The image view is shown only for a non-null, non-empty image string. That string is set as
	// the view's tag before the view is handed to ImageLoadTask.
	if(details.item.getForumImg() != null && !details.item.getForumImg().equals("")){
		img1.setVisibility(View.VISIBLE);
		img1.setTag(details.item.getForumImg());
		try{
			new ImageLoadTask().execute(new ImageView[]{img1});
			img1.setDrawingCacheEnabled(true);
		}catch(Exception e){
			
		}
	}else{
		// With no image string the view is set to GONE, so the header takes up no space for it.
		img1.setVisibility(View.GONE);
	}
	// A null comment parse leaves details.items as it was, but the adapter is still notified.
	if(floorItems != null){
		details.items = floorItems;
	}
		details.adapter.notifyDataSetChanged();
	details.progressDialog.dismiss();
}
protected final void onPreExecute(){
	super.onPreExecute();
	details.showDialog(0);

}

}
