/*
 * Handles the login button of RegisterOrLoginActivity. It reads the trimmed id and password from
 * that activity's fields and calls apiClient.login with getCusId() and those values. It then picks
 * apart the text reply by tag positions. Empty input, a reply still empty after three tries, a
 * reply without "<uid>" and a successful reply each end with their own toast. Only success also
 * reports a visit with "login", stores the user through UserPrefs and may start another activity
 * chosen by AppState.loginReturnPage.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.activity.posts.PostsDetails;
import cn.lanrozo.activity.posts.PostsIndex;
import cn.lanrozo.activity.posts.PostsList;
import cn.lanrozo.activity.tips.Tips_Details;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.UserPrefs;

/**
 * Logs in with the typed credentials. On success it returns the user to the page named by
 * AppState.loginReturnPage, using the extras kept on the activity.
 */
final class LoginClickListener implements View.OnClickListener
{
    LoginClickListener(RegisterOrLoginActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected by
        // the check below without any network call.
        String userId = activity.userIdInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        String result = "";
        if(!userId.equals("") && !password.equals(""))
        {
            // There are up to three identical calls, and each retry runs only while the reply is
            // still null or empty. For example, an empty first reply followed by a non-empty
            // second reply makes two calls, and the third is skipped.
            result = activity.apiClient.login(activity.apiClient.getCusId(), userId, password);
            if(result == null || result.equals(""))
                result = activity.apiClient.login(activity.apiClient.getCusId(), userId, password);
            if(result == null || result.equals(""))
                result = activity.apiClient.login(activity.apiClient.getCusId(), userId, password);
            if(result != null && !result.equals(""))
            {
                // A reply containing a "<uid>" tag counts as success. Any other non-empty reply is
                // treated as a failure.
                if(result.indexOf("<uid>") != -1)
                {
                    // The offsets 5 and 11 are the lengths of "<uid>" and "<user_name>", so each
                    // substring starts just after its opening tag and ends before the closing one;
                    // "<uid>42</uid>" yields "42". The reply must also hold "</uid>" and a
                    // complete user_name element, because substring throws when indexOf returns
                    // -1.
                    String uid = result.substring(result.indexOf("<uid>") + 5, result.indexOf("</uid>"));
                    String user_name = result.substring(result.indexOf("<user_name>") + 11, result.indexOf("</user_name>"));
                    Toast.makeText(activity, "\u767B\u5F55\u6210\u529F", Toast.LENGTH_LONG).show();
                    activity.tracker.report("2", "login");
                    // Stores the typed login id together with the server's user name and uid
                    // (UserPrefs keeps no password).
                    UserPrefs.saveUser(activity, userId, password, user_name, uid);
                    // If AppState.loginReturnPage matches none of these values, the user stays on this
                    // screen after logging in.
                    if(AppState.loginReturnPage.equals("more"))
                    {
                        Intent intent = new Intent(activity, MoreIndexActivity.class);
                        activity.startActivity(intent);
                    } else
                    if(AppState.loginReturnPage.equals("postdetails"))
                    {
                        // Only typeid, type and postsname are put on this intent; id and postsid
                        // are not forwarded. In no branch is the login screen finished, so it
                        // stays beneath whatever page is started.
                        Intent intent = new Intent(activity, PostsDetails.class);
                        intent.putExtra("typeid", activity.extraTypeId);
                        intent.putExtra("type", activity.extraType);
                        intent.putExtra("postsname", activity.extraPostsName);
                        activity.startActivity(intent);
                    } else
                    if(AppState.loginReturnPage.equals("postindex"))
                    {
                        Intent intent = new Intent(activity, PostsIndex.class);
                        activity.startActivity(intent);
                    } else
                    if(AppState.loginReturnPage.equals("postlist"))
                    {
                        // postsid is put as an int, matching how RegisterOrLoginActivity read it
                        // with getInt.
                        Intent intent = new Intent(activity, PostsList.class);
                        intent.putExtra("postsid", activity.extraPostsId);
                        intent.putExtra("postsname", activity.extraPostsName);
                        activity.startActivity(intent);
                    } else
                    if(AppState.loginReturnPage.equals("tipsdetails"))
                    {
                        Intent intent = new Intent(activity, Tips_Details.class);
                        // extraId is 0 when the login screen was opened without an id extra.
                        intent.putExtra("id", activity.extraId);
                        activity.startActivity(intent);
                    }
                } else
                {
                    // The offset 9 is the length of "<message>". A reply without the tag is logged whole.
                    String message = result.indexOf("</message>") == -1 ? result : result.substring(result.indexOf("<message>") + 9, result.indexOf("</message>"));
                    Log.e("\u767B\u9646\u540E\u9519\u8BEF\u63D0\u793A", message);
                    Toast.makeText(activity, "\u7528\u6237\u540D\u6216\u5BC6\u7801\u9519\u8BEF", Toast.LENGTH_LONG).show();
                }
            } else
            {
                // This toast is shown when every try returned null or an empty string.
                Toast.makeText(activity, "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5", Toast.LENGTH_LONG).show();
            }
        } else
        {
            // This branch is reached when either trimmed field is empty.
            Toast.makeText(activity, "\u7528\u6237\u540D\u6216\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This is the activity whose inputs, apiClient, tracker and extras this listener reads; it is
     * set once in the constructor.
     */
    private RegisterOrLoginActivity activity;
}
