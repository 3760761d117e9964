/*
 * Feeds the collection list view from activity.collections, reading it on every call, so replacing
 * that list and calling notifyDataSetChanged is enough to refresh the rows. getView builds each
 * row by wiring a delete dialog for its position, loading a cached image by tip id, and filling in
 * title and summary.
 */
package cn.lanrozo.activity.collection;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.model.Tips;

final class CollectionAdapter extends BaseAdapter {
	final MyCollection_lists activity;
	
	CollectionAdapter(
		MyCollection_lists activity
	) {
		this.activity = activity;
	}

	public final int getCount() {
		return activity.collections.size();
	}
	
	public final Object getItem(int position) {
		return activity.collections.get(position);
	}
	
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row instead of reusing one.
		View layout = activity.getLayoutInflater().inflate(R.layout.collectionlistelement, null);
		TextView deleteView = (TextView)layout.findViewById(R.id.my_community_delete);
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		// The listener keeps this row's index into activity.collections, which
		// DeleteConfirmListener later uses to pick the tip to remove.
		deleteView.setOnClickListener(new DeleteClickListener(this, dialogBuilder, position));
		
		ImageView imageView = (ImageView)layout.findViewById(R.id.tips_list_image);
		ImageDao imageStore = new ImageDao(activity);
		Bitmap element_image = imageStore.getImage(((Tips)activity.collections.get(position)).getTipsId());
		// Without a cached image the row shows a placeholder background; otherwise the image gets
		// rounded corners first.
		if (element_image == null || element_image.equals("")) {
			imageView.setBackgroundResource(R.drawable.element_image_bg);
		} else {
			element_image = MyCollection_lists.roundCorners(element_image);
			imageView.setImageBitmap(element_image);
		}
		
		final TextView title = (TextView)layout.findViewById(R.id.titlename);
		title.setText(((Tips)activity.collections.get(position)).getTipsTitle());
		final TextView tips_list_content = (TextView)layout.findViewById(R.id.tips_list_content);
		tips_list_content.setText(((Tips)activity.collections.get(position)).getTipsSummary());
		return layout;
	}
}
