/*
 * Rows of the "geofences" array in the plist fetched from url.
 */
package com.zalralor.app_705.geofencing;

import com.zalralor.framework.AbstractDataRowModel;

public class GeoFencingModel extends AbstractDataRowModel {
	public GeoFencingModel(String url) throws Exception {
		super(url, "geofences");
	}
}
