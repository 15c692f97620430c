/*
 * Runs DataThreadNetwork against a local HTTP server on port 8705 with a plist path, a type name
 * and cache key 7, then checks what its listener reported. The load helper starts the thread and
 * joins it, so the callbacks have set the shared model and report fields before any assertion
 * reads them. Each load overwrites those fields, so each assertion checks only the load just
 * before it.
 */
package com.zalralor.dataaccess;

import static org.junit.Assert.assertEquals;

import com.zalralor.ServerTest;
import com.zalralor.app_705.R;
import com.zalralor.app_705.locations.LocationsModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.FileSystemAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

@RunWith(RobolectricTestRunner.class)
public class DataThreadNetworkTest extends ServerTest {
	private static final String BASE = "http://localhost:8705/";

	private Object model;
	/**
	 * Holds only the latest outcome: the type and row count on success, or the error text on
	 * failure.
	 */
	private String report;

	private void load(String path, String type) throws Exception {
		DataThreadNetwork thread = new DataThreadNetwork(BASE + path, type, new OnNetworkDataListener() {
			public void onCacheReady(AbstractDataRowModel dataModel, Integer key, String url, String type, Object arg) {
				model = dataModel;
				report = type + " ready " + dataModel.getData().size();
			}

			public void onCacheError(Exception e, Integer key, String url, String type, Object arg) {
				report = e.getMessage() + " " + url + " " + type;
			}
		}, 7, null);
		thread.start();
		// Without this join the assertions could read report before a callback has set it.
		thread.join();
	}

	@Test
	public void typedDataIsBuiltCachedAndReported() throws Exception {
		load("menus/section.plist", "MenusSection");
		assertEquals("MenusSection ready 3", report);
		// Key 7, given to the thread, is the name of the cache file, which holds the serialized
		// model.
		ObjectInputStream cached = new ObjectInputStream(new FileInputStream(new File(FileSystemAccessor.get().getCacheDir(), "7")));
		assertEquals("Fish Soup", ((AbstractDataRowModel) cached.readObject()).getData().get(0).getValue(R.string.K_NAME));
		cached.close();

		load("locations.plist", "LocationsDetail");
		assertEquals("LocationsDetail ready 2", report);
		assertEquals(LocationsModel.class, model.getClass());
	}

	@Test
	public void unknownTypesEmptyListsAndFailedFetchesAreErrors() throws Exception {
		load("menus/section.plist", "NoSuchType");
		assertEquals("DataModel is Null 7 7", report);
		load("menus/empty.plist", "MenusSection");
		assertEquals("Zero Records 7 7", report);
		load("menus/missing.plist", "MenusSection");
		// Only the text after the first space is compared, so the start of the error message goes
		// unchecked.
		assertEquals(BASE + "menus/missing.plist MenusSection", report.substring(report.indexOf(' ') + 1));
	}
}
