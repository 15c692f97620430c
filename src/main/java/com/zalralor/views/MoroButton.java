/*
 * Button that can tint its background: setTint multiplies the background drawable by the color, so
 * white areas take the color; it throws when there is no background.
 */
package com.zalralor.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

public class MoroButton extends Button {
	public MoroButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTint(int color) {
		getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}
}
