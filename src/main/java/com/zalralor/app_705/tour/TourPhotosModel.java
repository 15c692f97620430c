/*
 * Rows of the "photos" array in the plist fetched from url.
 */
package com.zalralor.app_705.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourPhotosModel extends AbstractDataRowModel {
	public TourPhotosModel(String url) throws Exception {
		super(url, "photos");
	}
}
