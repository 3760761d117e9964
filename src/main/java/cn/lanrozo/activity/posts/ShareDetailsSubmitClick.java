/*
 * Checks the share form before starting ShareTask. The trimmed title must be 2 to 20 characters
 * and the trimmed content at least 2, or a toast names the first failed rule and nothing is sent.
 * For example, a title of " a " trims to length 1 and is rejected.
 */
package cn.lanrozo.activity.posts;

import android.view.View;
import android.widget.Toast;

final class ShareDetailsSubmitClick implements View.OnClickListener  {
	  
	  private MyShareDetails details;

	  ShareDetailsSubmitClick(MyShareDetails myShareDetails){
		 details = myShareDetails;
	  }
	  
		@Override
		public final void onClick(View view) {
			if(details.titleInput.getText().toString().trim().length() < 2 || details.titleInput.getText().toString().trim().length() > 20){
				Toast.makeText(details, "标题应该在2-20个字符之间", Toast.LENGTH_LONG).show();
			}else if(details.contentInput.getText().toString().trim().length() < 2){
				Toast.makeText(details, "内容不应该小于2个字符", Toast.LENGTH_LONG).show();
			}else{
				ShareTask at = new ShareTask(details);
				at.execute(new String[0]);
			}
		}
	}
