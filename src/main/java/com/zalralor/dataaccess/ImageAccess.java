/*
 * Fetches, decodes and optionally rescales images, keeping each success in an unbounded in-memory
 * map until clearCache.
 */
package com.zalralor.dataaccess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;

import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.Strings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageAccess {
	public static final String TAG = ImageAccess.class.getName();

	private static final Map<String, Bitmap> CACHE = new ConcurrentHashMap<String, Bitmap>();

	static Bitmap getBitmap(String url, Point size) {
		// The key joins url and size, for example "a.png@Point(100, 50)", or "a.png@null" when
		// unscaled, so each size of one image is cached separately.
		String key = Strings.build(url, "@", String.valueOf(size));
		Bitmap bitmap = CACHE.get(key);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			byte[] bytes = HttpClient.get().getBinary(url);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null && size != null) {
				// Scales to exactly size.x by size.y, ignoring the aspect ratio.
				bitmap = Bitmap.createScaledBitmap(bitmap, size.x, size.y, true);
			}
		} catch (Exception e) {
			Log.e(TAG, url, e);
		}
		if (bitmap != null) {
			// Failures aren't cached, so the next request downloads again.
			CACHE.put(key, bitmap);
		}
		return bitmap;
	}

	public static void clearCache() {
		CACHE.clear();
	}
}
