/*
 * Downloads a binary property list from the given URL as soon as the object is constructed. It
 * turns the dictionary's "items" array into data rows, dropping the price_detail, total_comments
 * and fullsize keys. It then applies the default size limit to thumbnail URLs. The int constants
 * map column names to the string-resource keys the list adapter reads.
 */
package com.zalralor.app_705.menus;

import com.zalralor.app_705.R;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.UrlUtils;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.util.Arrays;
import java.util.List;

public class MenusSectionModel extends AbstractDataRowModel {
	private static final long serialVersionUID = 1L;
	public static final String TAG = MenusSectionModel.class.getName();	
	
	public static final int NAME = R.string.K_NAME;
	public static final int CAPTION = R.string.K_CAPTION;
	public static final int THUMBNAIL = R.string.K_THUMBNAIL;
	public static final int CURRENCY = R.string.K_CURRENCY;
	public static final int PRICE = R.string.K_PRICE;
	public static final int GUID = R.string.K_GUID;

	private List<String> omittedKeys = Arrays.asList("price_detail", "total_comments", "fullsize");
	
	/**
	 * The download is synchronous. The root must be a dictionary, and any fetch, parse or cast
	 * failure is thrown to the caller.
	 */
	public MenusSectionModel(String url) throws Exception {
		HttpClient client = HttpClient.get();		
		byte[] binaryData = client.getBinary(url);										
		NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(binaryData);
		parseSimpleList(rootDict, "items", omittedKeys);
		ensureMaxImageSize(THUMBNAIL, UrlUtils.DEFAULT_SIZE_LIMIT);
	}
}
