/*
 * Handles the Sina Weibo sign-in and share screen. onCreate fills the text box from AppState's
 * share text, takes the token pair from the intent extras when present, and hands this activity to
 * the share button and bottom-tab listeners. onResume, when the intent carries a callback URI,
 * trades its oauth_verifier for an access token through the request token held by SessionHolder,
 * then saves the pair to the userinfo preferences. If sign-in began from SetActivity, it then
 * opens the home list and finishes. onStart finishes once the exit flag is set.
 */
package cn.lanrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanrozo.R;
import cn.lanrozo.session.SessionHolder;
import cn.lanrozo.util.AppState;

/**
 * @功能描述 : 新浪微博登陆
 * 
 */
public class OAuthActivity extends Activity{
	EditText weiboContent;
	String sinaToken;
	String sinaTokenSecret;
	private TextView homeTab;
	private TextView productTab;
	private RelativeLayout activityTab;
	private RelativeLayout partTab;
	private TextView moreTab;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo);

		weiboContent = (EditText) findViewById(R.id.weiboContent);
		// Concatenating with "" shows the text null when no share text is set.
		weiboContent.setText(AppState.getShareText() + "");
		Button loginButton = (Button) findViewById(R.id.btnLogin);
		loginButton.setText("确定");
		final Intent intent = getIntent();
		
		if (intent.hasExtra("sina_oauth_token")) {
			
			sinaToken = intent.getStringExtra("sina_oauth_token");
			
			sinaTokenSecret = intent.getStringExtra("sina_oauth_token_secret");
			
			// Logs only whether each value is present, never the token strings themselves.
			Log.e("xinlang", "extras: sinaToken "+(sinaToken != null)+" sinaTokenSecret "+(sinaTokenSecret != null));
			
		}

		loginButton.setOnClickListener(new OAuthShareListener(this));
		// 5个按钮分别注册单击事件
		homeTab = (TextView) findViewById(R.id.bottom_navi_home);
		homeTab.setBackgroundResource(R.drawable.sy_d);
		productTab = (TextView) findViewById(R.id.bottom_navi_product);
		activityTab = (RelativeLayout) findViewById(R.id.bottom_navi_aactivity);
		partTab = (RelativeLayout) findViewById(R.id.bottom_navi_part);
		moreTab = (TextView) findViewById(R.id.bottom_navi_more);
		homeTab.setOnClickListener(new OAuthHomeListener(this));
		productTab.setOnClickListener(new OAuthTipsListener(this));
		activityTab.setOnClickListener(new OAuthPostsListener(this));
		partTab.setOnClickListener(new OAuthCollectionListener(this));
		moreTab.setOnClickListener(new OAuthMoreListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		Uri uri = getIntent().getData();
		if (uri != null) {

			String verifier;

			try {
				verifier = uri.getQueryParameter("oauth_verifier");

				// The exchange goes through the request token SessionHolder kept; the result's b()
				// becomes the token and a() the secret.
				b.a.b_2 accessToken = SessionHolder
						.getInstance().getRequestToken().b(verifier);

				sinaToken = accessToken.b();

				sinaTokenSecret = accessToken.a();

				// Mode 0 keeps the file private to the app, the keys match the intent extra names
				// read in onCreate, and commit writes before returning.
				SharedPreferences userInfo = getSharedPreferences("userinfo", 0);
				SharedPreferences.Editor editor = userInfo.edit();
				editor.putString("sina_oauth_token", sinaToken);
				editor.putString("sina_oauth_token_secret", sinaTokenSecret);
				editor.commit();
				Log.e("xinlang", "callback: sinaToken "+(sinaToken != null)+" sinaTokenSecret "+(sinaTokenSecret != null));
			} catch (b.h e) {
				e.printStackTrace();
			}

		}
		// getAuthScreen is null-checked before equals; only SetActivity leads back to the home
		// list, and any other value leaves this screen open.
		if (AppState.getAuthScreen() != null && !AppState.getAuthScreen().equals("")) {
			if (AppState.getAuthScreen().equals("SetActivity")) {
				Intent toHomeIntent = new Intent(OAuthActivity.this,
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
		if (MyApplication.isExiting()) {
			finish();
		}

	}
}
