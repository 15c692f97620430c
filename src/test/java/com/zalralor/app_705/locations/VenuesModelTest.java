/*
 * Tests that VenuesModel turns the venues array of a property-list dictionary into DataRows in
 * order, drops the phone key, and scales image urls down to the 640 limit while keeping their
 * ratio; bytes that do not parse make the constructor throw.
 */
package com.zalralor.app_705.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.zalralor.models.DataRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VenuesModelTest {
	@Test
	public void keepsVenuesWithoutOmittedKeysAndImagesWithinTheLimit() throws Exception {
		NSDictionary hall = new NSDictionary();
		hall.put("name", "Harbour Hall");
		hall.put("phone", "555-0100");
		hall.put("image", "http://localhost/hall.png?w=2000&h=1000");
		NSDictionary stage = new NSDictionary();
		stage.put("name", "Park Stage");
		stage.put("image", "http://localhost/stage.png?w=300&h=200");
		NSDictionary root = new NSDictionary();
		root.put("venues", new NSArray(hall, stage));

		// The dictionary is written out as XML property-list text and handed over as UTF-8 bytes.
		VenuesModel model = new VenuesModel(root.toXMLPropertyList().getBytes("UTF-8"));

		assertEquals(2, model.getData().size());
		DataRow first = model.getData().get(0);
		assertEquals("Harbour Hall", first.getValue(VenuesModel.NAME));
		assertNull(first.getValue("phone"));
		// 2000 by 1000 exceeds 640, so the width becomes 640 and the height becomes 1000*640/2000
		// = 320.
		assertEquals("http://localhost/hall.png?w=640&h=320", first.getValue(VenuesModel.IMAGE));
		// 300 by 200 already fits within the limit, so the url is left unchanged.
		assertEquals("http://localhost/stage.png?w=300&h=200", model.getData().get(1).getValue(VenuesModel.IMAGE));
	}

	@Test(expected = Exception.class)
	public void unreadableBytesThrow() throws Exception {
		new VenuesModel("not a plist".getBytes("UTF-8"));
	}
}
