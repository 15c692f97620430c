/*
 * Rows of the "items" array in the plist fetched from url.
 */
package com.zalralor.app_705.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusItemModel extends AbstractDataRowModel {
	public MenusItemModel(String url) throws Exception {
		super(url, "items");
	}
}
