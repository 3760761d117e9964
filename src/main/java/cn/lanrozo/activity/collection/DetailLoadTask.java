package cn.lanrozo.activity.collection;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.lanrozo.activity.tips.Tips_Details;

/**
 * Fetches one item's detail before opening it. params[0] is the item id as a decimal string.
 */
public final class DetailLoadTask extends AsyncTask {
	private MyCollection_lists activity;
	private String itemId;
	
	public DetailLoadTask(MyCollection_lists activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		Object item = null;
		itemId = ((String[])params)[0];
		String xml = activity.apiClient.fetchAytsDetail(activity.apiClient.getCusId(), activity.apiClient.getUserUid(), itemId, activity.apiClient.getRatio());
		// A reply without the two tags (no connection, an error page) says nothing about the item.
		if (xml == null || xml.indexOf("<imedia>") == -1 || xml.indexOf("</imedia>") == -1)
			return null;
		// 8 is the length of "<imedia>", so only the trimmed text between the two tags is kept.
		item = xml.substring(xml.indexOf("<imedia>") + 8, xml.indexOf("</imedia>")).trim();
		return item;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// No answer keeps the item. An empty detail means the item is gone, so it is dropped from
		// the saved list and the rows are refreshed.
		if(result == null) {
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
		} else if(result.equals("")) {
			Toast.makeText(activity, "这条详情不见了！", Toast.LENGTH_LONG).show();
			activity.collectionStore.removeTips(Integer.parseInt(itemId));
			activity.collections = activity.collectionStore.getAll();
			activity.adapter.notifyDataSetChanged();
		} else {
			Intent openDetailsView = new Intent(activity, Tips_Details.class);
			openDetailsView.putExtra("id", Integer.parseInt(itemId));
			activity.startActivity(openDetailsView);
		}
		// Dismissed in both branches. The dialog was created by showDialog(0) in onPreExecute.
		activity.loadingDialog.dismiss();
	}
	
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showDialog(0);
	}
}
