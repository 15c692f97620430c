/*
 * Frame layout that holds a TouchImageView for a gallery item; imageView stays null until a
 * subclass assigns it, which getImageView then hands out.
 */
package com.zalralor.framework;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalralor.views.TouchImageView;

public abstract class AbstractGalleryImageView extends FrameLayout {
	protected TouchImageView imageView;

	protected AbstractGalleryImageView(Context context) {
		super(context);
	}

	protected abstract void init();

	public ImageView getImageView() {
		return imageView;
	}
}
