/*
 * Shows one tip's detail screen: a list with a header holding share and collect buttons, filled by
 * TipsDetailsLoadTask, plus a bottom navigation bar. onCreate reads the tip id and summary from
 * the intent, wires the adapter and listeners to this activity's fields, then starts the first
 * page load. A loading dialog with id 0 is created lazily and reused, and the screen closes itself
 * on start once the application is exiting.
 */
package cn.lanrozo.activity.tips;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.model.Tips;

import java.util.ArrayList;

public class Tips_Details extends Activity {
	
	@SuppressWarnings("unused")
	private TextView productTab,  moreTab,homeTab;
	@SuppressWarnings("unused")
	private RelativeLayout  partTab,activityTab;
	ArrayList items = new ArrayList();
	Tips tips = new Tips();
	public static a.a.a.c.b_2 qqAuthHelper;
	public static a.a.a.b.a_2 qqAuth;
	ListView listView;
	View headerView;
	TipsDetailsAdapter adapter;
	int tipsId;
	String tipsSummary;
	ApiClient apiClient;
	ProgressDialog loadingDialog;
	int pageIndex = 0;
	int dataLoaded = 0;
	int lastPageLoaded = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_details);

		Bundle extras = getIntent().getExtras();
		// Without extras, tipsId stays 0 and tipsSummary stays null, so the collection check below
		// looks up id 0.
		if (extras != null) {
			tipsId = extras.getInt("id");
			tipsSummary = extras.getString("tipsSummary");
		}

		apiClient = ApiClient.getInstance(this);

		listView = (ListView) findViewById(R.id.my_ListView);
		headerView = (LayoutInflater.from(this).inflate(
				R.layout.tips_details_head1, null));

		// The header is added before setAdapter, which older ListView versions require for header
		// views to show.
		listView.addHeaderView(headerView);
		adapter = new TipsDetailsAdapter(Tips_Details.this);
		listView.setAdapter(adapter);
		// A zero cache colour hint keeps the list background from being painted over while
		// scrolling.
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new TipsDetailsItemClickListener(this));

		Button tipsShare = (Button) headerView.findViewById(R.id.tips_share);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		tipsShare.setOnClickListener(new TipsDetailsShareListener(this,dialogBuilder));
		
		Button tipsCollection = (Button) headerView
				.findViewById(R.id.tips_collection);
		final TipsCollectCache tipsCollectStore = new TipsCollectCache(this);
		// Only the label changes for an already collected tip. The collect listener is attached
		// either way.
		if (tipsCollectStore.containsTips(tipsId)) {
			tipsCollection.setText("已收藏");
		} 
		 
			tipsCollection.setOnClickListener(new TipsDetailsCollectListener(this, tipsCollectStore,tipsCollection));
		
		TipsDetailsLoadTask loadTask = new TipsDetailsLoadTask(this);
		// pageIndex starts at 0, so the pre-increment requests page "1" as the task's only
		// argument.
		loadTask.execute(++pageIndex + "");

		homeTab = (TextView) findViewById(R.id.bottom_navi_home);// 首页
		productTab = (TextView) findViewById(R.id.bottom_navi_product);
		productTab.setBackgroundResource(R.drawable.fw_d);// 背景色
		activityTab = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
		partTab = (RelativeLayout) findViewById(R.id.bottom_navi_part);
		moreTab = (TextView) findViewById(R.id.bottom_navi_more);// 更多

		homeTab.setOnClickListener(new TipsDetailsHomeListener(this));
		productTab.setOnClickListener(new TipsDetailsTipsListener(this));
		activityTab.setOnClickListener(new TipsDetailsPostsListener(this));
		partTab.setOnClickListener(new TipsDetailsCollectionListener(this));
		moreTab.setOnClickListener(new TipsDetailsMoreListener(this));
	}

	@Override
	protected synchronized Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(this);
				loadingDialog.setMessage("请稍等，正在更新数据中...");
				loadingDialog.setIndeterminate(true);
			}
			dialog = loadingDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Finishes on every start while the application is flagged as exiting, so returning to
		// this screen during shutdown closes it.
		if(MyApplication.isExiting()){
			this.finish();
		}
	}

}
