/*
 * Small checks: blank strings, empty lists, "true" text, and whether a connected active network
 * exists, read through the application's ConnectivityManager.
 */
package com.zalralor.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public final class Utils {
	public static boolean isEmpty(String s) {
		// A whitespace-only string also counts as empty.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isTrue(String s) {
		// Only "true" in any letter case gives true; null and any other text give false.
		return Boolean.parseBoolean(s);
	}

	public static boolean isNetworkUp() {
		ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
