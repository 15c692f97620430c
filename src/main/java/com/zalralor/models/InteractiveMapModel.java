/*
 * Passes its url and the name "pins" to the AbstractDataRowModel constructor, which may throw.
 */
package com.zalralor.models;

import com.zalralor.framework.AbstractDataRowModel;

public class InteractiveMapModel extends AbstractDataRowModel {
	public InteractiveMapModel(String url) throws Exception {
		super(url, "pins");
	}
}
