/*
 * Rows of the "friends" array in the plist fetched from url.
 */
package com.zalralor.app_705.user;

import com.zalralor.framework.AbstractDataRowModel;

public class FriendsModel extends AbstractDataRowModel {
	public FriendsModel(String url) throws Exception {
		super(url, "friends");
	}
}
