/*
 * Posts the trimmed text from OAuthActivityQ's weiboContent field to the QQ open API. It builds
 * the parameter list, passes it with values from qqAuth through a.a.a.c.b_2.a, and sends the
 * result with a.a.a.c.d.b. A reply holding both "id" and "time" counts as success: the shared text
 * in AppState is cleared and the tips screen recorded there is reopened. Any other non-null reply
 * gives a long failure toast, and a null reply shows nothing.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.activity.tips.Tips_PagerActivity;
import cn.lanrozo.util.AppState;

import java.util.ArrayList;
import java.util.List;

final class ShareClickListener implements View.OnClickListener {
    private OAuthActivityQ activity;

    ShareClickListener(OAuthActivityQ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        new a.a.a.a.a_2();
        // The content is trimmed, and an empty field is still sent as an empty content parameter.
        String content = this.activity.weiboContent.getText().toString().trim();
        // tokenUrl is overwritten on every click and then reused as the clientip parameter.
        this.activity.tokenUrl = "192.168.10.1";
        try {
            a.a.a.b.a_2 qqAuth = this.activity.qqAuth;
            String clientIp = this.activity.tokenUrl;
            // The params are format, content, clientip and empty jing and wei, followed by
            // everything qqAuth.c() returns.
            List sortedParams = new ArrayList();
            sortedParams.add(new a.a.a.b.c("format", "json"));
            sortedParams.add(new a.a.a.b.c("content", content));
            sortedParams.add(new a.a.a.b.c("clientip", clientIp));
            sortedParams.add(new a.a.a.b.c("jing", ""));
            sortedParams.add(new a.a.a.b.c("wei", ""));
            sortedParams.addAll(qqAuth.c());
            new a.a.a.c.b_2();
            String signedRequest = a.a.a.c.b_2.a("http://open.t.qq.com/api/t/add", "POST", qqAuth.d(), qqAuth.f(), sortedParams);
            String responeText = a.a.a.c.d.b("http://open.t.qq.com/api/t/add".trim(), signedRequest.trim());
            Log.e("ShareClickListener", String.valueOf(responeText));
            System.out.println("分享微博返回信息: " + responeText);
            // A null reply skips both toasts, so the user sees no message.
            if (responeText != null) {
                // Success is judged by substring alone: the reply must contain both "id" and
                // "time" anywhere. For example, a reply holding only "id" counts as a failure.
                if (responeText.indexOf("id") == -1 || responeText.indexOf("time") == -1) {
                    Toast.makeText(this.activity, "分享失败", Toast.LENGTH_LONG).show();
                } else {
                    // The stored share text is cleared only on success, so a failed share keeps
                    // it.
                    AppState.setShareText("");
                    Toast.makeText(this.activity, "分享成功", Toast.LENGTH_LONG).show();
                    // return to the screen the share was started from
                    if (AppState.getShareScreen().equals("Tips_Details")) {
                        // Tips_Details needs only id and tipsSummary, while Tips_PagerActivity
                        // also takes typeid, listid and ishome. Any other street leaves this
                        // screen open.
                        Intent detail_list = new Intent(this.activity, Tips_Details.class);
                        detail_list.putExtra("id", AppState.getShareTipsId());
                        detail_list.putExtra("tipsSummary", AppState.getShareTipsSummary());
                        this.activity.startActivity(detail_list);
                        // finish runs after the new screen starts, so pressing back from the tips
                        // screen does not return to this share screen.
                        this.activity.finish();
                    } else if (AppState.getShareScreen().equals("Tips_PagerActivity")) {
                        Intent detail_list2 = new Intent(this.activity, Tips_PagerActivity.class);
                        detail_list2.putExtra("id", AppState.getShareTipsId());
                        detail_list2.putExtra("tipsSummary", AppState.getShareTipsSummary());
                        detail_list2.putExtra("typeid", AppState.getShareTypeId());
                        detail_list2.putExtra("listid", AppState.getShareListId());
                        detail_list2.putExtra("ishome", AppState.getShareFromHome());
                        this.activity.startActivity(detail_list2);
                        this.activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception shows the failure toast, but short rather than long.
            Toast.makeText(this.activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
