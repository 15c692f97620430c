/*
 * Rows of the "messages" array in the plist fetched from url.
 */
package com.zalralor.app_705.user;

import com.zalralor.framework.AbstractDataRowModel;

public class MessagesModel extends AbstractDataRowModel {
	public MessagesModel(String url) throws Exception {
		super(url, "messages");
	}
}
