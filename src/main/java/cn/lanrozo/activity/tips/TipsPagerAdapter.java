/*
 * Builds each page of the tip detail ViewPager from the tip at that position in the activity's
 * pageTips. A page gets a comment list whose header holds the title, the share, comment and
 * collect buttons, and any extra images. The body is HTML in a WebView. With a network, the image
 * string is split on ";" and each entry is loaded by ImageLoadTask. Offline, the main image comes
 * from the TipsDao thumbnail. The bottom tabs and buttons get listeners that carry this adapter
 * and the page position, and pages are added to the container or removed from it.
 */
package cn.lanrozo.activity.tips;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.location.ImageLoadTask;
import cn.lanrozo.model.Tips;
import cn.lanrozo.util.NetworkUtil;

/**
 * Tips页适配器<br>
 * 创建、展示和绑定贴士详情页视图<br>
 * 
 * @see Tips_PagerActivity
 */
final class TipsPagerAdapter extends android.support.v4.view.PagerAdapter {
    /**
     * Shared with every listener built here; they reach pageTips, apiClient and navigation through
     * this field.
     */
    final Tips_PagerActivity activity;

    /**
     * @param a
     *            拥有此适配器的页面
     */
    TipsPagerAdapter(Tips_PagerActivity a) {
        this.activity = a;
    }

    /**
     * The page count equals pageTips size and is read fresh on every call.
     */
    @Override
    public final int getCount() {
        return activity.pageTips.size();
    }

    /**
     * 创建、展示和绑定贴士详情页视图<br>
     * 对贴士详情页内容和底部tab栏的按钮添加事件监听器<br>
     * 加载对应的贴士图片<br>
     * 
     * @see CollectClickListener 贴士详情页中"收藏"按钮的单击监听器<br>
     * @see CommentClickListener 贴士详情页中"评论"按钮的单击监听器<br>
     * @see HomeTabListener Tips页的底部tab栏“首页”的单击监听器<br>
     * @see TipsListsTabListener Tips页的底部tab栏“贴士列表”的单击监听器<br>
     * @see PostsTabListener Tips页的底部tab栏“活动”的单击监听器<br>
     * @see CollectionTabListener Tips页的底部tab栏“收藏贴士”的单击响应事件监听器<br>
     * @see MoreTabListener Tips页的底部tab栏“更多”的单击监听器<br>
     * @see ShareDialogListener 贴士详情页中"分享"按钮的单击监听器<br>
     */
    @Override
    public final Object instantiateItem(View container, final int position) {
        /* 创建贴士详情页视图 */
        View viewroot = activity.getLayoutInflater().inflate(
                R.layout.tips_details, null);
        // Every page built overwrites the activity's listView and headerView. They refer to the
        // most recently built page, which may be a neighbour rather than the visible one.
        activity.listView = (ListView) viewroot
                .findViewById(R.id.my_ListView);
        activity.headerView = activity.getLayoutInflater().inflate(
                R.layout.tips_details_head, null);
        // The header is added before setAdapter, since older ListView versions reject
        // addHeaderView once an adapter is set.
        activity.listView.addHeaderView(activity.headerView);
        // Every page's list shares the activity's one comment adapter, so its notify reaches the page on
        // screen.
        activity.listView.setAdapter(activity.commentAdapter);
        activity.listView.setCacheColorHint(0);

        // 设置贴士详情页的标题
        TextView titleView = (TextView) activity.headerView
                .findViewById(R.id.tips_details_title);
        // The title and all later content are read from pageTips at the position the pager asked
        // for.
        titleView.setText(((Tips) activity.pageTips.get(position))
                .getTipsTitle());

        // 设置贴士详情页的内容
        WebView pagerView = (WebView) viewroot
                .findViewById(R.id.tips_details_cotent);
        pagerView.setBackgroundColor(activity.getResources().getColor(R.color.tips_content_bg));
        // The tip content is shown as an HTML string, encoded as utf-8, with no history URL.
        pagerView.loadDataWithBaseURL(
                "",
                ((Tips) activity.pageTips.get(position)).getTipsContent(),
                "text/html", "utf-8", null);
        ImageView mainImage = (ImageView) viewroot
                .findViewById(R.id.tips_details_image1);
        // Network state picks the image source: remote addresses when online, the local thumbnail
        // when offline.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // A null or empty image field falls back to the moren drawable, and no load task
            // starts.
            if (((Tips) activity.pageTips.get(position)).getTipsImage() == null
                    || ((Tips) activity.pageTips.get(position)).getTipsImage()
                    .equals("")) {
                mainImage.setImageResource(R.drawable.moren);
            } else {
                // 多张图片以";"分隔，第一张显示在主图位置
                String[] imageArr = ((Tips) activity.pageTips.get(position))
                        .getTipsImage().split(";");
                // The address is stored as the view's tag, and only the view is passed to
                // ImageLoadTask. For "a.jpg;b.jpg;c.jpg", the main image gets a.jpg.
                mainImage.setTag(imageArr[0]);
                try {
                    new ImageLoadTask().execute(mainImage);
                    mainImage.setDrawingCacheEnabled(true);
                } catch (Exception e) {

                }
                // Extra images are added only when the split gives more than one entry. In the
                // example, b.jpg and c.jpg get views.
                if (imageArr.length > 1) {
                    // A single LayoutParams with 10-pixel margins on all sides is shared by every
                    // extra image view.
                    LinearLayout.LayoutParams lp_wrap_content = new LinearLayout.LayoutParams(
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp_wrap_content.setMargins(10, 10, 10, 10);
                    // Extras go into the tipstyps container of this page's freshly inflated
                    // header, so they are appended after anything the layout already holds.
                    LinearLayout llimage = (LinearLayout) activity.headerView
                            .findViewById(R.id.tipstyps);
                    // Starts at 1 because entry 0 already went to mainImage.
                    for (int j = 1; j < imageArr.length; j++) {
                        ImageView imageView = new ImageView(activity);
                        imageView.setLayoutParams(lp_wrap_content);
                        imageView.setTag(imageArr[j]);
                        try {
                            new ImageLoadTask().execute(imageView);
                            imageView.setDrawingCacheEnabled(true);
                        } catch (Exception e) {
                        }
                        llimage.addView(imageView);
                    }
                }
            }
        } else {
            // 无网络时使用本地缓存的图片
            TipsDao dao = new TipsDao(activity);
            Bitmap bitmap = null;
            bitmap = dao.getThumbnail(((Tips) activity.pageTips.get(position))
                    .getTipsId());
            if (bitmap != null && !bitmap.equals("")) {
                mainImage.setImageBitmap(bitmap);
            } else {
                mainImage.setImageResource(R.drawable.moren);
            }
        }

        // 底部tab选项卡
        activity.homeTab = (TextView) viewroot
                .findViewById(R.id.bottom_navi_home);
        activity.productTab = (TextView) viewroot
                .findViewById(R.id.bottom_navi_product);
        activity.productTab.setBackgroundResource(R.drawable.fw_d);
        activity.activityTab = (RelativeLayout) viewroot
                .findViewById(R.id.bottom_navi_aactivity);
        activity.partTab = (RelativeLayout) viewroot
                .findViewById(R.id.bottom_navi_part);
        activity.moreTab = (TextView) viewroot
                .findViewById(R.id.bottom_navi_more);

        // Each page creates its own tab listeners. All of them only navigate, through
        // adapter.activity.
        activity.homeTab.setOnClickListener(new HomeTabListener(this));
        activity.productTab
                .setOnClickListener(new TipsListsTabListener(this));
        activity.activityTab.setOnClickListener(new PostsTabListener(this));
        activity.partTab.setOnClickListener(new CollectionTabListener(this));
        activity.moreTab.setOnClickListener(new MoreTabListener(this));

        // 给自定义控件"分享"按钮注册单击监听器
        Button shareButton = (Button) activity.headerView
                .findViewById(R.id.tips_share);
        // 分享方式的对话框
        AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(
                activity);
        shareButton.setOnClickListener(new ShareDialogListener(this, shareDialogBuilder, position));

        // 给自定义控件“评论”按钮注册单击监听器
        Button commentButton = (Button) activity.headerView
                .findViewById(R.id.tips_community);
        // The comment listener carries the position, so a login redirect or a comment refers to
        // this page's tip.
        commentButton.setOnClickListener(new CommentClickListener(this, position));

        // 给自定义控件"收藏"按钮注册单击监听器
        Button collection = (Button) activity.headerView
                .findViewById(R.id.tips_collection);
        // A new cache is made per page. containsTips is checked only when the page is built, so
        // the label reflects the state at that moment.
        TipsCollectCache tipsCollectCache = new TipsCollectCache(activity);
        // 当收藏列表中有当前收藏贴士时，该按钮初始文字会显示为"已收藏"
        if (tipsCollectCache.containsTips(((Tips) activity.pageTips.get(
                position)).getTipsId())) {
            collection.setText("已收藏");
        }
        // The listener receives this same cache and button, so a click adds the tip here and
        // relabels this page's button.
        collection.setOnClickListener(new CollectClickListener(this,
                position, tipsCollectCache, collection));

        // 在容器（ViewPager）中插入和展示每个详情页
        ((ViewPager) container).addView(viewroot, 0);
        // 返回插入和展示的页面
        return viewroot;
    }

    /**
     * Removes the exact view that instantiateItem returned for this page.
     */
    @Override
    public final void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }
}
