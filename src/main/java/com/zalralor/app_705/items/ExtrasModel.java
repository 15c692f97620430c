/*
 * Rows of the "extras" array in the plist fetched from url.
 */
package com.zalralor.app_705.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ExtrasModel extends AbstractDataRowModel {
	public ExtrasModel(String url) throws Exception {
		super(url, "extras");
	}
}
