/*
 * Takes ImageViews as execute arguments, downloads each view's tag URL in the background through
 * BitmapUtils.downloadBitmap, and sets each result on the matching view on the main thread. views
 * is stored in doInBackground and read in onPostExecute, so it is filled only after the background
 * step has run.
 */
package cn.lanrozo.location;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * 按每个ImageView的tag里的地址下载图片并显示
 */
public final class ImageLoadTask extends AsyncTask {
	private Object[] views;

	@Override
	protected final Object doInBackground(Object... params) {
		views = params;
		Bitmap[] bitmaps = new Bitmap[params.length];
		for (int i = 0; i < params.length; i++) {
			// Each tag must be a String or null; a null or empty tag gives a null bitmap without
			// any network call.
			bitmaps[i] = BitmapUtils.downloadBitmap((String) ((ImageView) params[i]).getTag());
		}
		return bitmaps;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap[] bitmaps = (Bitmap[]) result;
		for (int i = 0; i < bitmaps.length; i++) {
			// A failed download leaves that view's current image unchanged.
			if (bitmaps[i] != null)
				((ImageView) views[i]).setImageBitmap(bitmaps[i]);
		}
	}
}
