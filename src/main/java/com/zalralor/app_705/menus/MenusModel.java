/*
 * Rows of the "menus" array in the plist fetched from url.
 */
package com.zalralor.app_705.menus;

import com.zalralor.framework.AbstractDataRowModel;

public class MenusModel extends AbstractDataRowModel {
	public MenusModel(String url) throws Exception {
		super(url, "menus");
	}
}
