/*
 * Shows the feedback screen. onCreate binds the feedback text box and hands the send button a
 * FeedbackSubmitListener built from this activity, reports a visit with "ask_call", and wires the
 * five bottom-navigation tabs with the more tab highlighted. The input and ApiClient fields are
 * package-private, so that listener, being in the same package, can reach them. onStart closes the
 * screen while MyApplication.isExiting() is true.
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

public class FeedBackActivity extends Activity {

    EditText feedbackInput;
    ApiClient apiClient;
    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    private Button sendButton;
    
    private VisitReporter tracker;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        
        apiClient = ApiClient.getInstance(this);
        feedbackInput = (EditText) findViewById(R.id.feedbacContent);
        sendButton = (Button) findViewById(R.id.feedback);
        // The listener is handed the activity itself, not the views, so any field it reads has
        // whatever value onCreate has set by the time of the click.
        sendButton.setOnClickListener(new FeedbackSubmitListener(this));
        
        tracker = new VisitReporter(this);
        tracker.report("2", "ask_call");

        homeNavi = (TextView) findViewById(R.id.bottom_navi_home);
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout) findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);
        moreNavi.setBackgroundResource(R.drawable.gd_d);

        homeNavi.setOnClickListener(new FeedBackHomeClickListener(this));
        productNavi.setOnClickListener(new FeedBackTipsClickListener(this));
        activityNavi.setOnClickListener(new FeedBackPostsClickListener(this));
        partNavi.setOnClickListener(new FeedBackMyCollectionClickListener(this));
        moreNavi.setOnClickListener(new FeedBackMoreIndexClickListener(this));
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }
}
