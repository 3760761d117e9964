/*
 * Shows the about screen. onCreate inflates R.layout.about, reports one visit with "about", finds
 * the five bottom-navigation views and gives each its own click listener, with the more tab given
 * the gd_d background. onStart closes the screen whenever MyApplication.isExiting() is true, as
 * the other activities beside it do.
 */
package cn.lanrozo.activity.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.location.VisitReporter;

public class AboutActivity extends Activity {

    private TextView productNavi;
    private RelativeLayout partNavi;
    private RelativeLayout activityNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    private VisitReporter tracker;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        
        // The reporter is only used for this single report, made once per onCreate, so a recreated
        // activity reports again.
        tracker = new VisitReporter(this);
        tracker.report("2", "about");
        
        homeNavi = (TextView) findViewById(R.id.bottom_navi_home); 
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout)findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);
        
        homeNavi.setOnClickListener(new AboutHomeClickListener(this));
        productNavi.setOnClickListener(new AboutTipsClickListener(this));
        activityNavi.setOnClickListener(new AboutPostsClickListener(this));
        partNavi.setOnClickListener(new AboutMyCollectionClickListener(this));
        moreNavi.setOnClickListener(new AboutMoreIndexClickListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // The check runs on every start, not only in onCreate, so an instance brought back from
        // the back stack also finishes itself once the flag is set.
        if(MyApplication.isExiting()) {
            finish();
        }
    }
}
