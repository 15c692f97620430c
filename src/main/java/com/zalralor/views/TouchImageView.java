/*
 * ImageView with only the inflation constructor, plus a switch that turns its clickable flag off
 * inside a gallery and back on otherwise.
 */
package com.zalralor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** In a gallery the view leaves taps to the gallery, so they reach its item listeners. */
	public void setInGallery(boolean inGallery) {
		setClickable(!inGallery);
	}
}
