/*
 * Lists comments in a ListView. onCreate attaches a CommentAdapter to the list, then starts a
 * CommentLoadTask on this activity, reports a visit with "service_list" and wires the
 * bottom-navigation tabs. onCreateDialog serves id 0 as a single indeterminate ProgressDialog,
 * built on first request and reused afterwards, and hands every other id to the platform default.
 * The comment list, adapter, client and dialog are package-private fields, reachable from other
 * classes in the same package.
 */
package cn.lanrozo.activity.more;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.MyApplication;
import cn.lanrozo.api.ApiClient;
import cn.lanrozo.location.VisitReporter;

import java.util.ArrayList;

public class GetCommentActivity extends Activity {

    private TextView productNavi;
    private RelativeLayout activityNavi;
    private RelativeLayout partNavi;
    private TextView moreNavi;
    private TextView homeNavi;
    ApiClient apiClient;
    ProgressDialog progressDialog;
    private ListView commentList;
    CommentAdapter commentAdapter;
    private VisitReporter tracker;

    /**
     * This is a raw ArrayList, so it accepts elements of any type; it starts empty when the
     * activity is constructed.
     */
    ArrayList comments = new ArrayList();

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getcomment);
        apiClient = ApiClient.getInstance(this);
        commentList = (ListView) findViewById(R.id.my_ListView);
        commentAdapter = new CommentAdapter(this);
        commentList.setAdapter(commentAdapter);
        commentList.setCacheColorHint(0); // 点击时透明，不把它设为0时，当有背景颜色时，它是颜色值
        // The task is started only after apiClient is set and the adapter is attached to the list.
        new CommentLoadTask(this).execute();
        
        tracker = new VisitReporter(this);
        tracker.report("2", "service_list");

        homeNavi = (TextView) findViewById(R.id.bottom_navi_home);
        productNavi = (TextView) findViewById(R.id.bottom_navi_product);
        activityNavi = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
        partNavi = (RelativeLayout) findViewById(R.id.bottom_navi_part);
        moreNavi = (TextView) findViewById(R.id.bottom_navi_more);

        homeNavi.setOnClickListener(new GetCommentHomeClickListener(this));
        productNavi.setOnClickListener(new GetCommentTipsClickListener(this));
        activityNavi.setOnClickListener(new GetCommentPostsClickListener(this));
        partNavi.setOnClickListener(new GetCommentMyCollectionClickListener(this));
        moreNavi.setOnClickListener(new GetCommentMoreIndexClickListener(this));
    }

    @Override
    protected synchronized Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {

        case 0:
            // This null check makes the progress dialog a lazily created single instance that
            // lives as long as this activity.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("请稍等，正在更新数据中...");
                progressDialog.setIndeterminate(true);
            }
            dialog = progressDialog;
            break;

        default:
            // Any id other than 0 goes to Activity's default, which returns null for an id it does
            // not recognise.
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(MyApplication.isExiting()) {
            finish();
        }
    }
}
