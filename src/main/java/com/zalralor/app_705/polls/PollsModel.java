/*
 * Rows of the "polls" array in the plist fetched from url.
 */
package com.zalralor.app_705.polls;

import com.zalralor.framework.AbstractDataRowModel;

public class PollsModel extends AbstractDataRowModel {
	public PollsModel(String url) throws Exception {
		super(url, "polls");
	}
}
