/*
 * Forwards the launch to Home with every extra of the launching intent, then finishes so back
 * doesn't return here.
 */
package com.zalralor.app_705.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalralor.app_705.home.Home;

public class Main extends Activity {
	public static final String TAG = Main.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Home.class).putExtras(getIntent()));
		finish();
	}
}
