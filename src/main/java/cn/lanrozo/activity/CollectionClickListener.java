/*
 * Opens the MyCollection_lists screen from OAuthActivityQ when the bound view is clicked, through
 * an explicit intent carrying no extras.
 */
package cn.lanrozo.activity;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.activity.collection.MyCollection_lists;

final class CollectionClickListener implements View.OnClickListener {
    private OAuthActivityQ activity;

    CollectionClickListener(OAuthActivityQ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, MyCollection_lists.class);
        this.activity.startActivity(intent);
    }
}
