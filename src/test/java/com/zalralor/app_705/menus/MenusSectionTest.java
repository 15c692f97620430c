/*
 * Robolectric tests of MenusSection fed plist files from StubServer. The list shows each item's
 * title, subtitle and price, hides a missing subtitle or image, and shows loaded images or the
 * default image. Tapping an item with a guid opens MenusItemDetail, and a missing file shows the
 * error toast.
 */
package com.zalralor.app_705.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralor.ServerTest;
import com.zalralor.app_705.R;
import com.zalralor.constants.IntentExtras;
import com.zalralor.views.ThreadedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusSectionTest extends ServerTest {
	private static MenusSection open(String file) {
		Intent intent = new Intent().putExtra(IntentExtras.get("url"), "http://localhost:8705/menus/" + file);
		return Robolectric.buildActivity(MenusSection.class, intent).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ImageView image(View row) {
		return ((ThreadedImageView) row.findViewById(R.id.image)).getImageView();
	}

	@Test
	public void listsTheSectionsItemsAndOpensATappedOne() throws Exception {
		MenusSection activity = open("section.plist");
		// The list is the first child of the screen's content view, not looked up by id.
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Items arrive in the background, so the test waits until the adapter holds all three
		// before building rows.
		waitFor(() -> list.getAdapter().getCount() == 3);
		// Each row is built with a null convertView, so the three are separate views.
		View[] rows = {list.getAdapter().getView(0, null, list), list.getAdapter().getView(1, null, list), list.getAdapter().getView(2, null, list)};
		assertEquals("Fish Soup|With fresh bread|$7.50", text(rows[0], R.id.title) + "|" + text(rows[0], R.id.subtitle) + "|" + text(rows[0], R.id.price));
		assertEquals(View.GONE, rows[1].findViewById(R.id.subtitle).getVisibility());
		assertEquals(View.GONE, rows[1].findViewById(R.id.image).getVisibility());
		waitFor(() -> image(rows[0]).getDrawable() != null && image(rows[2]).getDrawable() != null);
		// A created-from id of -1 means the drawable was not made from a resource, so it came from
		// loaded bytes; row 2 instead fell back to R.drawable.default_image.
		assertEquals(-1, shadowOf(image(rows[0]).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.default_image, shadowOf(image(rows[2]).getDrawable()).getCreatedFromResId());

		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenusItemDetail.class.getName(), detail.getComponent().getClassName());
		// The guid and title extras are joined with a space so both are checked in one comparison.
		assertEquals("m1 Fish Soup", detail.getStringExtra(IntentExtras.get("guid")) + " " + detail.getStringExtra(IntentExtras.get("title")));
		shadowOf(list).performItemClick(2);
		// getNextStartedActivity has already taken the first intent, so null here means the tap on
		// row 2 started nothing new.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aFailedLoadShowsTheErrorToast() throws Exception {
		MenusSection activity = open("missing.plist");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
	}
}
