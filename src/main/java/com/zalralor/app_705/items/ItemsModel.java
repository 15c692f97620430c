/*
 * Rows of the "items" array in the plist fetched from url.
 */
package com.zalralor.app_705.items;

import com.zalralor.framework.AbstractDataRowModel;

public class ItemsModel extends AbstractDataRowModel {
	public ItemsModel(String url) throws Exception {
		super(url, "items");
	}
}
