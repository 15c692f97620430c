/*
 * Rows of the "events" array in the plist fetched from url.
 */
package com.zalralor.app_705.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourModel extends AbstractDataRowModel {
	public TourModel(String url) throws Exception {
		super(url, "events");
	}
}
