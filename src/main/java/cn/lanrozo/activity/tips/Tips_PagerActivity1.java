/*
 * Opens a pager of one category's cached tips at a chosen index, with no comment list or
 * page-change listener. The intent supplies the category, start index and cache choice. The visit
 * is reported, the tips are read into items, and TipsHomePagerAdapter is bound to the pager with
 * this activity passed in.
 */
package cn.lanrozo.activity.tips;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.cache.HomeTipsCache;
import cn.lanrozo.cache.TipsDetailsCache;
import cn.lanrozo.location.VisitReporter;

import java.util.ArrayList;

/**
 * Category pager that reports the visit through VisitReporter before reading cached tips.
 */
public class Tips_PagerActivity1 extends Activity {
 
	TextView productTab;
	RelativeLayout partTab;
	VisitReporter tracker;
	
	RelativeLayout activityTab;

	TextView moreTab;
    TextView homeTab; 
	public static a.a.a.c.b_2 qqAuthHelper;
	public static a.a.a.b.a_2 qqAuth;
	ListView listView;
	View headerView;
	private TipsHomePagerAdapter pagerAdapter; 
	TipsPagerListAdapter listAdapter;
	int tipsId;
	int fromHome;
	int typeId;

	String tipsSummary, listId;
	private ViewPager pager;
	ArrayList items = new ArrayList();
	ApiClient apiClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_pager);
		
		apiClient = ApiClient.getInstance(Tips_PagerActivity1.this);
		Bundle extras = getIntent().getExtras();
		// With no extras, typeId stays 0, so the report label becomes "service_list_0", and listId
		// stays null.
		if (extras != null) {
			tipsId = extras.getInt("id");
			typeId = extras.getInt("typeid");
			tipsSummary = extras.getString("tipsSummary");
			listId = extras.getString("listid");
			fromHome = extras.getInt("ishome");
		}
		tracker = new VisitReporter(this);
		tracker.report("2", "service_list_" + typeId);

		HomeTipsCache tipscache = new HomeTipsCache(this);
		TipsDetailsCache tipsdetailscache = new TipsDetailsCache(Tips_PagerActivity1.this);
		
		// ishome 1 selects HomeTipsCache; any other value selects TipsDetailsCache.
		if (fromHome == 1) {
			
			items = tipscache.getTipsByCategory(typeId + "");
		} else {
			items = tipsdetailscache.getTipsByCategory(typeId + "");
		}

			pagerAdapter = new TipsHomePagerAdapter(
					Tips_PagerActivity1.this);

			pager = ((ViewPager) findViewById(R.id.awesomepager));
			pager.setAdapter(pagerAdapter);
			// The start page comes from the listid string: "0" shows the first tip, and a null or
			// non-numeric value throws NumberFormatException.
			pager.setCurrentItem(Integer.parseInt(listId));
	}

	@Override
	protected void onStart() {
		// Closes this screen on start whenever the application reports that it is exiting.
		super.onStart();
		if(MyApplication.isExiting()){
			this.finish();
		}
	}
}
