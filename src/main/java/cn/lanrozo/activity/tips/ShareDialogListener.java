package cn.lanrozo.activity.tips;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import cn.lanrozo.R;
import cn.lanrozo.util.AppState;
import cn.lanrozo.util.NetworkUtil;

/**
 * 贴士详情页中"分享"按钮的单击监听器<br>
 * @see TipsPagerAdapter
 */
final class ShareDialogListener implements View.OnClickListener {
    /**
     * Package-visible so the share option listeners, which receive this object, can reach the
     * owning page.
     */
    final TipsPagerAdapter adapter;
    private final AlertDialog.Builder dialogBuilder;
    /** The page the button is on; the share options share that page's tip. */
    final int position;

    /**
     * @param a
     *            拥有"分享"按钮的页面
     * @param builder
     *            弹出列表的Builder类
     * @param p
     *            详情页的加载位置
     */
    ShareDialogListener(TipsPagerAdapter a, AlertDialog.Builder builder, int p) {
        this.adapter = a;
        this.dialogBuilder = builder;
        this.position = p;
    }

    /**
     * The builder is shared for this page and reconfigured on each click. The title and buttons
     * are set again, replacing earlier ones. Offline, only a long toast appears.
     */
    @Override
    public final void onClick(View v) {
        // 未连接网络，则弹tips提示
        if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
            // A share that succeeds reopens this category's pager at this page.
            AppState.setShareTypeId(adapter.activity.typeId);
            AppState.setShareListId(position + "");
            AppState.setShareFromHome(adapter.activity.fromHome);
        	// 弹出分享渠道列表
            dialogBuilder.setIcon(R.drawable.icon).setTitle("分享到")
                    .setPositiveButton("新浪微博", new WeiboSinaListener(this))
                    .setNeutralButton("腾讯微博", new WeiboTencentListener(this))
                    .setNegativeButton("取消操作", new CancelShareListener(this))
                    .show();
        } else {
            Toast.makeText(adapter.activity, "无网络，请连接网络后进入",
                    Toast.LENGTH_LONG).show();
        }
    }
}
