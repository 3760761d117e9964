/*
 * Click handler on the share screen that logs an image-post event, marks the post as coming from
 * the camera and opens the system camera, expecting its result under request code 1.
 */
package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.util.AppState;

final class  MyShareCameraPostClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MyShareCameraPostClick(MyShare myShare){
		 share = myShare;
	  }
	  
	public final void onClick(View view) {
			share.tracker.report("2", "bbs_image_post");
			//区分来自相机
			AppState.postType = "camera";
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			share.startActivityForResult(intent, 1);
	}
	}
