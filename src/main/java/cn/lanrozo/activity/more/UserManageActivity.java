/*
 * Shows the user-center screen. onCreate writes the stored user name from UserPrefs into a label,
 * attaches UserChangePasswordClickListener and UserLogoutClickListener to two rows, reports a
 * visit with "ucenter", and wires the bottom-navigation tabs with the more tab highlighted.
 * onStart closes the screen while MyApplication.isExiting() is true.
 */
package cn.lanrozo.activity.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.location.VisitReporter;
import cn.lanrozo.util.UserPrefs;

public class UserManageActivity extends Activity {

    /**
     * This field is package-private and set in onCreate, so listeners in this package that hold
     * this activity can use it. Nothing in this class calls it.
     */
    ApiClient apiClient;

    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    private VisitReporter tracker;
    

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanage);
        
        apiClient = ApiClient.getInstance(this);

        TextView currentName = (TextView) findViewById(R.id.Yes_Choose_bell_text_01);
        // The name is read once here, so a change made while this screen stays open does not show
        // until onCreate runs again.
        currentName.setText("当前用户：" + UserPrefs.getUserName(UserManageActivity.this));

        // Local variables are enough here because these rows are only needed to attach their
        // listeners.
        RelativeLayout changePwdLayout = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_02);
        RelativeLayout logoutLayout = (RelativeLayout) findViewById(R.id.Yes_Choose_bell_Relative_03);
        changePwdLayout.setOnClickListener(new UserChangePasswordClickListener(this));
        logoutLayout.setOnClickListener(new UserLogoutClickListener(this));
        
        tracker = new VisitReporter(this);
        tracker.report("2", "ucenter");

        homeNavi = (TextView) findViewById(R.id.bottom_navi_home);
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout) findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);

        homeNavi.setOnClickListener(new UserManageHomeClickListener(this));
        productNavi.setOnClickListener(new UserManageTipsClickListener(this));
        activityNavi.setOnClickListener(new UserManagePostsClickListener(this));
        partNavi.setOnClickListener(new UserManageMyCollectionClickListener(this));
        moreNavi.setOnClickListener(new UserManageMoreIndexClickListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }
    
}
