package cn.lanrozo.activity.posts;

import android.os.AsyncTask;
import android.view.View;

import cn.lanrozo.model.Forum;
import cn.lanrozo.parser.BbsParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Loads one page of up to 20 posts into the list's items and refreshes the adapter when done.
 */
public final class PostsListLoadTask extends AsyncTask  {
	
	private PostsList list;
	private ArrayList rows;
	

	public PostsListLoadTask(PostsList activity){
		list = activity;
	}


private String loadPosts(String[] params) {
	 // A pending clear empties the rows before the new page is appended, so a refresh replaces
	 // the list instead of extending it.
	 if(list.listState.reloading){
		 rows.clear();
		 list.listState.reloading = false;
	 }
	  ArrayList<Forum> itemResult = null;
	  // The page size is fixed at 20, matching the last-page check below.
	  String msg = list.apiClient.fetchAylqList(list.apiClient.getCusId(), list.apiClient.getUserUid(), params[1], "20", params[2], "", list.apiClient.getRatio(), params[0]);
	  try {
		if(msg == null || msg.equals("")){
			// A null or empty reply is retried twice, two seconds apart, so there are at most
			// three requests.
			Thread.sleep(2000);
			msg = list.apiClient.fetchAylqList(list.apiClient.getCusId(), list.apiClient.getUserUid(), params[1], "20", params[2], "", list.apiClient.getRatio(), params[0]);
		}
		if(msg == null || msg.equals("")){
			Thread.sleep(2000);
			msg = list.apiClient.fetchAylqList(
					list.apiClient.getCusId(), 
					list.apiClient.getUserUid(), 
					params[1],
					"20",
					params[2],
					"",
					list.apiClient.getRatio(),
					params[0]);
	  	}
	} catch (InterruptedException e) {
		e.printStackTrace();
	}
		BbsParser bbsParser = new BbsParser();
		ByteArrayInputStream inStream = new ByteArrayInputStream(msg.getBytes());
		itemResult = bbsParser.parse(inStream);
		// A null result or fewer than 20 items means there is no further page.
		if(itemResult == null || itemResult.size() < 20){
			list.onPageEnd();
		}
		if (itemResult != null) {
				for(Forum r : itemResult){
					rows.add(r);
				}
				// An empty page also switches the screen to its empty state.
				if(itemResult.size() == 0){
					list.showEmptyState();
				}
		}
	  return null;
}


@Override
protected final Object doInBackground(Object... paramVarArgs) {
	return loadPosts((String[])paramVarArgs);
}


protected final void onPostExecute(Object paramObject) {
	String text = (String)paramObject;
	super.onPostExecute(text);
	if(list.hideFooter == 1){
		list.footerView.setVisibility(View.GONE);
	}
	list.items = rows;
	list.adapter.notifyDataSetChanged();
	list.loadingDialog.dismiss();
}
protected final void onPreExecute(){
	super.onPreExecute();
	// The page is built on a copy of items, which replaces items on the main thread when done,
	// so the shown list never changes behind the adapter's back.
	rows = new ArrayList(list.items);
	list.showDialog(0);

}

}
