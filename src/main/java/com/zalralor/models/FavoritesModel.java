/*
 * Passes its url and the name "favorites" to the AbstractDataRowModel constructor.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class FavoritesModel extends AbstractDataRowModel {
	public FavoritesModel(String url) throws Exception {
		super(url, "favorites");
	}
}
