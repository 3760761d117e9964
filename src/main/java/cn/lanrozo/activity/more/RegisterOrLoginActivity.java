/*
 * Hosts the combined register-or-login screen. onCreate binds the id and password inputs, copies
 * five optional extras from the starting intent, and builds the ApiClient and VisitReporter. The
 * register button opens AddUserActivity through OpenAddUserListener, which forwards those extras.
 * The login button runs LoginClickListener, which reads the inputs, client, reporter and extras
 * from this activity's package-private fields and uses them to choose and fill the next page.
 * onStart closes the screen while MyApplication.isExiting() is true.
 */
package cn.lanrozo.activity.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.location.VisitReporter;

public class RegisterOrLoginActivity extends Activity {
    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    /**
     * No visit is reported in onCreate. LoginClickListener reports through this reporter after a
     * successful login.
     */
    VisitReporter tracker;
    private Button registerButton;
    private Button loginButton;
    EditText userIdInput;
    EditText passwordInput;
    ApiClient apiClient;
    
    /**
     * These are 0 for the ints and null for the strings when no bundle arrives. LoginClickListener
     * and OpenAddUserListener read them as they stand.
     */
    int extraId ; //从tips 或 posts可中以步跳转到该用户注册功能
    String extraTypeId;
    String extraType;
    int extraPostsId;

    String extraPostsName;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registerorlogin_2);
        
        apiClient = ApiClient.getInstance(this);
        registerButton = (Button) findViewById(R.id.btnRegister);
        loginButton = (Button) findViewById(R.id.btnLogin);
        userIdInput = (EditText) findViewById(R.id.userId);
        passwordInput = (EditText) findViewById(R.id.userPassword);

        // A bundle that lacks some key leaves getInt at 0 and getString at null for that key.
        Bundle bundle = this.getIntent().getExtras();// 取出intent所有参数
        if (bundle != null) {
			extraId = bundle.getInt("id");
			extraTypeId = bundle.getString("typeid");
			extraType = bundle.getString("type");
			extraPostsId = bundle.getInt("postsid");
			extraPostsName = bundle.getString("postsname");
		}
        
        tracker = new VisitReporter(this);
        
        registerButton.setOnClickListener(new OpenAddUserListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));

        homeNavi = (TextView) findViewById(R.id.bottom_navi_home);
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout) findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);

        homeNavi.setOnClickListener(new OpenHomeListListener(this));
        productNavi.setOnClickListener(new OpenTipsListListener(this));
        activityNavi.setOnClickListener(new OpenPostsIndexListener(this));
        partNavi.setOnClickListener(new OpenCollectionListener(this));
        moreNavi.setOnClickListener(new OpenMoreIndexListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }
}
