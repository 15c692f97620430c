/*
 * Rows of the "athletes" array in the plist fetched from url.
 */
package com.zalralor.app_705.sports;

import com.zalralor.framework.AbstractDataRowModel;

public class AthleteModel extends AbstractDataRowModel {
	public AthleteModel(String url) throws Exception {
		super(url, "athletes");
	}
}
