/*
 * Forum home screen with share and community buttons, four category buttons and the bottom
 * navigation; the back key asks before leaving the app. The cached forum categories are read once
 * in onCreate and the same list is given to each of the four section listeners. The visit is
 * reported as "bbs_home", and onStart finishes the screen if the application is already exiting.
 */
package cn.lanrozo.activity.posts;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.cache.ForumCategoryDao;
import cn.lanrozo.location.VisitReporter;

import java.util.ArrayList;

public class PostsIndex extends Activity{
	private TextView navHome, navProduct;
	private RelativeLayout navActivity, navPart;
	private TextView navMore;
	//all declares
	
	private TextView shareButton;
	private TextView communityButton;
	private TextView category1Button;
	private TextView category2Button;
	private TextView category3Button;
	private TextView category4Button;
	VisitReporter tracker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postsindex);
		//pre load
		ForumCategoryDao dao = new ForumCategoryDao(this);
		// Read synchronously while the screen is created; all four section listeners share this
		// one list.
		ArrayList categories = dao.getAllCategories();
		
		this.shareButton = (TextView)this.findViewById(R.id.my_hare);
		this.shareButton.setOnClickListener(new PostsIndexShareClick(this));
		this.communityButton = (TextView)this.findViewById(R.id.my_community);
		this.communityButton.setOnClickListener(new PostsIndexCommunityClick(this));
		
		this.category1Button = (TextView)this.findViewById(R.id.posts_1);
		this.category2Button = (TextView)this.findViewById(R.id.posts_2);
		this.category3Button = (TextView)this.findViewById(R.id.posts_3);
		this.category4Button = (TextView)this.findViewById(R.id.posts_4);
		
		// Each section listener receives the whole category list, not a single category.
		this.category1Button.setOnClickListener(new PostsIndexFirstSectionClick(this, categories));
		this.category2Button.setOnClickListener(new PostsIndexSecondSectionClick(this, categories));
		this.category3Button.setOnClickListener(new PostsIndexThirdSectionClick(this, categories));
		this.category4Button.setOnClickListener(new PostsIndexFourthSectionClick(this, categories));
		
		tracker = new VisitReporter(this);
		tracker.report("2", "bbs_home");
		//底部
		navHome = (TextView) this.findViewById(R.id.bottom_navi_home);
		navProduct =  (TextView) this.findViewById(R.id.bottom_navi_product);
		navActivity =  (RelativeLayout) this.findViewById(R.id.bottom_navi_aactivity);
		navActivity.setBackgroundResource(R.drawable.hd_d);
		navPart =  (RelativeLayout) this.findViewById(R.id.bottom_navi_part);
		navMore = (TextView) this.findViewById(R.id.bottom_navi_more);
		navHome.setOnClickListener(new PostsIndexHomeListener(this));
		navProduct.setOnClickListener(new PostsIndexTipsListener(this));
		navActivity.setOnClickListener(new PostsIndexNoopClick(this));
		navPart.setOnClickListener(new PostsIndexCollectionClick(this));
		navMore.setOnClickListener(new PostsIndexMoreClick(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true, so the activity is not finished by default
		// and the dialog buttons decide what happens; all other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			  new AlertDialog.Builder(PostsIndex.this)
	          .setTitle("您想退出客户端么")
	          .setNegativeButton("取消", new PostsIndexDialogNoop(this))
	          .setPositiveButton("退出", new PostsIndexExitDialog(this))
	          .show();
	        
			  return true;
			    
			}else {
		return super.onKeyDown(keyCode, event);
			}
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Also covers returning to the forum home after an exit was chosen elsewhere.
		if(((MyApplication)this.getApplication()).isExiting()){
			this.finish();
		}
	}
}
