/*
 * Holds a scan's decoded text and its format name, both fixed; only this package can create one.
 */
package com.zalralor.browserscanner;

public final class IntentResult {
	private final String contents;
	private final String formatName;

	IntentResult(String contents, String formatName) {
		this.contents = contents;
		this.formatName = formatName;
	}

	public String getContents() {
		return contents;
	}

	public String getFormatName() {
		return formatName;
	}
}
