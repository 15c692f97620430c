/*
 * Rows of the "photos" array in the plist fetched from url.
 */
package com.zalralor.app_705.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotosModel extends AbstractDataRowModel {
	public PhotosModel(String url) throws Exception {
		super(url, "photos");
	}
}
