/*
 * Rows of the "attendees" array in the plist fetched from url.
 */
package com.zalralor.app_705.attendees;

import com.zalralor.framework.AbstractDataRowModel;

public class AttendeesModel extends AbstractDataRowModel {
	public AttendeesModel(String url) throws Exception {
		super(url, "attendees");
	}
}
