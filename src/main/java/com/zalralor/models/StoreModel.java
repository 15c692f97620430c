/*
 * Passes its url and the name "products" to the AbstractDataRowModel constructor.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class StoreModel extends AbstractDataRowModel {
	public StoreModel(String url) throws Exception {
		super(url, "products");
	}
}
