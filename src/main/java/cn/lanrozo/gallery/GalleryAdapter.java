/*
 * Feeds a gallery with one ImageView per entry of the bitmap list. The list is kept by reference
 * rather than copied, so later changes to the caller's list show up in the next getCount and
 * getView calls.
 */
package cn.lanrozo.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.lanrozo.R;

import java.util.ArrayList;

/**
 * 首页广告图片的适配器，没有图片的位置显示默认图
 */
public final class GalleryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList bitmaps;

	public GalleryAdapter(Context context, ArrayList bitmaps) {
		this.context = context;
		this.bitmaps = bitmaps;
	}

	@Override
	public final int getCount() {
		return bitmaps.size();
	}

	@Override
	public final Object getItem(int position) {
		return bitmaps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot and not the bitmap if the list
		// is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is made on every call, and convertView is never reused.
		ImageView imageView = new ImageView(context);
		Bitmap bitmap = (Bitmap) bitmaps.get(position);
		if (bitmap == null)
			imageView.setImageResource(R.drawable.moren);
		else
			imageView.setImageBitmap(bitmap);
		// FIT_XY stretches each bitmap to the view's bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
