/*
 * Hands the text typed on the OAuth screen, together with the activity's Sina token pair, to the
 * helper held by SessionHolder. When the call returns without throwing h, it reopens the tips
 * screen the share came from. That screen name and its ids are read from AppState.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import b.e;
import b.h;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.activity.tips.Tips_PagerActivity;
import cn.lanrozo.session.SessionHolder;
import cn.lanrozo.util.AppState;

final class OAuthShareListener implements View.OnClickListener {
    private OAuthActivity activity;

    OAuthShareListener(OAuthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SessionHolder.getInstance();
        e weibo = SessionHolder.getHelper();
        // The token and secret are passed to the helper on every click, before the text is handed
        // over.
        weibo.b(this.activity.sinaToken, this.activity.sinaTokenSecret);
        try {
            String response = weibo.c(this.activity.weiboContent.getText().toString().trim()).toString();
            // The raw response is only logged. Success is decided solely by whether h is thrown,
            // and the response content is never checked.
            Log.e("新浪微博返回数据", response);
            Toast.makeText(this.activity, "分享成功", Toast.LENGTH_LONG).show();
            // The stored share text is blanked only after a call that did not throw; on failure it
            // is kept.
            AppState.setShareText("");
            // getShareScreen must not return null here. "Tips_Details" reopens that screen with
            // the tip id and summary, then finishes this activity.
            if (AppState.getShareScreen().equals("Tips_Details")) {
                Intent intent = new Intent(this.activity, Tips_Details.class);
                intent.putExtra("id", AppState.getShareTipsId());
                intent.putExtra("tipsSummary", AppState.getShareTipsSummary());
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // Tips_PagerActivity additionally receives the type id, the list id and the from-home
            // flag from AppState.
            if (AppState.getShareScreen().equals("Tips_PagerActivity")) {
                Intent intent = new Intent(this.activity, Tips_PagerActivity.class);
                intent.putExtra("id", AppState.getShareTipsId());
                intent.putExtra("tipsSummary", AppState.getShareTipsSummary());
                intent.putExtra("typeid", AppState.getShareTypeId());
                intent.putExtra("listid", AppState.getShareListId());
                intent.putExtra("ishome", AppState.getShareFromHome());
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // Any other screen name leaves this activity open after the success toast.
            return;
        } catch (h exception) {
            exception.printStackTrace();
            Toast.makeText(this.activity, "分享失败,请更换分享内容或稍后再试", Toast.LENGTH_LONG).show();
        }
    }
}
