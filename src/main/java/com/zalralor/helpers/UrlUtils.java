/*
 * Reads and rewrites the w and h query parameters of image urls with a regex, and appends a
 * parameter when the url lacks it.
 */
package com.zalralor.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Image urls carry their size in the query: ...?w=WIDTH&h=HEIGHT. */
public final class UrlUtils {
	public static final int DEFAULT_SIZE_LIMIT = 640;

	public static String changeDimensions(String url, int width, int height) {
		// Example: "a.png" with 640 and 320 has no '?', so it gains "?w=640", then "&h=320";
		// "a.png?w=2000&h=1000" has both values replaced.
		return setParam(setParam(url, "w", width), "h", height);
	}

	/** The value of the w or h parameter, 0 when the url has none. */
	public static int getDimension(String url, String name) {
		Matcher m = param(url, name);
		// Integer.parseInt throws NumberFormatException when the digits are too large for an int.
		return m.find() ? Integer.parseInt(m.group(2)) : 0;
	}

	private static Matcher param(String url, String name) {
		// The name goes into the pattern unescaped; group 1 keeps the separator and key, and group
		// 2 holds the digits.
		return Pattern.compile(Strings.build("([?&]", name, "=)(\\d+)")).matcher(url);
	}

	private static String setParam(String url, String name, int value) {
		Matcher m = param(url, name);
		if (m.find()) {
			return m.replaceFirst(Strings.build("$1", String.valueOf(value)));
		}
		return Strings.build(url, url.indexOf('?') < 0 ? "?" : "&", name, "=", String.valueOf(value));
	}
}
