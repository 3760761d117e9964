/*
 * Adapter for the list on Tips_lists, with one row for each entry of lists.items showing a rounded
 * thumbnail, the title and the summary. Thumbnails are read from ImageDao by tip id, and that
 * store is filled by TipsListLoadTask. When no image is stored, the row shows the default
 * background.
 */
package cn.lanrozo.activity.tips;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.cache.ImageDao;
import cn.lanrozo.model.Tips;

/**
 * 贴士列表适配器<br>
 * 每行显示圆角缩略图、标题和摘要
 *
 * @see Tips_lists
 */
final class TipsListAdapter extends BaseAdapter {
	private Tips_lists lists;

	/**
	 * @param l
	 *            拥有该列表的页面
	 */
	TipsListAdapter(Tips_lists l) {
		this.lists = l;
	}

	@Override
	public final int getCount() {
		return lists.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return lists.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position also serves as the id, so ids are not stable when items changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The row layout is the collection's; its delete button has no use in this list.
		View layout = lists.getLayoutInflater().inflate(
				R.layout.collectionlistelement, null);
		// The row layout is inflated fresh on each call, so hiding the delete button here covers
		// every row.
		layout.findViewById(R.id.my_community_delete).setVisibility(View.GONE);
		// 缩略图：由TipsListLoadTask按贴士ID存入，无图时显示默认背景
		ImageView imageView = (ImageView) layout.findViewById(R.id.tips_list_image);
		// The lookup key is getTipsId, the same key TipsListLoadTask passes to saveImage, so tips
		// read offline still show thumbnails stored while online.
		Bitmap image = new ImageDao(lists).getImage(((Tips) lists.items.get(position)).getTipsId());
		if (image == null) {
			imageView.setBackgroundResource(R.drawable.element_image_bg);
		} else {
			// The static Tips_lists.toRoundedBitmap rounds the image each time a row is built.
			imageView.setImageBitmap(Tips_lists.toRoundedBitmap(image));
		}
		((TextView) layout.findViewById(R.id.titlename)).setText(((Tips) lists.items
				.get(position)).getTipsTitle());
		((TextView) layout.findViewById(R.id.tips_list_content)).setText(((Tips) lists.items
				.get(position)).getTipsSummary());
		return layout;
	}
}
