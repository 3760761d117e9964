/*
 * Downloads the file at the URL given to execute onto external storage on a background thread. On
 * the main thread it then either shows a failure toast or starts an ACTION_VIEW intent for the
 * file with the package-archive type. doInBackground hands onPostExecute the File, or null when
 * any exception was thrown during the download.
 */
package cn.lanrozo.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk到sd卡，完成后交给系统安装程序
 */
public final class ApkDownloadTask extends AsyncTask {
	private Activity activity;

	public ApkDownloadTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Only params[0] is read, and it must be a String.
		String url = (String) params[0];
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// The file name is the part of the URL after its last slash; for example,
			// ".../files/update.apk" gives update.apk. An existing file with that name is
			// overwritten.
			File file = new File(Environment.getExternalStorageDirectory(),
					url.substring(url.lastIndexOf("/") + 1));
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 at the end of the stream, which ends the loop. Each chunk writes
			// only the count bytes actually read.
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
			fos.close();
			is.close();
			conn.disconnect();
			return file;
		} catch (Exception e) {
			// The URL is logged with the exception. The catch covers URL, connection, read and
			// write failures alike.
			Log.e("ApkDownloadTask", url + " " + e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		File file = (File) result;
		if (file == null) {
			Toast.makeText(activity, "新版本下载失败，请稍后再试", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
