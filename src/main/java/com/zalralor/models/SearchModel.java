/*
 * Passes its url and the name "results" to the AbstractDataRowModel constructor.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class SearchModel extends AbstractDataRowModel {
	public SearchModel(String url) throws Exception {
		super(url, "results");
	}
}
