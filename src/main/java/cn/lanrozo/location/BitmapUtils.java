/*
 * Static helpers that fetch an image over HTTP and convert bitmaps to and from byte arrays. Each
 * returns null instead of throwing when its input is missing. compressBitmap and decodeBitmap pair
 * up for storage: one produces PNG bytes and the other turns them back into a bitmap.
 */
package cn.lanrozo.location;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载、压缩和解码
 */
public final class BitmapUtils {

	/**
	 * Returns null when the URL is empty, the download fails or the data is no image.
	 */
	public static Bitmap downloadBitmap(String url) {
		if (url == null || url.equals(""))
			return null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = conn.getInputStream();
			// decodeStream returns null for data it cannot decode, and that null is passed
			// straight to the caller.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
			return bitmap;
		} catch (Exception e) {
			Log.e("downloadBitmap", url + " " + e);
			return null;
		}
	}

	/**
	 * PNG bytes of the bitmap; null for a null bitmap.
	 */
	public static byte[] compressBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * null for null or empty bytes.
	 */
	public static Bitmap decodeBitmap(byte[] data) {
		if (data == null || data.length == 0)
			return null;
		// The whole array is decoded, from offset 0 to its full length.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
