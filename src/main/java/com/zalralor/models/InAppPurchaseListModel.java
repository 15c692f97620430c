/*
 * Passes the url and the name "products" to AbstractDataRowModel, letting any exception from it
 * reach the caller.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class InAppPurchaseListModel extends AbstractDataRowModel {
	public InAppPurchaseListModel(String url) throws Exception {
		super(url, "products");
	}
}
