/*
 * Rows of the "items" array in the plist fetched from url.
 */
package com.zalralor.app_705.home;

import com.zalralor.framework.AbstractDataRowModel;

public class HomeModel extends AbstractDataRowModel {
	public HomeModel(String url) throws Exception {
		super(url, "items");
	}
}
