/*
 * Robolectric tests of the MailingList form against StubServer. A valid submit posts the three
 * fields and closes the screen with a success toast, and a failed post leaves the form open with
 * an error toast. Bad email or birthdate fields are reported by toast, a child's birthdate hides
 * the form on every later opening too, and opening while offline warns.
 */
package com.zalralor.app_705.mailinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.zalralor.ServerTest;
import com.zalralor.app_705.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MailingListTest extends ServerTest {
	private static MailingList open() {
		return Robolectric.buildActivity(MailingList.class).setup().get();
	}

	/**
	 * Fills the EditTexts of the content layout in child order, so values must follow the form's
	 * field order, then clicks submit.
	 */
	private static void submit(MailingList activity, String... values) {
		LinearLayout content = (LinearLayout) activity.findViewById(R.id.mailing_list_content);
		for (int i = 0; i < values.length; i++) {
			((EditText) content.getChildAt(i)).setText(values[i]);
		}
		activity.findViewById(R.id.submit_button).performClick();
	}

	private static void assertToast(int resId) {
		assertEquals(App.get().getString(resId), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aValidFormIsPostedAndTheScreenCloses() throws Exception {
		MailingList activity = open();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.background_image_overlay).getVisibility());
		// The birthdate is month/day/year, the same MM/dd/yyyy form the child case below builds.
		submit(activity, "Ann Lee", "ann@example.org", "04/02/1990");
		waitFor(() -> activity.isFinishing());
		assertToast(R.string.feedback_submitted);
		// The last entry StubServer recorded is this submission, and its printed form shows all
		// three fields with their typed values.
		Map<String, String> posted = StubServer.MAILING_LIST.get(StubServer.MAILING_LIST.size() - 1);
		assertEquals("{name=Ann Lee, email=ann@example.org, birthdate=04/02/1990}", posted.toString());
	}

	@Test
	public void aFailedPostKeepsTheForm() throws Exception {
		// The url is swapped before the screen opens and restored right after, so later tests see
		// the real one; the failure that follows shows the activity posts to the url it read at
		// opening.
		NSDictionary config = ConfigManager.get().getData(R.string.K_MAILING_LIST);
		// put returns the previous value, which is kept here for restoring.
		NSObject url = config.put("url", "http://localhost:8705/none");
		MailingList activity = open();
		config.put("url", url);
		submit(activity, "Ann Lee", "ann@example.org", "04/02/1990");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertToast(R.string.error);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void badFieldsAreNamedAndAChildLocksTheDevice() {
		MailingList activity = open();
		// An empty email and one with nothing after the @ both name the email field; 13/45 is no
		// valid month and day, so it names the birthdate.
		submit(activity, "Ann Lee", "", "04/02/1990");
		assertToast(R.string.mailing_list_email);
		submit(activity, "Ann Lee", "ann@", "04/02/1990");
		assertToast(R.string.mailing_list_email);
		submit(activity, "Ann Lee", "ann@example.org", "13/45/1990");
		assertToast(R.string.mailing_list_birthdate);

		// A birthdate exactly five years back counts as a child: the error message shows and the
		// form's scroll view is gone.
		Calendar fiveYearsAgo = Calendar.getInstance();
		fiveYearsAgo.add(Calendar.YEAR, -5);
		submit(activity, "Kid", "kid@example.org", new SimpleDateFormat("MM/dd/yyyy").format(fiveYearsAgo.getTime()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.error_msg).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.scrollview).getVisibility());
		// A freshly opened screen is locked as well, so the lock outlives the activity that set
		// it.
		assertEquals(View.GONE, open().findViewById(R.id.scrollview).getVisibility());
	}

	@Test
	public void openingOfflineWarns() {
		// With no active network, Utils.isNetworkUp-style checks see the device as offline when
		// the screen opens.
		shadowOf((ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open();
		// Advances the main looper by 600 ms, enough for a toast the activity posts some time
		// after opening.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertToast(R.string.not_available_offline);
	}
}
