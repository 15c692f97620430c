/*
 * Builds a venue data model from raw property-list bytes: the constructor parses them into a root
 * dictionary, hands its "venues" entry and the five omittedKeys names to the inherited
 * parseSimpleList, then caps the IMAGE field against UrlUtils.DEFAULT_SIZE_LIMIT.
 */
package com.zalralor.app_705.locations;

import com.zalralor.app_705.R;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.UrlUtils;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.util.Arrays;
import java.util.List;

public class VenuesModel extends AbstractDataRowModel {
	/**
	 * These field keys are string resource ids; IMAGE is the key handed to ensureMaxImageSize
	 * below.
	 */
	public static final int		ID				= R.string.K_ID;
	public static final int		IMAGE			= R.string.K_IMAGE;
	public static final int		NAME			= R.string.K_NAME;
	public static final int		LAT				= R.string.K_GEOLAT;
	public static final int		LON				= R.string.K_GEOLONG;
	
	private static final long		serialVersionUID	= 1L;
	public static final String		TAG				= VenuesModel.class.getName();
	
	private List<String>			omittedKeys			= Arrays.asList("address", "city", "state", "zip", "phone");
	
	public VenuesModel(byte[] xml) throws Exception{
		// The cast throws if the plist root is not a dictionary, and that error propagates through
		// the constructor's throws Exception.
		NSDictionary rootDict = (NSDictionary)PropertyListParser.parse(xml);
		
		parseSimpleList(rootDict, "venues", omittedKeys);
		
		// limit image size
		ensureMaxImageSize(IMAGE, UrlUtils.DEFAULT_SIZE_LIMIT);
	}
}
