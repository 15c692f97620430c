/*
 * Serializable map of string keys to string values; a key can also be given as a string resource
 * id, and the text from the application's resources becomes the key.
 */
package com.zalralor.models;

import com.zalralor.helpers.App;

import java.io.Serializable;
import java.util.HashMap;

public class DataRow implements Serializable {
	private static final long serialVersionUID = 1L;

	private final HashMap<String, String> values = new HashMap<String, String>();

	public String getValue(String key) {
		return values.get(key);
	}

	public String getValue(int keyResId) {
		return getValue(App.get().getString(keyResId));
	}

	public void addValue(String key, String value) {
		// A repeated key replaces the old value; getValue returns null for a key never added.
		values.put(key, value);
	}
}
