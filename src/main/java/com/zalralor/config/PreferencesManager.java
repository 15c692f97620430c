/*
 * Stores flags and strings in the private "prefs" file, which is fetched on every call. Unset
 * booleans read false and unset strings read null. commit writes synchronously, on the calling
 * thread, before returning.
 */
package com.zalralor.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalralor.helpers.App;

public final class PreferencesManager {
	public static final String TAG = PreferencesManager.class.getName();

	private static final PreferencesManager INSTANCE = new PreferencesManager();

	public static PreferencesManager get() {
		return INSTANCE;
	}

	private SharedPreferences prefs() {
		return App.get().getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public void setBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public String getString(String key) {
		return prefs().getString(key, null);
	}

	public void setString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
