/*
 * Rows of the "news" array in the plist fetched from url.
 */
package com.zalralor.app_705.news;

import com.zalralor.framework.AbstractDataRowModel;

public class NewsModel extends AbstractDataRowModel {
	public NewsModel(String url) throws Exception {
		super(url, "news");
	}
}
