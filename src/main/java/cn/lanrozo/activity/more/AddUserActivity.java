/*
 * Hosts the registration form. onCreate binds the user id, password and password-confirmation
 * inputs and the register button, whose AddUserRegisterListener is built from this activity. It
 * copies five optional extras from the starting intent, under the same keys OpenAddUserListener
 * puts when it opens this screen from RegisterOrLoginActivity. It then wires the five
 * bottom-navigation tabs with the more tab highlighted, and onStart closes the screen while
 * MyApplication.isExiting() is true.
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

public class AddUserActivity extends Activity {

    /**
     * These fields are package-private, unlike the navigation views, so listeners in this package
     * that are handed this activity can read the inputs and the client directly.
     */
    EditText userIdInput;
    EditText passwordInput;
    EditText passwordConfirmInput;
    ApiClient apiClient;
    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    private Button registerButton;
    /**
     * These hold the values received under the keys id, typeid, type, postsid and postsname.
     */
    int extraId ;
    String extraTypeId;
    String extraType;
    int extraPostsId;
    String extraPostsName;
    VisitReporter tracker;
    

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adduser);
        
        apiClient = ApiClient.getInstance(this);
        userIdInput = (EditText) findViewById(R.id.userId);
        passwordInput = (EditText) findViewById(R.id.userPassword);
        passwordConfirmInput = (EditText) findViewById(R.id.userPassword2);
        registerButton = (Button) findViewById(R.id.btnRegister);
        // The reporter is built here, but onCreate records no visit, unlike the sibling screens.
        tracker = new VisitReporter(this);
        
        // The block is skipped for a null bundle, leaving the ints at 0 and the strings at null. A
        // bundle lacking a key gives the same defaults through getInt and getString.
        Bundle bundle = this.getIntent().getExtras();// 取出intent所有参数
        if (bundle != null) {
			extraId = bundle.getInt("id");
			extraTypeId = bundle.getString("typeid");
			extraType = bundle.getString("type");
			extraPostsId = bundle.getInt("postsid");
			extraPostsName = bundle.getString("postsname");
		}

        registerButton.setOnClickListener(new AddUserRegisterListener(this));
        
        homeNavi = (TextView) findViewById(R.id.bottom_navi_home); 
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout)findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);
        
        homeNavi.setOnClickListener(new AddUserHomeListener(this));
        productNavi.setOnClickListener(new AddUserTipsListener(this));
        activityNavi.setOnClickListener(new AddUserPostsListener(this));
        partNavi.setOnClickListener(new AddUserMyCollectionListener(this));
        moreNavi.setOnClickListener(new AddUserMoreListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }
    
}
