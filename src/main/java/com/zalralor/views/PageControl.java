/*
 * Row of square dots, one per page, where the current page's dot is white and the others dark
 * gray.
 */
package com.zalralor.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class PageControl extends LinearLayout {
	private static final int DOT_SIZE = 12;

	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		// Old dots are removed first, so the count can change freely; afterwards page 0 is
		// highlighted.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			// Each dot is 12 by 12 pixels, and the next line gives it 6 pixels of margin on each
			// side, so dots sit 12 pixels apart.
			addView(dot, DOT_SIZE, DOT_SIZE);
			((LinearLayout.LayoutParams) dot.getLayoutParams()).setMargins(DOT_SIZE / 2, 0, DOT_SIZE / 2, 0);
		}
		setCurrentPage(0);
	}

	public void setCurrentPage(int page) {
		for (int i = 0; i < getChildCount(); i++) {
			// A page outside 0 to count-1 leaves every dot gray.
			getChildAt(i).setBackgroundColor(i == page ? Color.WHITE : Color.DKGRAY);
		}
	}
}
