/*
 * A gallery page view that inflates moro_connect_gallery_image into itself and marks its
 * TouchImageView as being inside a gallery.
 */
package com.zalralor.app_705.moroconnect;

import android.app.Activity;
import android.view.LayoutInflater;

import com.zalralor.app_705.R;
import com.zalralor.framework.AbstractGalleryImageView;
import com.zalralor.views.TouchImageView;

class MoroConnectGalleryImageView extends AbstractGalleryImageView {
	static final String TAG = MoroConnectGalleryImageView.class.getName();	
	
	MoroConnectGalleryImageView(Activity context) {
		super(context);
		// init runs here, after super, so imageView is set before the adapter reads getImageView()
		// right after construction.
		init();
	}

	@Override
	protected void init() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.moro_connect_gallery_image, this);
        imageView = (TouchImageView) this.findViewById(R.id.imageView);
		imageView.setInGallery(true);
	}
}
