/*
 * Robolectric tests of MoroConnectGallery and of Home's shake handling. Signing in shows one page
 * dot per app, and launching the selected app starts Main with its id, name, tier and splash url.
 * A shake on Home finishes it. Missing, refused, dev and saved credentials each produce a
 * different screen.
 */
package com.zalralor.app_705.moroconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralor.ServerTest;
import com.zalralor.app_705.R;
import com.zalralor.app_705.home.Home;
import com.zalralor.app_705.startup.Main;
import com.zalralor.config.PreferencesManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.views.MoroGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MoroConnectGalleryTest extends ServerTest {
	private static MoroConnectGallery open(String userName, String password) throws Exception {
		Intent intent = new Intent();
		// Credentials go into the intent only for a non-null user name; otherwise the gallery
		// opens with none.
		if (userName != null) {
			intent.putExtra(IntentExtras.get("username"), userName).putExtra(IntentExtras.get("password"), password);
		}
		MoroConnectGallery gallery = Robolectric.buildActivity(MoroConnectGallery.class, intent).setup().get();
		// Waits until the progress wrapper is GONE, so callers get the screen after the account's
		// apps are in.
		waitFor(() -> gallery.findViewById(R.id.progress_wrapper).getVisibility() == View.GONE);
		return gallery;
	}

	private static String text(MoroConnectGallery gallery, int id) {
		return ((TextView) gallery.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheUsersAppsAndLaunchesTheSelectedOne() throws Exception {
		MoroConnectGallery gallery = open("alice@example.org", "secret");
		// Two page dots mean this account has two apps.
		assertEquals(2, ((ViewGroup) gallery.findViewById(R.id.page_control)).getChildCount());
		((MoroGallery) gallery.findViewById(R.id.gallery)).setSelection(1);
		// Waits because the shown name changes to the second app's only after the selection is
		// handled.
		waitFor(() -> text(gallery, R.id.app_name).equals("Summer Tour"));
		gallery.findViewById(R.id.launch_btn).performClick();

		Intent main = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
		// Each extra name is replaced in place by its value from the launch intent, so the array
		// prints the four values in that order.
		String[] extras = {"appId", "name", "tier", "splash_url"};
		for (int i = 0; i < extras.length; i++) {
			extras[i] = main.getStringExtra(IntentExtras.get(extras[i]));
		}
		assertEquals("[102, Summer Tour, silver, http://localhost:8705/images/bg.png]", java.util.Arrays.toString(extras));
	}

	@Test
	public void aShakeOnHomeGoesBack() {
		Main main = Robolectric.buildActivity(Main.class, new Intent().putExtra(IntentExtras.get("name"), "Summer Tour")).setup().get();
		// Home is built from the intent Main started, and only create runs at first, so the
		// accelerometer exists before start and resume register listeners.
		ActivityController<Home> home = Robolectric.buildActivity(Home.class, shadowOf(main).getNextStartedActivity()).create();
		SensorManager sensors = (SensorManager) home.get().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		home.start().resume();
		// Three readings swing the x axis between 10 and -10 with one timestamp, which Home must
		// treat as a shake and then finish.
		for (float x : new float[] {10, -10, 10}) {
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0, 0}).setTimestamp(1).build());
		}
		assertTrue(home.get().isFinishing());
	}

	@Test
	public void noCredentialsDevUsersRefusedLoginsAndSavedCredentials() throws Exception {
		MoroConnectGallery none = open(null, null);
		String noApps = none.getString(R.string.no_apps);
		assertEquals(noApps, text(none, R.id.message));
		// A user name ending in _dev signs in to a dev build, and the saved user name has that
		// suffix stripped.
		assertEquals("Dev Build", text(open("bob@example.org_dev", "devpass"), R.id.app_name));
		assertEquals("bob@example.org", PreferencesManager.get().getString("moro_connect_username"));
		// Opening with no credentials now reuses the saved ones, so the same dev app appears.
		assertEquals("Dev Build", text(open(null, null), R.id.app_name));
		// A wrong password yields the no-apps message, the same as having no credentials at all.
		assertEquals(noApps, text(open("alice@example.org", "wrong"), R.id.message));
	}
}
