/*
 * Frame that stacks an image view under a centered progress spinner. Callers set it up with init
 * and then toggle the two layers through the visibility setters while they fetch an image into
 * getImageView.
 */
package com.zalralor.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ThreadedImageView extends FrameLayout {
	private final ImageView imageView;
	private final ProgressBar progress;

	public ThreadedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		progress = new ProgressBar(context);
		// The image is added first, so the spinner, added second, draws on top of it.
		addView(imageView);
		// Wrap-content with center gravity keeps the spinner at its own size in the middle of the
		// frame, whatever the image's size.
		addView(progress, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** Null arguments are skipped; with showProgress, a spinner shows until a load ends. */
	public void init(Drawable placeholder, ImageView.ScaleType scaleType, Integer width, Integer height, boolean showProgress) {
		if (placeholder != null) {
			imageView.setImageDrawable(placeholder);
		}
		if (scaleType != null) {
			imageView.setScaleType(scaleType);
		}
		// Size is applied only when both values are given, and a lone width or height is ignored;
		// for example, init(null, null, 60, 60, true) sizes the image to 60 by 60 pixels and shows
		// the spinner.
		if (width != null && height != null) {
			imageView.setLayoutParams(new FrameLayout.LayoutParams(width.intValue(), height.intValue()));
		}
		// Visibility is always set, so a later init with false hides a spinner left over from an
		// earlier call.
		setProgressVisibility(showProgress ? VISIBLE : INVISIBLE);
	}

	public void setImageVisible(int visibility) {
		imageView.setVisibility(visibility);
	}

	public void setProgressVisibility(int visibility) {
		progress.setVisibility(visibility);
	}

	public ImageView getImageView() {
		return imageView;
	}
}
