/*
 * Shows the user's saved tips from TipsCollectCache as a list, or as an empty screen with a button
 * to browse tips. onCreate loads collections, chooses the layout and wires the row and bottom
 * navigation listeners. Those listeners and DetailLoadTask reach back into the package-visible
 * fields. A delete replaces collections with a fresh read from the store and then notifies the
 * adapter. The back key asks before exiting.
 */
package cn.lanrozo.activity.collection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.cache.TipsCollectCache;
import cn.lanrozo.location.VisitReporter;

import java.util.ArrayList;

public class MyCollection_lists extends Activity {
	private TextView homeNavView;
	private TextView productNavView;
	private RelativeLayout activityNavLayout;
	private RelativeLayout partNavLayout;
	private TextView moreNavView;
	private ListView listView;
	/**
	 * Current saved tips, shared with the adapter and listeners; it is reassigned after a delete
	 * and never edited in place.
	 */
	ArrayList collections;
			
	CollectionAdapter adapter;
	
	ApiClient apiClient;
	TipsCollectCache collectionStore;
	/**
	 * Created lazily by onCreateDialog for id 0; DetailLoadTask shows it before its fetch and
	 * dismisses it afterwards.
	 */
	ProgressDialog loadingDialog;
	VisitReporter statsHelper;
	
	/**
	 * Returns a copy of the bitmap clipped to corners of radius 14 pixels; if anything throws, the
	 * original bitmap is returned unchanged.
	 */
	public static Bitmap roundCorners(Bitmap bitmap) {
        Bitmap roundConerBitmap = null;
        try {
            roundConerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundConerBitmap);

            int color = 0xff000000;
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));

            float roundPx = 14;

            paint.setAntiAlias(true);

            // Clears the new bitmap to fully transparent, so pixels outside the rounded shape stay
            // see-through.
            canvas.drawARGB(0, 0, 0, 0);

            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            // SRC_IN keeps source pixels only where the opaque rounded rectangle was drawn, so the
            // image takes its shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        } catch (Exception e) {
            roundConerBitmap = bitmap;
        }
        return roundConerBitmap;
    }
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apiClient = ApiClient.getInstance(this);
		collectionStore = new TipsCollectCache(MyCollection_lists.this);
		collections = collectionStore.getAll();
		statsHelper = new VisitReporter(MyCollection_lists.this);
		statsHelper.report("2", "service_list");
		
		// The empty layout has no list view, so listView and adapter stay null in that case.
		if (collections.size() == 0) {
			setContentView(R.layout.mycollection_null);
			Button gobtn = (Button)findViewById(R.id.go);
			gobtn.setOnClickListener(new EmptyStateTipsListener(this));
		} else {
			setContentView(R.layout.mycollection_lists);
			listView = (ListView)findViewById(R.id.my_ListView);
			adapter = new CollectionAdapter(MyCollection_lists.this);
			listView.setAdapter(adapter);
			listView.setCacheColorHint(0x00000000);
			listView.setOnItemClickListener(new CollectionItemClickListener(this));
		}		
		// Both layouts must contain the bottom navigation views, since they are looked up after
		// either setContentView.
		homeNavView = (TextView)findViewById(R.id.bottom_navi_home);
		productNavView = (TextView)findViewById(R.id.bottom_navi_product);
		activityNavLayout = (RelativeLayout)findViewById(R.id.bottom_navi_aactivity);
		partNavLayout = (RelativeLayout)findViewById(R.id.bottom_navi_part);
		// The collection tab is shown as selected and gets a listener that does nothing.
		partNavLayout.setBackgroundResource(R.drawable.zxyy_d);
		moreNavView = (TextView)findViewById(R.id.bottom_navi_more);
		homeNavView.setOnClickListener(new OpenHomeListener(this));
		productNavView.setOnClickListener(new BottomTipsListener(this));
		activityNavLayout.setOnClickListener(new OpenPostsListener(this));
		partNavLayout.setOnClickListener(new NoOpClickListener(this));
		moreNavView.setOnClickListener(new OpenMoreListener(this));
	}

	/**
	 * Only id 0 is handled here; the same progress dialog is reused across calls.
	 */
	protected synchronized Dialog onCreateDialog(int id) {
		Dialog rDialog = null;
        
        switch(id) {
                case 0:
                        if(loadingDialog == null) {
                                loadingDialog = new ProgressDialog(this);
                                loadingDialog.setMessage("请稍等，正在查找数据中...");
                                loadingDialog.setIndeterminate(true);
                        }
                        rDialog = loadingDialog;
                break;
          default:
                  rDialog = super.onCreateDialog(id);
                        break;
        }
        return rDialog;
    }
	
	protected void onStart() {
		super.onStart();
		getApplication();
		// Finishes this screen once the exiting flag has been set, as ExitConfirmListener does.
		if(MyApplication.isExiting()){
			finish();
		}
	}
//点击手机上的后退键
public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean isBack = false;
		// The back key is consumed and shows an exit prompt instead of closing the screen; other
		// keys get the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			new AlertDialog.Builder(MyCollection_lists.this)
				.setTitle("您想退出客户端么")
				.setNegativeButton("取消", new NoOpDialogListener(this))
				.setPositiveButton("退出", new ExitConfirmListener(this))
				.show();
			isBack = true;
		} else {
			isBack = super.onKeyDown(keyCode, event);
		}
		return isBack;
	}
	
}
