/*
 * Rows of the "streams" array in the plist fetched from url.
 */
package com.zalralor.app_705.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class LivestreamModel extends AbstractDataRowModel {
	public LivestreamModel(String url) throws Exception {
		super(url, "streams");
	}
}
