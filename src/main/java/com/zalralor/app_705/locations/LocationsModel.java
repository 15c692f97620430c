/*
 * Downloads the bytes at url through HttpClient and passes them unparsed to the VenuesModel
 * constructor, adding nothing else.
 */
package com.zalralor.app_705.locations;

import com.zalralor.helpers.HttpClient;

/** The venues plist fetched from url. */
public class LocationsModel extends VenuesModel {
	private static final long serialVersionUID = 1L;
	public static final String TAG = LocationsModel.class.getName();

	public LocationsModel(String url) throws Exception {
		super(HttpClient.get().getBinary(url));
	}
}
