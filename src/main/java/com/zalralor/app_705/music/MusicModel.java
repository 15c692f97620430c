/*
 * Rows of the "songs" array in the plist fetched from url.
 */
package com.zalralor.app_705.music;

import com.zalralor.framework.AbstractDataRowModel;

public class MusicModel extends AbstractDataRowModel {
	public MusicModel(String url) throws Exception {
		super(url, "songs");
	}
}
