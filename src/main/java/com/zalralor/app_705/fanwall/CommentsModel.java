/*
 * Rows of the "comments" array in the plist fetched from url.
 */
package com.zalralor.app_705.fanwall;

import com.zalralor.framework.AbstractDataRowModel;

public class CommentsModel extends AbstractDataRowModel {
	public CommentsModel(String url) throws Exception {
		super(url, "comments");
	}
}
