/*
 * Builds namespaced intent extra keys by prefixing a fixed package-style string, and holds the
 * social share action name.
 */
package com.zalralor.constants;

import com.zalralor.helpers.Strings;

public final class IntentExtras {
	public static final String ACTION_SOCIAL_SHARE = "com.zalralor.app_705.SOCIAL_SHARE";
	

	/**
	 * Example: get("id") returns "com.zalralor.application.id".
	 */
	public static String get(String ext) {
		return Strings.build("com.zalralor.application.", ext);
	}
	
}
