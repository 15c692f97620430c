/*
 * Creates named daemon threads without starting them, so callers must call start themselves.
 */
package com.zalralor.helpers;

public final class ThreadFactory {
	/** A daemon thread, so background work never keeps the process alive. */
	public static Thread newThread(Runnable runnable, String name) {
		Thread thread = new Thread(runnable, name);
		thread.setDaemon(true);
		return thread;
	}
}
