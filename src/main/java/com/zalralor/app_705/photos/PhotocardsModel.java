/*
 * Rows of the "photocards" array in the plist fetched from url.
 */
package com.zalralor.app_705.photos;

import com.zalralor.framework.AbstractDataRowModel;

public class PhotocardsModel extends AbstractDataRowModel {
	public PhotocardsModel(String url) throws Exception {
		super(url, "photocards");
	}
}
