/*
 * Application subclass that stores itself in a static field in onCreate, so helpers can reach a
 * Context through get(); get returns null before that runs.
 */
package com.zalralor.helpers;

import android.app.Application;

public class App extends Application {
	public static final String TAG = App.class.getName();

	private static App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static App get() {
		return instance;
	}
}
