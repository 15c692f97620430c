/*
 * Passes its url and the name "updates" to the AbstractDataRowModel constructor.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class UpdatesModel extends AbstractDataRowModel {
	public UpdatesModel(String url) throws Exception {
		super(url, "updates");
	}
}
