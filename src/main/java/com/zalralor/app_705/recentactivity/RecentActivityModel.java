/*
 * Rows of the "activities" array in the plist fetched from url.
 */
package com.zalralor.app_705.recentactivity;

import com.zalralor.framework.AbstractDataRowModel;

public class RecentActivityModel extends AbstractDataRowModel {
	public RecentActivityModel(String url) throws Exception {
		super(url, "activities");
	}
}
