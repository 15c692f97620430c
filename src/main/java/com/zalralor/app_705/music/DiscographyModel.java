/*
 * Rows of the "albums" array in the plist fetched from url.
 */
package com.zalralor.app_705.music;

import com.zalralor.framework.AbstractDataRowModel;

public class DiscographyModel extends AbstractDataRowModel {
	public DiscographyModel(String url) throws Exception {
		super(url, "albums");
	}
}
