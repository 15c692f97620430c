package com.zalralor.config;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.zalralor.app_705.R;
import com.zalralor.helpers.App;

public final class ThemeManager {
	public static final String TAG = ThemeManager.class.getName();

	public static final DrawableFactory FACTORY = new DrawableFactory();

	private static final ThemeManager INSTANCE = new ThemeManager();

	public static ThemeManager get() {
		return INSTANCE;
	}

	/**
	 * Looks up the key inside the config's K_THEME dictionary; a missing theme or a missing key
	 * gives null.
	 */
	private String value(int keyResId) {
		NSDictionary theme = ConfigManager.get().getData(R.string.K_THEME);
		NSObject value = theme == null ? null : theme.objectForKey(App.get().getString(keyResId));
		return value == null ? null : value.toString();
	}

	/** The theme's colour, or white when the theme has none. */
	public int getColor(int keyResId) {
		String color = value(keyResId);
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException on anything it can't parse.
		return color == null ? Color.WHITE : Color.parseColor(color);
	}

	public String getBackgroundUrl(int keyResId) {
		return value(keyResId);
	}

	public static final class DrawableFactory {
		public Drawable newSemiTransparentDrawable() {
			// Black with alpha 0x99, which is 153 of 255 or about 60% opaque; each call returns a
			// new drawable.
			return new ColorDrawable(0x99000000);
		}
	}
}
