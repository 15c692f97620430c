/*
 * Shows the name extra as a title over the window background, and listens to the accelerometer
 * only while the screen is in the foreground. The listener is registered in onResume and removed
 * in onPause, so sensor events stop whenever the screen is paused.
 */
package com.zalralor.app_705.home;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zalralor.app_705.moroconnect.MoroConnectSensorListener;
import com.zalralor.constants.IntentExtras;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.ViewBuilder;

public class Home extends AbstractActivityII {
	public static final String TAG = Home.class.getName();

	private SensorManager sensorManager;
	private MoroConnectSensorListener shakeListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		ViewBuilder.titleText(name, getIntent().getStringExtra(IntentExtras.get("name")));
		setContentView(ViewBuilder.windowBackground(name));
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		shakeListener = new MoroConnectSensorListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// SENSOR_DELAY_UI asks for a delivery rate suited to user-interface updates, slower than
		// the game or fastest rates.
		sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(shakeListener);
		super.onPause();
	}
}
