/*
 * Shows the user's own community posts in a paged list with a loading footer, two tab buttons and
 * the shared bottom navigation bar. onCreate wires the views, adds the footer before the adapter
 * is set, and starts the first CommunityLoadTask. The listeners and tasks are given this activity
 * and work through its package-visible fields: posts, replies, tab, pageNumber and the two
 * end-of-data flags. onCreateDialog supplies the progress dialog for id 0, and onStart closes the
 * screen once the application is exiting.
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

import java.util.ArrayList;

public class MyCommunity extends Activity{
	/*个人中心*/
	
	ProgressDialog progressDialog;
	
	ListView listView;
	View footerView;
	ApiClient apiClient;
	
	MyCommunityListAdapter adapter;
	TextView shareButton;
	TextView replyButton;
	TextView deleteLabel;
	
	/**
	 * Backing lists shared with the helpers that receive this activity; they are raw ArrayLists,
	 * so element types are not checked here.
	 */
	ArrayList posts = new ArrayList();
	ArrayList replies = new ArrayList();
	
	/**
	 * Starts at 1, matching the "1" passed as the first argument of the initial load.
	 */
	int tab = 1;
	/**
	 * Starts at 0 and is pre-incremented before each request, so the first request asks for page
	 * 1.
	 */
	int pageNumber = 0;
	
	/**
	 * Set to 1 only by onPageEnd; 0 means more pages may still be requested.
	 */
	int noMoreData = 0;
	int hideFooter = 0;
	
	/*主菜单的点击*/
	private TextView navHome, navProduct;
	private RelativeLayout navActivity, navPart;
	private TextView navMore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycommunity);
		this.apiClient = ApiClient.getInstance(this);
		
		
		shareButton = (TextView)this.findViewById(R.id.community_my_share);
		replyButton = (TextView)this.findViewById(R.id.community_my_reply);
		
		shareButton.setOnClickListener(new MyCommunityFirstTabListener(this));
		
		replyButton.setOnClickListener(new MyCommunitySecondTabListener(this));
		
		this.listView = (ListView)this.findViewById(R.id.my_ListView);
		// The footer is added before setAdapter, which older ListView versions require.
		this.footerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.footerview, null);
		
		listView.addFooterView(this.footerView);
		
		this.adapter = new MyCommunityListAdapter(this);
		listView.setAdapter(this.adapter);
		// A cache colour hint of 0 is transparent, so the list does not paint a solid background
		// while scrolling.
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new MyCommunityItemClickListener(this));
		
		
		// ++pageNumber sets the field to 1 and sends "1" as the page, so the next load that
		// pre-increments requests page 2.
		new CommunityLoadTask(this).execute(new String[] {"1",(++pageNumber)+""});
		//底部
		navHome = (TextView) this.findViewById(R.id.bottom_navi_home);
		navProduct =  (TextView) this.findViewById(R.id.bottom_navi_product);
		navActivity =  (RelativeLayout) this.findViewById(R.id.bottom_navi_aactivity);
		navActivity.setBackgroundResource(R.drawable.hd_d);
		navPart =  (RelativeLayout) this.findViewById(R.id.bottom_navi_part);
		navMore = (TextView) this.findViewById(R.id.bottom_navi_more);
		navHome.setOnClickListener(new MyCommunityHomeListener(this));
		navProduct.setOnClickListener(new MyCommunityTipsListener(this));
		navActivity.setOnClickListener(new MyCommunityPostsIndexListener(this));
		navPart.setOnClickListener(new MyCommunityCollectionListener(this));
		navMore.setOnClickListener(new MyCommunityMoreListener(this));
	
	}
	
	@Override
	protected synchronized Dialog onCreateDialog(int id) {
	    switch(id) {
	    case 0:
	        // Built once and reused on every later request for dialog 0.
	        if(progressDialog == null) {
	        	progressDialog = new ProgressDialog(this);
	        	progressDialog.setMessage("请稍等，正在更新数据中...");
	        	progressDialog.setIndeterminate(true);

	        }
	        return progressDialog;
	    default:
	        return super.onCreateDialog(id);
	    }
	}
	
	// 没有更多页
	final void onPageEnd() {
		noMoreData = 1;
		hideFooter = 1;
	}
	
	// 列表为空时提示
	final void showEmptyState() {
		runOnUiThread(new EmptyStateToast(this));
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Checked on every start, so coming back to this screen after an exit request finishes it
		// instead of showing it.
		if(((MyApplication)this.getApplication()).isExiting()){
			this.finish();		}
	}
}
