/*
 * Click handler on GetCommentActivity that opens MoreIndexActivity through an explicit Intent,
 * built from the held activity as the Context.
 */
package cn.lanrozo.activity.more;

import android.content.Intent;
import android.view.View;

final class GetCommentMoreIndexClickListener implements View.OnClickListener {

    private GetCommentActivity activity;

    GetCommentMoreIndexClickListener(GetCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent i = new Intent();
        i.setClass(activity, MoreIndexActivity.class);
        activity.startActivity(i);

    }
}
