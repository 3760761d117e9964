/*
 * Shows the settings screen. onCreate attaches SinaAuthClickListener and QqAuthClickListener, each
 * built from this activity, to two buttons, reports a visit with "setting", and wires the
 * bottom-navigation tabs with the more tab highlighted. onStart closes the screen while
 * MyApplication.isExiting() is true.
 */
package cn.lanrozo.activity.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.location.VisitReporter;

public class SetActivity extends Activity {

    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    private VisitReporter tracker;
    private Button sinaAuthButton;
    private Button qqAuthButton;
    
    /**
     * These fields are public static, so one value is shared by every SetActivity instance and
     * outlives each of them. onCreate neither sets nor clears them.
     */
    public static a.a.a.b.a_2 qqAuth;
    public static a.a.a.c.b_2 qqAuthHelper;
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        
        sinaAuthButton = (Button) findViewById(R.id.sinaShouquan);
        qqAuthButton = (Button) findViewById(R.id.qqShouquan);
        sinaAuthButton.setOnClickListener(new SinaAuthClickListener(this));
        qqAuthButton.setOnClickListener(new QqAuthClickListener(this));
        
        tracker = new VisitReporter(this);
        // The report is made once per onCreate, so each time the activity is created again,
        // another visit is recorded.
        tracker.report("2", "setting");

        homeNavi = (TextView) findViewById(R.id.bottom_navi_home);
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout)findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);
        
        homeNavi.setOnClickListener(new SetHomeClickListener(this));
        productNavi.setOnClickListener(new SetTipsClickListener(this));
        activityNavi.setOnClickListener(new SetPostsClickListener(this));
        partNavi.setOnClickListener(new SetMyCollectionClickListener(this));
        moreNavi.setOnClickListener(new SetMoreClickListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }
}
