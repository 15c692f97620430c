/*
 * Rows of the "tickets" array in the plist fetched from url.
 */
package com.zalralor.app_705.goldenticket;

import com.zalralor.framework.AbstractDataRowModel;

public class GoldenTicketModel extends AbstractDataRowModel {
	public GoldenTicketModel(String url) throws Exception {
		super(url, "tickets");
	}
}
