/*
 * Shows toasts from string resources through the application context, so callers need no Activity;
 * Toast needs a thread with a Looper, usually the UI thread.
 */
package com.zalralor.helpers;

import android.widget.Toast;

public final class MoroToast {
	public static void makeText(int resId, int duration) {
		Toast.makeText(App.get(), resId, duration).show();
	}

	/** The same toast; the last number is the caller's own tag and changes nothing in it. */
	public static void makeText(int resId, int duration, int tag) {
		makeText(resId, duration);
	}
}
