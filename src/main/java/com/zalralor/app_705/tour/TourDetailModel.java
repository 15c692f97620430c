/*
 * Rows of the "events" array in the plist fetched from url.
 */
package com.zalralor.app_705.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourDetailModel extends AbstractDataRowModel {
	public TourDetailModel(String url) throws Exception {
		super(url, "events");
	}
}
