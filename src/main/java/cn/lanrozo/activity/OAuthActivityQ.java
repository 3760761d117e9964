/*
 * Handles the QQ Weibo sign-in and share screen, borrowing the auth objects kept in static fields
 * of the screen AppState.getAuthScreen() names: SetActivity, Tips_Details, Tips_PagerActivity1 or
 * Tips_PagerActivity. onCreate passes the oauth_token extras to that qqAuth and wires the share
 * button and five tabs. onResume, given a callback URI, passes the verifier and token to qqAuth,
 * calls the access token endpoint, and saves through TokenStore unless g() returns 2. If the flow
 * started from SetActivity, it then returns to the home list.
 */
package cn.lanrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.activity.more.SetActivity;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.activity.tips.Tips_PagerActivity;
import cn.lanrozo.activity.tips.Tips_PagerActivity1;
import cn.lanrozo.net.TokenStore;
import cn.lanrozo.util.AppState;

/**
 * @功能描述 : QQ微博登陆
 * 
 */
public class OAuthActivityQ extends Activity {
	EditText weiboContent;
	String tokenUrl;
	private Button loginButton;
	a.a.a.b.a_2 qqAuth;
	private a.a.a.c.b_2 qqAuthHelper;
	private String imagePath = "/mnt/sdcard/mydesert.jpg";

	// 5个图标按钮
	private TextView homeTab;
	private TextView productTab;
	private RelativeLayout activityTab;
	private RelativeLayout partTab;
	private TextView moreTab;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo);

		loginButton = (Button) findViewById(R.id.btnLogin);
		weiboContent = (EditText) findViewById(R.id.weiboContent);
		weiboContent.setText(AppState.getShareText() + "");

		final Intent intent = getIntent();
		String token = "";
		String tokenSecret = "";
		// The source object is chosen by AppState.getAuthScreen(), which must be non-null here
		// because equals is called on it directly.
		if (intent.hasExtra("oauth_token")) {
			token = intent.getStringExtra("oauth_token");
			tokenSecret = intent.getStringExtra("oauth_token_secret");
			if (AppState.getAuthScreen().equals("SetActivity")) {
				qqAuth = SetActivity.qqAuth;

			} else if (AppState.getAuthScreen().equals("Tips_Details")) {
				qqAuth = Tips_Details.qqAuth;

			} else if (AppState.getAuthScreen().equals("Tips_PagerActivity1")) {
				qqAuth = Tips_PagerActivity1.qqAuth;

			} else if (AppState.getAuthScreen().equals("Tips_PagerActivity")) {
				qqAuth = Tips_PagerActivity.qqAuth;

			}
			// The token goes to a() and the secret to b() on the borrowed object, so the starting
			// screen sees them through its own static field, which refers to the same object.
			qqAuth.a(token);
			qqAuth.b(tokenSecret);
		}

		// 登陆按钮的单击事件注册
		loginButton.setOnClickListener(new ShareClickListener(this));

		// 5个按钮分别注册单击事件
		homeTab = (TextView) findViewById(R.id.bottom_navi_home);
		homeTab.setBackgroundResource(R.drawable.sy_d);
		productTab = (TextView) findViewById(R.id.bottom_navi_product);
		activityTab = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
		partTab = (RelativeLayout) findViewById(R.id.bottom_navi_part);
		moreTab = (TextView) findViewById(R.id.bottom_navi_more);

		homeTab.setOnClickListener(new EmptyClickListener(this));
		productTab.setOnClickListener(new OpenTipsListClickListener(this));
		activityTab.setOnClickListener(new PostsClickListener(this));
		partTab.setOnClickListener(new CollectionClickListener(this));
		moreTab.setOnClickListener(new MoreClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no data URI, the token exchange is skipped and only the redirect check runs.
		Uri uri = getIntent().getData();
		if (uri != null) {

			String oauth_verifier = uri.getQueryParameter("oauth_verifier");
			String oauth_token_key = uri.getQueryParameter("oauth_token");
			Log.e("OAuthActivityQ", "oauth_verifier " + (oauth_verifier != null) + " oauth_token "
					+ (oauth_token_key != null));

			// Unlike onCreate, the screen name is null-checked first; the auth object and its
			// helper always come from the same screen.
			if (AppState.getAuthScreen() != null) {
				if (AppState.getAuthScreen().equals("SetActivity")) {
					qqAuth = SetActivity.qqAuth;
					qqAuthHelper = SetActivity.qqAuthHelper;
				} else if (AppState.getAuthScreen().equals("Tips_Details")) {
					qqAuth = Tips_Details.qqAuth;
					qqAuthHelper = Tips_Details.qqAuthHelper;
				} else if (AppState.getAuthScreen()
						.equals("Tips_PagerActivity1")) {
					qqAuth = Tips_PagerActivity1.qqAuth;
					qqAuthHelper = Tips_PagerActivity1.qqAuthHelper;
				} else if (AppState.getAuthScreen().equals("Tips_PagerActivity")) {
					qqAuth = Tips_PagerActivity.qqAuth;
					qqAuthHelper = Tips_PagerActivity.qqAuthHelper;
				}

				// The verifier goes to c() and the callback's token to a() before the request
				// below reads d(), f() and b() back from the same object.
				qqAuth.c(oauth_verifier);
				qqAuth.a(oauth_token_key);
				tokenUrl = a.a.a.c.a_2.a;
				try {
					new a.a.a.c.d();
					// 添加参数并计算签名，连接后从返回的字符串中得到token和tokenSecret
					if (!a.a.a.c.b_2.a(a.a.a.c.d.a("https://open.t.qq.com/cgi-bin/access_token",
							a.a.a.c.b_2.a("https://open.t.qq.com/cgi-bin/access_token", "GET",
									qqAuth.d(), qqAuth.f(), qqAuth.b())), qqAuth)) {
						// Both a false result and a thrown exception call a(2), the value that g()
						// is compared with below.
						qqAuth.a(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A request that threw got no tokens either.
					qqAuth.a(2);
				}
				// g() equal to 2 only logs; any other value saves the tokens through TokenStore.
				if (qqAuth.g() == 2) {
					Log.i("myLog", "Get Access Token failed!");
				} else {
					TokenStore.saveTokens(this, qqAuth);

				}
			}
		}
		// Same redirect rule as the Sina screen: only SetActivity sends the user back to the home
		// list and closes this screen.
		if (AppState.getAuthScreen() != null && !AppState.getAuthScreen().equals("")) {
			if (AppState.getAuthScreen().equals("SetActivity")) {
				Intent toHomeIntent = new Intent(OAuthActivityQ.this,
						HomeListActivity.class);
				startActivity(toHomeIntent);
				finish();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		getApplication();
		// Only finishes this activity; stopping the service and the process happens in
		// HomeListActivity.onStart.
		if (MyApplication.isExiting()) {
			finish();
		}

	}
}
