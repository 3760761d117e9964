/*
 * Shows one forum topic as a list with a header view, an end-of-list footer and a reply box, plus
 * share and community buttons and the bottom navigation. The intent extras "typeid", "type" and
 * "postsname" pick the topic and its title. PostDetailLoadTask starts once the list and adapter
 * are in place. Listeners are given this activity and reach its package-visible fields such as
 * items, adapter and typeId. The visit is reported with the topic id, and onStart closes the
 * screen if the application is exiting.
 */
package cn.lanrozo.activity.posts;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.location.VisitReporter;
import cn.lanrozo.model.Forum;
import cn.lanrozo.util.UserPrefs;

import java.util.ArrayList;

public class PostsDetails extends Activity{
	
	// uiElements
	ListView listView;
	PostDetailsAdapter adapter;
	ProgressDialog progressDialog;
	
	private TextView shareButton,communityButton;
	private TextView titleLabel;
	// dataVariables
	String type;
	String typeId;
	String postsName; //话题标题
	Forum item;
	ArrayList items = new ArrayList();
	// httpConnection
	ApiClient apiClient;
	// Footer
	private View footerView; 
	
	private TextView navHome, navProduct;
	private RelativeLayout navActivity, navPart;
	private TextView navMore;
	// Header
	View headerView;
	
	VisitReporter tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postsdetails);
		this.apiClient = ApiClient.getInstance(this);
		// handle the params
		Bundle bundle = this.getIntent().getExtras();
		// Extras are optional; without them typeId, type and postsName stay null and the title
		// keeps its layout text.
		if (bundle != null){
			this.typeId = bundle.getString("typeid");
			this.type = bundle.getString("type");
			this.postsName = bundle.getString("postsname");
		}
		// The title is replaced only when a non-empty name was passed.
		if(postsName!=null && !postsName.equals("")){
			titleLabel = (TextView)this.findViewById(R.id.Yes_Choose_bell_text_00);
			titleLabel.setText(postsName);
		}
		
		// findView
		
		this.shareButton = (TextView)this.findViewById(R.id.my_hare);
		this.shareButton.setOnClickListener(new PostDetailsShareListener(this));
		this.communityButton = (TextView)this.findViewById(R.id.my_community);
		this.communityButton.setOnClickListener(new PostDetailsCommunityListener(this));
		
		this.listView = (ListView)this.findViewById(R.id.my_ListView);
		// Headview
		this.headerView = LayoutInflater.from(this).inflate(R.layout.postsdetailselement, null);
		// The header is also added before setAdapter; it takes list position 0, so item click
		// positions include it and are one ahead of the data index.
		this.listView.addHeaderView(this.headerView);
		
		this.footerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.last_element_of_list, null);
		// 添加底部视图  必须在setAdapter前 
		this.listView.addFooterView(this.footerView);
		
		this.adapter = new PostDetailsAdapter(this);
		this.listView.setAdapter(this.adapter);
		//listView背景默认深色，去掉
		listView.setCacheColorHint(0);
		//reply	
		EditText replyInput = (EditText)this.findViewById(R.id.edittext_footer);
		// Without a stored user id only the hint changes; the box still accepts text and is handed
		// to the submit listener.
		if (!UserPrefs.hasUserUid(this)) {
		replyInput.setHint("未登录用户不能发表回复");
		}
		((TextView)this.findViewById(R.id.reply_qd)).setOnClickListener(new ReplySubmitListener(this,replyInput));
		listView.setOnItemClickListener(new PostDetailsItemClickListener(this));
		new PostDetailLoadTask(this).execute("1");
		tracker = new VisitReporter(this);
		// Reported as "bbs_topic_" plus the topic id; when the extra is absent this becomes
		// "bbs_topic_null".
		tracker.report("2", "bbs_topic_"+typeId);
		//底部
		navHome = (TextView) this.findViewById(R.id.bottom_navi_home);
		navProduct =  (TextView) this.findViewById(R.id.bottom_navi_product);
		navActivity =  (RelativeLayout) this.findViewById(R.id.bottom_navi_aactivity);
		navActivity.setBackgroundResource(R.drawable.hd_d);
		navPart =  (RelativeLayout) this.findViewById(R.id.bottom_navi_part);
		navMore = (TextView) this.findViewById(R.id.bottom_navi_more);
		navHome.setOnClickListener(new PostDetailsHomeListener(this));
		navProduct.setOnClickListener(new PostDetailsTipsListener(this));
		navActivity.setOnClickListener(new PostDetailsIndexListener(this));
		navPart.setOnClickListener(new PostDetailsCollectionListener(this));
		navMore.setOnClickListener(new PostDetailsMoreListener(this));
		
	}
	
	@Override
	protected synchronized Dialog onCreateDialog(int id) {
	    switch(id) {
	    case 0:
	        // Created once and reused on every later request for dialog 0.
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
	
	@Override
	protected void onStart(){
		super.onStart();
		// A pending application exit finishes this screen whenever it comes to the front.
		if(((MyApplication)this.getApplication()).isExiting()){
			this.finish();
		}
	}
}
