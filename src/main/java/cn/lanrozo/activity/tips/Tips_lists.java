/*
 * Lists tips with a row of category buttons built from the cached categories and a footer under
 * the list. When a network is available, the tip caches are cleared first. onCreate then binds
 * TipsListAdapter and the item listener, starts TipsListLoadTask for page 1 with an empty
 * category, reports the visit and wires the bottom navigation. The back key asks before exiting,
 * and toRoundedBitmap is a static helper for clipping images.
 */
package cn.lanrozo.activity.tips;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.cache.TipsCategoryCache;
import cn.lanrozo.cache.TipsDao;
import cn.lanrozo.cache.TipsDetailsCache;
import cn.lanrozo.location.VisitReporter;
import cn.lanrozo.model.Tips;
import cn.lanrozo.model.TipsCategory;
import cn.lanrozo.util.NetworkUtil;

import java.util.ArrayList;

public class Tips_lists extends Activity {
	ListView listView;
	TipsListAdapter listAdapter;
	TipsDetailsCache tipsListStore;
	ArrayList items = new ArrayList();
	ApiClient apiClient;
	Tips pagingState = new Tips();
	View footerView;
	/**
	 * Starts at 0, and onCreate pre-increments it so that its request asks for page "1".
	 */
	int pageIndex = 0;
	int listLoaded = 0;
	int categoryId = 0;
	 
	int detailsLoaded = 0;
	private TipsCategoryCache tipsTypeStore;
	TipsDao tipsCache;

	 

	ProgressDialog loadingDialog;


	VisitReporter tracker;
	
	 
	@SuppressWarnings("unused")
	private TextView productTab,  moreTab,homeTab;private RelativeLayout  partTab;
	private RelativeLayout activityTab;
	
	// Clips the bitmap to rounded corners; returns the original bitmap on failure
	public static Bitmap toRoundedBitmap(Bitmap bitmap) {
		Bitmap roundBitmap = null;
		try {
			final int w = bitmap.getWidth();
			final int h = bitmap.getHeight();
			// ARGB_8888 keeps an alpha channel, which the transparent corners need.
			roundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(roundBitmap);
			final Paint paint = new Paint();
			final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			final Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			final RectF rectF = new RectF(dst);
			final float roundPx = 14;
			paint.setAntiAlias(true);
			// Clears the new bitmap to fully transparent so the corners outside the mask stay
			// empty.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.BLACK);
			// The opaque black rounded rectangle, with a 14-pixel radius, acts as the mask, and
			// its colour never shows.
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			// SRC_IN keeps the source bitmap's pixels only where the mask is opaque, which cuts
			// off the corners.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, src, dst, paint);
		} catch (Exception e) {
			return bitmap;
		}
		return roundBitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipslists);

		apiClient = ApiClient.getInstance(this);
		tipsCache = new TipsDao(Tips_lists.this);
		tipsListStore = new TipsDetailsCache(Tips_lists.this);
		
		tipsTypeStore = new TipsCategoryCache(Tips_lists.this);
		// Both tip caches are emptied only when a network is available; offline, the cached tips
		// are left in place.
		if (NetworkUtil.isNetworkAvailable(Tips_lists.this)) {
			tipsCache.clearTips();
			tipsListStore.clear();
		}
		
		/*动态添加按钮JAVA代码    */  
		@SuppressWarnings("unchecked")
		ArrayList<TipsCategory> types = tipsTypeStore.getAllCategories(); 
	    // 布局参数  
	    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
	    // 设置外边距  
	    buttonLayoutParams.setMargins(10, 10, 10, 10);  

	  
	    // 线性布局  
	    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tipstyps);  
	    // 添加按钮  
	    for(int i=0;i<types.size();i++){  
	        Button button = new Button(Tips_lists.this);  
	        // Each button's view id is its category id, and ReloadListener is given the button
	        // itself.
	        button.setId(types.get(i).getTipsCategoryId());
	        button.setText(types.get(i).getTipsCategoryName());  
	        button.setTextSize(18);
	        button.setTextColor(getResources().getColor(R.color.buttontop));
	        // All buttons share one layout params object with 10-pixel margins.
	        button.setLayoutParams(buttonLayoutParams);  
	        button.setBackgroundResource(R.drawable.buttontop);
	        button.setOnClickListener(new ReloadListener(this,button));
	        linearLayout.addView(button);  
	    }  
		
		
		
		
		listView = (ListView) findViewById(R.id.my_ListView);
		footerView = (LayoutInflater.from(this).inflate(
				R.layout.footerview, null));
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		listAdapter = new TipsListAdapter(this);

		listView.setAdapter(listAdapter);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new TipsListItemClickListener(this));

		TipsListLoadTask loadTask = new TipsListLoadTask(this);

		// The first argument is an empty category and the second is the page, "1" on this first
		// call.
		loadTask.execute("", ++pageIndex + "");
		tracker = new VisitReporter(this);
		// Reports the visit under the plain "service_list" label, with no category suffix.
		tracker.report("2", "service_list");

		homeTab = (TextView) findViewById(R.id.bottom_navi_home);// 首页
		productTab = (TextView) findViewById(R.id.bottom_navi_product);
		productTab.setBackgroundResource(R.drawable.fw_d);// 背景色
		
		activityTab = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
		partTab = (RelativeLayout) findViewById(R.id.bottom_navi_part);
		moreTab = (TextView) findViewById(R.id.bottom_navi_more);// 更多
		homeTab.setOnClickListener(new TipsListsHomeListener(this));
		productTab.setOnClickListener(new TipsListTipsListener(this));
		activityTab.setOnClickListener(new TipsListPostsListener(this));
		partTab.setOnClickListener(new TipsListCollectionListener(this));
		moreTab.setOnClickListener(new TipsListMoreListener(this));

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
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // Back shows the exit confirmation and returns true, consuming the key so the default
        // handling does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
    		new AlertDialog.Builder(this)  
            	.setTitle("您想退出客户端么")   
            	 
            	.setNegativeButton("取消", new TipsExitCancelListener(this))
            	.setPositiveButton("退出", new TipsExitConfirmListener(this))
            	.show();

            return   true;
        } else { 
            return super.onKeyDown(keyCode, event); 
        } 
    }
	@Override
	protected void onStart() {
		super.onStart();
		// Finishes on start while the application is exiting.
		if(MyApplication.isExiting()){
			this.finish();
		}
	}
}
