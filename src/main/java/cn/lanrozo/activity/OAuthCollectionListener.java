/*
 * On the OAuth screen, each click opens MyCollection_lists through an explicit intent started from
 * the held OAuthActivity; no extras are passed.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class OAuthCollectionListener implements View.OnClickListener {
    private OAuthActivity activity;

    OAuthCollectionListener(OAuthActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, MyCollection_lists.class);
        this.activity.startActivity(intent);
    }
}
