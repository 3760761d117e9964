/*
 * Key listener for HomeListActivity that lets the menu key close the city popup.
 */
package cn.lanrozo.activity;

import android.view.KeyEvent;
import android.view.View;

final class MenuKeyListener implements View.OnKeyListener {
    private HomeListActivity activity;

    MenuKeyListener(HomeListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The menu key closes the popup only if it is showing.
            case KeyEvent.KEYCODE_MENU:
                if (this.activity.popupWindow != null && this.activity.popupWindow.isShowing()) {
                    this.activity.popupWindow.dismiss();
                    break;
                }
                break;
        }
        // Every key, menu or not, is reported as handled, so no key event goes on to other
        // handlers after this view.
        return true;
    }
}
