/*
 * Singleton that writes Serializable objects with Java serialization into a data folder under the
 * app's cache directory and reports success as a boolean.
 */
package com.zalralor.helpers;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class FileSystemAccessor {
	public static final String TAG = FileSystemAccessor.class.getName();

	private static final FileSystemAccessor INSTANCE = new FileSystemAccessor();

	public static FileSystemAccessor get() {
		return INSTANCE;
	}

	public File getCacheDir() {
		File dir = new File(App.get().getCacheDir(), "data");
		// The result of mkdirs is ignored; it is false when the folder already exists, which is
		// the usual case.
		dir.mkdirs();
		return dir;
	}

	public boolean putObjectToFile(String name, Serializable obj) {
		try {
			// An existing file with the same name is overwritten, and the stream closes even if
			// writeObject throws.
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(getCacheDir(), name)))) {
				out.writeObject(obj);
			}
			return true;
		} catch (IOException e) {
			// A NotSerializableException is an IOException too, so an object that cannot be
			// serialized also ends here and gives false.
			Log.e(TAG, name, e);
			return false;
		}
	}
}
