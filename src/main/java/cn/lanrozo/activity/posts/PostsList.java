/*
 * Activity that lists the posts of one forum category, whose id and name arrive as the postsid and
 * postsname extras. It holds the paging state (pageIndex, noMoreData, hideFooter, sortType) that
 * the package's listeners and PostsListLoadTask read and change. The popular and newest buttons
 * reset that state and reload. The footer row fetches further pages, and the bottom bar opens
 * other screens. Dialog id 0 supplies a single reused loading dialog, and showEmptyState posts a
 * toast through the UI thread.
 */
package cn.lanrozo.activity.posts;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.location.VisitReporter;
import cn.lanrozo.model.Forum;

import java.util.ArrayList;

public class PostsList extends Activity {
	ListView listView;
	PostsAdapter adapter;
	View footerView; // 下拉更多显示的View;

	/**
	 * Holds Forum entries shared with PostsAdapter and PostsItemClickListener, which cast each one
	 * to Forum when reading it.
	 */
	ArrayList items = new ArrayList();
	ApiClient apiClient;
	/**
	 * Stores the last page requested; every load pre-increments it, so it is 1 after the first
	 * load.
	 */
	int pageIndex = 0;
	/**
	 * Set to 1 by onPageEnd. While it is 1, a footer tap shows a toast instead of loading another
	 * page.
	 */
	int noMoreData = 0;
	int postsId;
	String postsName;
	/**
	 * Sent as the first argument on footer page loads. The popular button sets it to 1 and the
	 * newest button sets it to 2.
	 */
	int sortType = 0;
	/**
	 * Set to 1 by onPageEnd and cleared to 0 together with noMoreData when a sort button reloads.
	 */
	int hideFooter = 0;
	/**
	 * The sort buttons set this Forum's reloading flag to true before they restart the list.
	 */
	Forum listState;

	/**
	 * Created lazily for dialog id 0 and reused on later requests.
	 */
	ProgressDialog loadingDialog;

	// 底部菜单控件
	private TextView bottomNaviHome;
	private TextView bottomNaviProduct;
	private RelativeLayout bottomNaviActivity;
	private RelativeLayout bottomNaviPart;
	private TextView bottomNaviMore;

	// 发贴，心得,标题
	private TextView newestButton;
	private TextView popularButton;
	private TextView titleView;
	private TextView myShareButton;
	private TextView myCommunityButton;
	private VisitReporter tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postslist);

		this.apiClient = ApiClient.getInstance(this);
		this.listState = new Forum();

		Bundle extras = getIntent().getExtras();
		// Without extras, postsId stays 0 and postsName stays null, and that null is what the
		// title receives.
		if (extras != null) {
			this.postsId = extras.getInt("postsid");
			this.postsName = extras.getString("postsname");
		}

		this.titleView = (TextView) findViewById(R.id.Yes_Choose_bell_text_00);
		this.titleView.setText(this.postsName);

		// 热门话题
		this.popularButton = (TextView) findViewById(R.id.popular);
		this.popularButton.setOnClickListener(new PopularClickListener(this));

		// 最新话题
		newestButton = (TextView) findViewById(R.id.newest);
		newestButton.setOnClickListener(new NewestClickListener(this));

		// 我要发贴
		this.myShareButton = (TextView) findViewById(R.id.my_hare);
		this.myShareButton.setOnClickListener(new PostsShareListener(this));

		// 我的心得
		this.myCommunityButton = (TextView) findViewById(R.id.my_community);
		this.myCommunityButton
				.setOnClickListener(new PostsCommunityListener(this));

		this.listView = (ListView) findViewById(R.id.my_ListView);
		this.footerView = ((RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.footerview, null));
		// The footer is added before setAdapter, which older ListView versions require. It becomes
		// the last row that PostsItemClickListener treats as load-more.
		this.listView.addFooterView(this.footerView);
		this.adapter = new PostsAdapter(this);
		this.listView.setAdapter(this.adapter);
		// A hint of 0 makes the scrolling cache color transparent.
		this.listView.setCacheColorHint(0);
		this.listView.setOnItemClickListener(new PostsItemClickListener(this));

		// The first load asks for sort "2" and page 1, which leaves pageIndex at 1. The sortType
		// field itself stays 0.
		PostsListLoadTask task = new PostsListLoadTask(this);
		task.execute(new String[] { "2", this.postsId + "", ++this.pageIndex
				+ "" });

		this.tracker = new VisitReporter(this);
		// For postsId 5, the visit key is bbs_category_5_list.
		this.tracker.report("2", "bbs_category_" + this.postsId + "_list");

		// 底部菜单按钮
		this.bottomNaviHome = ((TextView) findViewById(R.id.bottom_navi_home));
		this.bottomNaviProduct = ((TextView) findViewById(R.id.bottom_navi_product));
		this.bottomNaviActivity = ((RelativeLayout) findViewById(R.id.bottom_navi_aactivity));
		// The hd_d background marks the bottom activity tab, and tapping that tab opens
		// PostsIndex.
		this.bottomNaviActivity.setBackgroundResource(R.drawable.hd_d);
		this.bottomNaviPart = ((RelativeLayout) findViewById(R.id.bottom_navi_part));
		this.bottomNaviMore = ((TextView) findViewById(R.id.bottom_navi_more));

		this.bottomNaviHome.setOnClickListener(new PostsHomeListener(this));
		this.bottomNaviProduct.setOnClickListener(new PostsTipsListener(this));
		this.bottomNaviActivity.setOnClickListener(new PostsIndexListener(this));
		this.bottomNaviPart.setOnClickListener(new PostsCollectionListener(this));
		this.bottomNaviMore.setOnClickListener(new PostsListMoreClick(this));
	}

	// 加载中对话框
	@Override
	protected synchronized Dialog onCreateDialog(int id) {
		Dialog popup;
		switch (id) {
		case 0:
			// Building the dialog only once means repeated requests for id 0 get the same
			// ProgressDialog.
			if (this.loadingDialog == null) {
				this.loadingDialog = new ProgressDialog(this);
				this.loadingDialog.setMessage("请稍等，正在更新数据中...");
				this.loadingDialog.setIndeterminate(true);
			}

			popup = this.loadingDialog;
			break;
		default:
			popup = super.onCreateDialog(id);
		}
		return popup;
	}

	// 没有更多页
	final void onPageEnd() {
		// The sort buttons reset both flags to 0.
		this.noMoreData = 1;
		this.hideFooter = 1;
	}

	// 列表为空时提示
	final void showEmptyState() {
		// runOnUiThread lets code running off the main thread trigger the EmptyStateToast.
		runOnUiThread(new EmptyStateToast(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		getApplication();
		// Closes this screen at every start while MyApplication.isExiting() returns true.
		if (MyApplication.isExiting())
			finish();
	}
}
