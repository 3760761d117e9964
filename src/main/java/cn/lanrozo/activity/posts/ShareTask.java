package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

/**
 * Submits the share off the main thread and reports the outcome. The result is null when
 * submitting throws; then, as for a reply without a success tag (such as a Wi-Fi sign-in page),
 * the user is told the share failed.
 */
public final class ShareTask extends AsyncTask  {
	
	private MyShareDetails details;
	
	public ShareTask(MyShareDetails myShareDetails){
		details = myShareDetails;
	}


	private String uploadShare(){
		String answer = null;
		try {
			// The image is always read from one fixed file at the root of external storage.
			answer = details.submitShare( Environment.getExternalStorageDirectory().getPath() + "/huo.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return answer;
	}
	
	@Override
  protected final Object doInBackground(Object... paramVarArgs) {
	  return uploadShare();
  }
	
	
	protected final void onPostExecute(Object paramObject) {
		String text = (String)paramObject;
		super.onPostExecute(text);
		if(text == null || text.indexOf("</success>") == -1){
			Toast.makeText(details, "分享失败", Toast.LENGTH_LONG).show();
			details.progressDialog.dismiss();
			return;
		}
		// 9 is the length of "<success>", so the flag starts right after the opening tag.
		int start = text.indexOf("<success>")+9;
		int end = text.indexOf("</success>");
		String success_flag = text.substring(start, end);
		if(success_flag.trim().equals("1")){
			Toast.makeText(details, "分享成功", Toast.LENGTH_LONG).show();
			//切换到本板块的list
			Intent intent = new Intent();
			// On success, go to the list for the category picked in the spinner.
			intent.setClass(details, PostsList.class);
			intent.putExtra("postsid", Integer.parseInt(details.categoryId));
			intent.putExtra("postsname", details.categoryName);
			details.startActivity(intent);
		}else{
			// 9 is the length of "<message>", and the server's text becomes the toast.
			int messageStart = text.indexOf("<message>") + 9;
			int messageEnd = text.indexOf("</message>");
			String message = text.substring(messageStart, messageEnd);
			Toast.makeText(details, message, Toast.LENGTH_LONG).show();
		}
		details.progressDialog.dismiss();
	};

	protected final void onPreExecute(){
		super.onPreExecute();
		details.showDialog(0);

	}

	

}
