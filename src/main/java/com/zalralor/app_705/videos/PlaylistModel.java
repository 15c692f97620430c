/*
 * Rows of the "videos" array in the plist fetched from url.
 */
package com.zalralor.app_705.videos;

import com.zalralor.framework.AbstractDataRowModel;

public class PlaylistModel extends AbstractDataRowModel {
	public PlaylistModel(String url) throws Exception {
		super(url, "videos");
	}
}
