/*
 * Builds one gallery page per app row. Each page's icon is loaded in the background from the row's
 * K_ICON_IMG URL, with the URL dimensions changed to 200 by 200, and drawn with the adapter's
 * scale type.
 */
package com.zalralor.app_705.moroconnect;

import android.app.Activity;

import com.zalralor.app_705.R;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.framework.AbstractGalleryAdapter;
import com.zalralor.helpers.UrlUtils;
import com.zalralor.models.DataRow;

class MoroConnectGalleryAdapter extends AbstractGalleryAdapter {
	static final String TAG = MoroConnectGalleryAdapter.class.getName();
	
	MoroConnectGalleryAdapter(Activity context) {
		super(context);
	}

	@Override
	protected MoroConnectGalleryImageView makeImageView(int position) {
		MoroConnectGalleryImageView view = 	new MoroConnectGalleryImageView(activity);
		DataRow app = items.get(position);
		String thumbURL = app.getValue(R.string.K_ICON_IMG);
		thumbURL = UrlUtils.changeDimensions(thumbURL, 200, 200);
		BitmapManager.Parameters params = new BitmapManager.Parameters(thumbURL, view.getImageView());
		// scaleType holds whatever the activity set before attaching the adapter;
		// MoroConnectGallery uses FIT_CENTER.
		params.scaleType = this.scaleType;
		bitmapMgr.loadBitmap(params);
		return view;
	}
}
