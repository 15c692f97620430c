/*
 * Builds a form from a config dictionary, checks what the user typed, and posts it. init must run
 * first: it adds one EditText per configured field and records the field's key at the same index.
 * validateInput and submit then walk keys and inputs in step. Calling init again appends more
 * inputs.
 */
package com.zalralor.app_705.mailinglist;

import android.app.Activity;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.zalralor.app_705.R;
import com.zalralor.config.PreferencesManager;
import com.zalralor.helpers.HttpClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The form: the config's "fields" (of name, email, birthdate), all required, posted to its "url". */
class MailingListHelper {
	public static final String TAG = MailingListHelper.class.getName();

	/**
	 * FIELDS and LABELS are parallel, so a key's index in FIELDS picks its hint: "email" gives
	 * mailing_list_email. A key outside FIELDS makes label throw ArrayIndexOutOfBoundsException.
	 */
	private static final List<String> FIELDS = Arrays.asList("name", "email", "birthdate");
	private static final int[] LABELS = {R.string.mailing_list_name, R.string.mailing_list_email, R.string.mailing_list_birthdate};
	private static final int MIN_AGE = 13;

	private final List<String> keys = new ArrayList<String>();
	private final List<EditText> inputs = new ArrayList<EditText>();
	private String url;

	void init(Activity activity, NSDictionary config, LinearLayout content) {
		url = config.objectForKey("url").toString();
		for (NSObject field : ((NSArray) config.objectForKey("fields")).getArray()) {
			EditText input = new EditText(activity);
			input.setHint(label(field.toString()));
			content.addView(input);
			keys.add(field.toString());
			inputs.add(input);
		}
	}

	private static int label(String key) {
		return LABELS[FIELDS.indexOf(key)];
	}

	private String value(int i) {
		return inputs.get(i).getText().toString().trim();
	}

	/**
	 * 0 when every field is valid, else the label of the first empty or malformed one. A birth date
	 * under 13 years locks the mailing list on this device and returns the COPA message.
	 */
	int validateInput() {
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = value(i);
			// && binds tighter than ||, so an empty value fails any field, and an email value also
			// fails when it doesn't match Android's address pattern.
			if (value.length() == 0 || key.equals("email") && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
				return label(key);
			}
			if (key.equals("birthdate")) {
				SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
				// Strict parsing rejects impossible dates such as 02/30/2000 instead of rolling
				// them into March.
				format.setLenient(false);
				Date birth;
				try {
					birth = format.parse(value);
				} catch (ParseException e) {
					return label(key);
				}
				Calendar thirteenYearsAgo = Calendar.getInstance();
				thirteenYearsAgo.add(Calendar.YEAR, -MIN_AGE);
				// The cut-off is now minus 13 years. A later birth date means under 13. Someone
				// born on that calendar day is parsed as midnight, which is not after the cut-off,
				// so they pass.
				if (birth.after(thirteenYearsAgo.getTime())) {
					PreferencesManager.get().setBoolean("lockMailingList", true);
					return R.string.mailing_list_copa_error_message;
				}
			}
		}
		return 0;
	}

	/**
	 * Sends each key with its trimmed value and doesn't validate, so callers run validateInput
	 * first. The response is decoded in the platform charset, or null comes back when there are no
	 * bytes.
	 */
	String submit() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < keys.size(); i++) {
			params.add(new BasicNameValuePair(keys.get(i), value(i)));
		}
		byte[] answer = HttpClient.get().postRequestGetBytes(url, params);
		return answer == null ? null : new String(answer);
	}
}
