/*
 * Holds a list of string-keyed rows built from a plist. Subclasses either pass a url and an array
 * key to the fetching constructor, or use the empty constructor and call parseSimpleList
 * themselves. ensureMaxImageSize can then rewrite the image urls in the parsed rows.
 */
package com.zalralor.framework;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;
import com.zalralor.helpers.App;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.UrlUtils;
import com.zalralor.models.DataRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A list of DataRows parsed from a plist. */
public abstract class AbstractDataRowModel implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String TAG = AbstractDataRowModel.class.getName();

	/**
	 * getData returns this list itself, not a copy, so callers' changes alter the model.
	 */
	protected List<DataRow> data = new ArrayList<DataRow>();

	protected AbstractDataRowModel() {
	}

	/** Fetches the plist at url and parses the list under listKey, keeping every key. */
	protected AbstractDataRowModel(String url, String listKey) throws Exception {
		// The plist root must be a dictionary; download, parse and cast failures all surface as
		// the constructor's Exception.
		NSDictionary rootDict = (NSDictionary) PropertyListParser.parse(HttpClient.get().getBinary(url));
		parseSimpleList(rootDict, listKey, Collections.<String>emptyList());
	}

	/** Adds a row for each dictionary in the root's array under listKey, without the omitted keys. */
	protected void parseSimpleList(NSDictionary root, String listKey, List<String> omittedKeys) {
		NSArray list = (NSArray) root.objectForKey(listKey);
		// A missing key leaves the model empty rather than failing.
		if (list == null) {
			return;
		}
		for (NSObject item : list.getArray()) {
			DataRow row = new DataRow();
			// Every item must be a dictionary, and each value is stored as its toString form, so
			// nested values become text.
			for (Map.Entry<String, NSObject> entry : ((NSDictionary) item).entrySet()) {
				if (!omittedKeys.contains(entry.getKey())) {
					row.addValue(entry.getKey(), entry.getValue().toString());
				}
			}
			data.add(row);
		}
	}

	/** Scales the w and h of each row's image url down, keeping their ratio, until neither passes limit. */
	protected void ensureMaxImageSize(int keyResId, int limit) {
		String key = App.get().getString(keyResId);
		for (DataRow row : data) {
			String url = row.getValue(key);
			if (url == null) {
				continue;
			}
			int width = UrlUtils.getDimension(url, "w");
			int height = UrlUtils.getDimension(url, "h");
			int largest = Math.max(width, height);
			if (largest > limit) {
				// Example: w 1200, h 800 and limit 600 give largest 1200, so 1200*600/1200 = 600
				// and 800*600/1200 = 400. Integer division rounds down.
				row.addValue(key, UrlUtils.changeDimensions(url, width * limit / largest, height * limit / largest));
			}
		}
	}

	public List<DataRow> getData() {
		return data;
	}

	/** Whether an empty model still counts as ready; none does unless a model says so. */
	public boolean isDataReadyForced() {
		return false;
	}
}
