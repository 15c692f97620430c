/*
 * Base for Robolectric tests that need StubServer. It starts the server once per test class on
 * StubServer.PORT, and waitFor polls a condition while pumping the main looper.
 */
package com.zalralor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;

import java.util.concurrent.Callable;

import stubs.StubServer;

/** Tests whose jobs reach the server's stand-in, on this machine. */
public abstract class ServerTest {
	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start(StubServer.PORT);
	}

	/** Lets background threads work and runs what they post to the UI thread, until condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls every 20 ms for up to 10 seconds; the condition is checked before the deadline, so
		// one that is already true returns at once.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			// Idling the main looper runs whatever background threads have posted to it; without
			// this, conditions that depend on UI-thread work would never become true.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
