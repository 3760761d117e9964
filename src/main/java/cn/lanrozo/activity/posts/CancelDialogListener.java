/*
 * Click handler that takes no action when clicked; it only keeps the DeleteButtonClickListener it
 * was built with.
 */
package cn.lanrozo.activity.posts;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  private DeleteButtonClickListener wrapper;

  CancelDialogListener(DeleteButtonClickListener wrapper)
  {
    this.wrapper = wrapper;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
