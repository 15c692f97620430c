/*
 * Deletes each entry directly under the cache directory; File.delete leaves non-empty
 * subdirectories in place.
 */
package com.zalralor.dataaccess;

import com.zalralor.helpers.FileSystemAccessor;

import java.io.File;

public final class DataAccess {
	public static void clearCache() {
		for (File file : FileSystemAccessor.get().getCacheDir().listFiles()) {
			file.delete();
		}
	}
}
