/*
 * Loads one page of the user's own shares or replies off the main thread and merges it into the
 * MyCommunity screen. onPreExecute shows dialog 0. doInBackground fetches the page with up to
 * three attempts, parses it into Forum entries and collects them in this task's own lists.
 * onPostExecute appends those lists to the activity's posts and replies, refreshes the adapter and
 * dismisses the progress dialog. A page of fewer than 20 entries tells the activity that the end
 * has been reached.
 */
package cn.lanrozo.activity.posts;

import android.os.AsyncTask;
import android.view.View;

import cn.lanrozo.model.Forum;
import cn.lanrozo.parser.BbsParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public final class CommunityLoadTask extends AsyncTask  {
	
	/**
	 * The activity whose api client, lists, adapter, footer and dialog this task reads and
	 * updates.
	 */
	private MyCommunity community;
	// The page's entries, added to posts or replies in onPostExecute on the main thread.
	private ArrayList newPosts = new ArrayList();
	private ArrayList newReplies = new ArrayList();
	

	public CommunityLoadTask(MyCommunity activity){
		community = activity;
	}


/**
 * params[0] picks the source: "1" fetches shares and anything else fetches replies. params[1] is
 * passed through to the fetch after the fixed "20", which the size checks below also use.
 */
private String loadCommunityPosts(String[] params) {
	ArrayList<Forum> itemResult = null;
	
	String msg_reply;
	// Share branch: the second and third calls run only if the reply before them was null or
	// empty.
	if(params[0] == "1" || params[0].equals("1") ){
		 msg_reply = community.apiClient.fetchMyShares(community.apiClient.getCusId(), community.apiClient.getUserUid(), "20", params[1], "");
		 if(msg_reply == null || msg_reply.equals("")){
			 msg_reply = community.apiClient.fetchMyShares(community.apiClient.getCusId(), community.apiClient.getUserUid(), "20", params[1], "");
		 }
		 if(msg_reply == null || msg_reply.equals("")){
			 msg_reply = community.apiClient.fetchMyShares(community.apiClient.getCusId(), community.apiClient.getUserUid(), "20", params[1], "");
		 }
		 
		ByteArrayInputStream inStream_reply = new ByteArrayInputStream(msg_reply.getBytes());
		BbsParser bbsParser_reply = new BbsParser();
		itemResult = bbsParser_reply.parse(inStream_reply);
		if (itemResult != null) {
				if(itemResult.size() == 0){
					community.showEmptyState();
				}
				// For example, 13 entries is nonzero but below 20, so only onPageEnd fires; 0
				// entries fires both showEmptyState and onPageEnd.
				if(itemResult.size() < 20){
					community.onPageEnd();
				}
				for(Forum r : itemResult){
					newPosts.add(r);
				}
		}
	}else{
		String msg = community.apiClient.fetchMyReplies(community.apiClient.getCusId(), community.apiClient.getUserUid(), "20", params[1], "");
		 // The reply branch waits one second before its second attempt. If that wait is
		 // interrupted, the retry is skipped, but the third attempt below still runs at once.
		 if(msg == null || msg.equals("")){
			 try {
				    Thread.sleep(1000);  
				    msg = community.apiClient.fetchMyReplies(community.apiClient.getCusId(), community.apiClient.getUserUid(), "20", params[1], "");
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
			if(msg == null || msg.equals("")){
				msg = community.apiClient.fetchMyReplies(
						community.apiClient.getCusId(), 
						community.apiClient.getUserUid(), 
						"20", 
						params[1],
						"");
		 	}
		 
		ByteArrayInputStream inStream_comment = new ByteArrayInputStream(msg.getBytes());
		BbsParser bbsParser_comment = new BbsParser();
		itemResult = bbsParser_comment.parse(inStream_comment);
		if (itemResult != null) {
				if(itemResult.size() == 0){
					community.showEmptyState();
				}
				if(itemResult.size() < 20){
					community.onPageEnd();
				}
				for(Forum r : itemResult){
					newReplies.add(r);
				}
		}
	}
	
	  // The return value is always null, because the results reach the main thread through
	  // newPosts and newReplies.
	  return null;
}


@Override
protected final Object doInBackground(Object... paramVarArgs) {
	return loadCommunityPosts((String[])paramVarArgs);
}


protected final void onPostExecute(Object paramObject) {
	String text = (String)paramObject;
	super .onPostExecute(text);
	// The adapter refresh runs whether the footer is hidden or not.
	if(community.hideFooter == 1){
		community.footerView.setVisibility(View.GONE);
	}
	community.posts.addAll(newPosts);
	community.replies.addAll(newReplies);
	community.adapter.notifyDataSetChanged();
	community.progressDialog.dismiss();
}
protected final void onPreExecute(){
	super.onPreExecute();
	community.showDialog(0);

}

}
