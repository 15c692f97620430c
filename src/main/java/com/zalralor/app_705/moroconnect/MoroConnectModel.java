/*
 * Parses a binary property-list response into data rows taken from its "apps" array, dropping the
 * gloss_effect key. It exposes the column keys the gallery reads as string-resource ids.
 */
package com.zalralor.app_705.moroconnect;

import com.zalralor.app_705.R;
import com.zalralor.framework.AbstractDataRowModel;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.util.Arrays;
import java.util.List;

class MoroConnectModel extends AbstractDataRowModel {
	private static final long serialVersionUID = 1L;
	static final String TAG = MoroConnectModel.class.getName();
	
	static final int NAME = R.string.K_NAME;
    static final int TIER = R.string.K_TIER;
    static final int LOADER_IMG = R.string.K_LOADER_IMG;
	static final int ICON_IMG = R.string.K_ICON_IMG;
	static final int ID = R.string.K_ID;
	
	private List<String> omittedKeys = Arrays.asList("gloss_effect");
	
	/**
	 * The root must be a dictionary. Parse and cast failures are thrown, and the gallery turns
	 * them into its error screen.
	 */
	MoroConnectModel(byte[] bytes) throws Exception {
		NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(bytes);
		parseSimpleList(rootDict, "apps", omittedKeys);
	}
}
