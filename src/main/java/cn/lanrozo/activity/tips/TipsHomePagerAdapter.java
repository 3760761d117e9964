/*
 * Supplies the ViewPager pages of Tips_PagerActivity1, one page for each entry of activity.items.
 * instantiateItem inflates tips_details, fills the header with the tip's title, HTML content and
 * images, wires the five bottom tabs and adds the page to the pager; destroyItem removes it again.
 * Each page it builds overwrites the activity's listView, headerView, listAdapter and tab fields.
 * When the pager prebuilds a neighbouring page, those fields therefore point at the most recently
 * built page, which may not be the visible one.
 */
package cn.lanrozo.activity.tips;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.location.ImageLoadTask;
import cn.lanrozo.model.Tips;
import cn.lanrozo.util.NetworkUtil;

/**
 * 贴士首页适配器<br>
 * 每页显示items中的一条贴士（标题、内容、图片）和底部tab栏
 *
 * @see Tips_PagerActivity1
 */
final class TipsHomePagerAdapter extends android.support.v4.view.PagerAdapter {
	/**
	 * Package-visible. The tab listeners reach the owning page through this field.
	 */
	final Tips_PagerActivity1 activity;

	/**
	 * @param a
	 *            拥有此适配器的页面
	 */
	TipsHomePagerAdapter(Tips_PagerActivity1 a) {
		this.activity = a;
	}

	@Override
	public final int getCount() {
		// The count is read from the live list, so whoever changes items must call
		// notifyDataSetChanged.
		return activity.items.size();
	}

	/**
	 * Builds one tip page as TipsPagerAdapter does, without its comment, share and collect
	 * listeners.
	 */
	@Override
	public final Object instantiateItem(View container, int position) {
		Tips tips = (Tips) activity.items.get(position);
		View viewroot = activity.getLayoutInflater().inflate(R.layout.tips_details, null);
		activity.listView = (ListView) viewroot.findViewById(R.id.my_ListView);
		activity.headerView = activity.getLayoutInflater().inflate(R.layout.tips_details_head, null);
		// The header is added before setAdapter, which older ListView versions require.
		activity.listView.addHeaderView(activity.headerView);
		activity.listAdapter = new TipsPagerListAdapter(activity);
		activity.listView.setAdapter(activity.listAdapter);
		// A cache colour hint of 0 lets the background show through while the list scrolls.
		activity.listView.setCacheColorHint(0);

		// 标题和内容
		((TextView) activity.headerView.findViewById(R.id.tips_details_title)).setText(tips
				.getTipsTitle());
		WebView pagerView = (WebView) viewroot.findViewById(R.id.tips_details_cotent);
		pagerView.setBackgroundColor(activity.getResources().getColor(R.color.tips_content_bg));
		pagerView.loadDataWithBaseURL("", tips.getTipsContent(), "text/html", "utf-8", null);

		// 图片：有网络时按地址加载，第一张为主图，其余加在标题下；无网络时显示缓存的缩略图
		ImageView mainImage = (ImageView) viewroot.findViewById(R.id.tips_details_image1);
		// Online the images come from the addresses in getTipsImage; offline they come from the
		// thumbnail that TipsDao keeps for this tip id.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			if (tips.getTipsImage() == null || tips.getTipsImage().equals("")) {
				mainImage.setImageResource(R.drawable.moren);
			} else {
				// For "a.jpg;b.jpg;c.jpg", a.jpg fills the main image, and b.jpg and c.jpg go into
				// two new ImageViews appended to tipstyps, each with 10-pixel margins.
				String[] imageArr = tips.getTipsImage().split(";");
				LinearLayout llimage = (LinearLayout) activity.headerView.findViewById(R.id.tipstyps);
				for (int j = 0; j < imageArr.length; j++) {
					ImageView imageView = mainImage;
					if (j > 0) {
						imageView = new ImageView(activity);
						LinearLayout.LayoutParams lp_wrap_content = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp_wrap_content.setMargins(10, 10, 10, 10);
						imageView.setLayoutParams(lp_wrap_content);
						llimage.addView(imageView);
					}
					// Each image gets its own load task, with the address set as the view's tag
					// before the task starts.
					imageView.setTag(imageArr[j]);
					new ImageLoadTask().execute(imageView);
				}
			}
		} else {
			Bitmap bitmap = new TipsDao(activity).getThumbnail(tips.getTipsId());
			if (bitmap != null) {
				mainImage.setImageBitmap(bitmap);
			} else {
				mainImage.setImageResource(R.drawable.moren);
			}
		}

		// 底部tab选项卡
		activity.homeTab = (TextView) viewroot.findViewById(R.id.bottom_navi_home);
		activity.productTab = (TextView) viewroot.findViewById(R.id.bottom_navi_product);
		// Of the five tabs, only the product tab gets a background set here.
		activity.productTab.setBackgroundResource(R.drawable.fw_d);
		activity.activityTab = (RelativeLayout) viewroot.findViewById(R.id.bottom_navi_aactivity);
		activity.partTab = (RelativeLayout) viewroot.findViewById(R.id.bottom_navi_part);
		activity.moreTab = (TextView) viewroot.findViewById(R.id.bottom_navi_more);
		// Each tab listener receives this adapter and reaches the page through its activity field.
		activity.homeTab.setOnClickListener(new HomeLinkListener(this));
		activity.productTab.setOnClickListener(new TipsListsLinkListener(this));
		activity.activityTab.setOnClickListener(new PostsLinkListener(this));
		activity.partTab.setOnClickListener(new CollectionLinkListener(this));
		activity.moreTab.setOnClickListener(new MoreLinkListener(this));

		((ViewPager) container).addView(viewroot, 0);
		return viewroot;
	}

	@Override
	public final void destroyItem(View container, int position, Object view) {
		((ViewPager) container).removeView((View) view);
	}

	@Override
	public final boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so an identity comparison is enough.
		return arg0 == arg1;
	}
}
