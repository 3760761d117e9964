/*
 * Shows a category's tips in a swipeable pager opened at a given index, with a comment list for
 * the tip. onCreate reads ids from the intent, reports the visit, loads the category's tips from
 * one of two caches into pageTips and starts TipsCommentLoader for the tip id. It then binds
 * TipsPagerAdapter and TipsPageChangeListener, both of which are given this activity. A shared
 * progress dialog with id 0 is created lazily.
 */
package cn.lanrozo.activity.tips;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.cache.CommentDao;
import cn.lanrozo.cache.HomeTipsCache;
import cn.lanrozo.cache.TipsDetailsCache;
import cn.lanrozo.location.VisitReporter;

import java.util.ArrayList;

public class Tips_PagerActivity extends Activity {
	 
	TextView productTab;
	RelativeLayout partTab;
	CommentDao commentCache;
	RelativeLayout activityTab;

	TextView moreTab;
    TextView homeTab; 
	public static a.a.a.c.b_2 qqAuthHelper;
	public static a.a.a.b.a_2 qqAuth;
	ListView listView;
	View headerView;
	private TipsPagerAdapter pagerAdapter;  
	int tipsId;

	String tipsSummary;
	private String listId;
	private ViewPager pager;
	int fromHome;
	int typeId;
	ArrayList pageTips = new ArrayList();
	ArrayList comments = new ArrayList();
	ProgressDialog loadingDialog;
	TipsCommentAdapter commentAdapter;
	ApiClient apiClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_pager);
		apiClient = ApiClient.getInstance(Tips_PagerActivity.this);
		Bundle extras = getIntent().getExtras();
		// Without extras, the ints stay 0 and listId stays null, which makes the parseInt call
		// below throw.
		if (extras != null) {
			tipsId = extras.getInt("id");
			typeId = extras.getInt("typeid");
			tipsSummary = extras.getString("tipsSummary");
			listId = extras.getString("listid");
			// getInt returns 0 when ishome is absent, which selects TipsDetailsCache below.
			fromHome = extras.getInt("ishome");
		}
		// Reports the visit as Tips_PagerActivity1 does.
		new VisitReporter(this).report("2", "service_list_" + typeId);

		HomeTipsCache tipscache = new HomeTipsCache(Tips_PagerActivity.this);
		
		TipsDetailsCache tipsdetailscache = new TipsDetailsCache(Tips_PagerActivity.this);
		// Kept as a field, unlike the two tips caches, which are locals.
		commentCache = new CommentDao(Tips_PagerActivity.this);
		// When ishome is 1, the category is read from HomeTipsCache; any other value reads it from
		// TipsDetailsCache. Both are keyed by typeId as text.
		if (fromHome == 1) {
			
			pageTips = tipscache.getTipsByCategory(typeId + "");
		} else {
			pageTips = tipsdetailscache.getTipsByCategory(typeId + "");
		}
		
		// The comment loader is started before the adapter and the pager are set up.
		commentAdapter = new TipsCommentAdapter(this);
		// The task receives only the tip id as text; for example, id 42 becomes "42".
		TipsCommentLoader task = new TipsCommentLoader(this);
		task.execute(tipsId + "");

			pagerAdapter = new TipsPagerAdapter(this); 

			pager = ((ViewPager) findViewById(R.id.awesomepager));
			pager.setAdapter(pagerAdapter);
			// listid must be a decimal string: "3" opens the fourth page, and a non-numeric value
			// throws NumberFormatException.
			pager.setCurrentItem(Integer.parseInt(listId));
			pager.setOnPageChangeListener(new TipsPageChangeListener(this)); 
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
		if(MyApplication.isExiting()){
			this.finish();
		}
	}
}
