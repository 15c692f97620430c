/*
 * Rows of the "users" array in the plist fetched from url.
 */
package com.zalralor.app_705.topusers;

import com.zalralor.framework.AbstractDataRowModel;

public class TopUsersModel extends AbstractDataRowModel {
	public TopUsersModel(String url) throws Exception {
		super(url, "users");
	}
}
