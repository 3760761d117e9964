package cn.lanrozo.activity.posts;

import android.content.Intent;
import android.view.View;

import cn.lanrozo.util.AppState;

final class MySharePhotoPostClick implements View.OnClickListener  {
	  
	  private MyShare share;

	  MySharePhotoPostClick(MyShare myShare){
		 share = myShare;
	  }
	  
		@Override
		public final void onClick(View view) {
			share.tracker.report("2", "bbs_image_post");
			//区分来自图片选择
			AppState.postType = "photo";
			Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Request code 2 marks a gallery pick, distinct from code 1 used for the camera. The
            // result comes back to the share screen.
            share.startActivityForResult(intent, 2);
		}
	}
