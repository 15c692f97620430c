/*
 * Rows of the "users" array in the plist fetched from url.
 */
package com.zalralor.app_705.tour;

import com.zalralor.framework.AbstractDataRowModel;

public class TourGoingUsersModel extends AbstractDataRowModel {
	public TourGoingUsersModel(String url) throws Exception {
		super(url, "users");
	}
}
