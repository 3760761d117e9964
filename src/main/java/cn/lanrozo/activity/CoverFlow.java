/*
 * A Gallery whose onFling always returns false without calling the superclass, so a fling starts
 * no scrolling; everything else behaves as Gallery.
 */
package cn.lanrozo.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class CoverFlow extends Gallery {
	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		return false;
	}
}
