/*
 * Dialog click handler that deletes the signed-in user's share at a stored list position. It then
 * empties the community's posts and starts a CommunityLoadTask with "1" and the community's
 * current pageNumber.
 */
package cn.lanrozo.activity.posts;

import android.content.DialogInterface;

import cn.lanrozo.model.Forum;

final class ConfirmDeleteListener
  implements DialogInterface.OnClickListener
{
  private final int position;
  private DeleteButtonClickListener wrapper;

  ConfirmDeleteListener(DeleteButtonClickListener wrapper, int position)
  {
    this.wrapper = wrapper;
    this.position = position;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The forum id is read from posts at this position before the clear on the next line, which is
    // why the delete call must come first.
    this.wrapper.adapter.community.apiClient.deleteMyShare(this.wrapper.adapter.community.apiClient.getCusId().intValue(), this.wrapper.adapter.community.apiClient.getUserUid(), ((Forum)this.wrapper.adapter.community.posts.get(this.position)).getForumId() + "");
    this.wrapper.adapter.community.posts.clear();
    new CommunityLoadTask(this.wrapper.adapter.community).execute(new String[] { "1", this.wrapper.adapter.community.pageNumber + "" });
  }
}
