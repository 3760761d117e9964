package cn.lanrozo.location;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * 按每个ImageView的tag里的地址下载图片并显示
 */
public final class ImageLoadTask extends AsyncTask<ImageView, Void, Bitmap[]> {
	private ImageView[] views;

	@Override
	protected final Bitmap[] doInBackground(ImageView... params) {
		views = params;
		Bitmap[] bitmaps = new Bitmap[params.length];
		for (int i = 0; i < params.length; i++) {
			bitmaps[i] = BitmapUtils.downloadBitmap((String) params[i].getTag());
		}
		return bitmaps;
	}

	@Override
	protected final void onPostExecute(Bitmap[] bitmaps) {
		for (int i = 0; i < bitmaps.length; i++) {
			if (bitmaps[i] != null)
				views[i].setImageBitmap(bitmaps[i]);
		}
	}
}
