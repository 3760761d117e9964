/*
 * Keeps the category chosen in MyShareDetails in step with the spinner. Each selection copies the
 * id and name of the category at the same position in the given list into the activity's
 * categoryId and categoryName, as strings. When nothing is selected, the previous choice stays.
 */
package cn.lanrozo.activity.posts;

import android.view.View;
import android.widget.AdapterView;

import cn.lanrozo.model.ForumCategory;

import java.util.ArrayList;

final class ShareDetailsSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener
{
	private MyShareDetails details;
    private final ArrayList items;

    ShareDetailsSpinnerListener(MyShareDetails myShareDetails, ArrayList arraylist)
    {
        details = myShareDetails;
        items = arraylist;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int position, long id) {
     	details.categoryId = String.valueOf(((ForumCategory)items.get(position)).getForumCategoryId());
   	    details.categoryName = String.valueOf(((ForumCategory)items.get(position)).getForumCategoryName());
    }

    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
