/*
 * Deletes the chosen saved tip from the store once the user confirms, then refreshes the list.
 */
package cn.lanrozo.activity.collection;

import android.content.DialogInterface;

import cn.lanrozo.model.Tips;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private DeleteClickListener deleteClickListener;
	private final int position;

	DeleteConfirmListener(DeleteClickListener deleteClickListener, int position) {
		this.deleteClickListener = deleteClickListener;
		this.position = position;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		//点确定，删除该元素
 		deleteClickListener.adapter.activity.collectionStore.removeTips(((Tips)deleteClickListener.adapter.activity.collections.get(position)).getTipsId());
		// The list is reloaded from the store rather than edited in place. Because the adapter
		// reads activity.collections on every call, notifyDataSetChanged then shows the shortened
		// list.
		deleteClickListener.adapter.activity.collections = deleteClickListener.adapter.activity.collectionStore.getAll();
		deleteClickListener.adapter.activity.adapter.notifyDataSetChanged();
	}
}
