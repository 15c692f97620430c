/*
 * Parses config.plist once, on the first get, and serves top-level dictionaries by a key read from
 * string resources. A parse failure is logged and leaves an empty root, so every lookup then
 * returns null instead of throwing.
 */
package com.zalralor.config;

import android.util.Log;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.zalralor.app_705.R;
import com.zalralor.helpers.App;

/** The app's configuration, shipped as res/raw/config.plist; keys are R.string.K_* names. */
public final class ConfigManager {
	public static final String TAG = ConfigManager.class.getName();

	private static ConfigManager instance;

	private NSDictionary root;

	private ConfigManager() {
		try {
			root = (NSDictionary) PropertyListParser.parse(App.get().getResources().openRawResource(R.raw.config));
		} catch (Exception e) {
			Log.e(TAG, "config.plist", e);
			root = new NSDictionary();
		}
	}

	public static synchronized ConfigManager get() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public NSDictionary getData(int keyResId) {
		// A value under the key that isn't a dictionary throws ClassCastException.
		return (NSDictionary) root.objectForKey(App.get().getString(keyResId));
	}
}
