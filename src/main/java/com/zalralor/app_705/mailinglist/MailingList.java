/*
 * Shows a mailing-list sign-up form whose fields and validation live in MailingListHelper, which
 * onCreate initialises with the K_MAILING_LIST configuration and the content layout. The submit
 * button runs validateInput on the UI thread; a zero result starts SubmitTask, which calls
 * helper.submit in the background and closes the screen when it returns non-null. The
 * lockMailingList preference, or the COPA error id coming back from validation, replaces the form
 * with an error message instead.
 */
package com.zalralor.app_705.mailinglist;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.app_705.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.views.MoroButton;
import com.zalralor.views.ProgressDialogFragment;

public class MailingList extends AbstractActivityII {
	public static final String TAG = MailingList.class.getName();
	
	private MailingListHelper helper;
	
	public MailingList() {
		super();
		// The helper gets its config and layout only later, in onCreate.
		helper = new MailingListHelper();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailing_list);
		
		configActionBar();
		ViewBuilder.windowBackground(findViewById(R.id.window_container));
		super.initBackground();
		if(hasBackgroundImage()){
			// show semi-transparent overlay if the background image is shown
			ImageView bgImageOverlay = (ImageView)findViewById(R.id.background_image_overlay);
			bgImageOverlay.setVisibility(View.VISIBLE);
			bgImageOverlay.setBackgroundDrawable(ThemeManager.FACTORY.newSemiTransparentDrawable());
		}
		
		
		// setup validation:
		helper.init(this, confMan.getData(R.string.K_MAILING_LIST), (LinearLayout)findViewById(R.id.mailing_list_content));
		
		// The button is wired after helper.init, so its clicks reach an initialised helper.
		createSubmitButton();
		
		
		// The offline toast is checked only when the device is not locked.
		if (prefMan.getBoolean("lockMailingList")) {
			// the mailing list is locked for this device, so we show an error message:
			showCopaErrorMessage();
		}else {
			// warn that the form can't be submitted while offline:
			if(!Utils.isNetworkUp())	showNoNetworkMessage();
		}
	}
	
	/** Create the submit button for this view */
	private void createSubmitButton() {
		MoroButton submitBtn = (MoroButton) findViewById(R.id.submit_button);
		ViewBuilder.button(submitBtn, getString(R.string.submit), new Runnable() {
			@Override
			public void run() {
				// validate input:
				int invalidFldNameResId = helper.validateInput();
				
				// check if resId is COPA error message - if so access has been restricted so show the appropriate message:
				if (invalidFldNameResId == R.string.mailing_list_copa_error_message) {
					showCopaErrorMessage();
				}else {
					// A nonzero id other than the COPA one is the message for the invalid field;
					// zero means every field passed.
					if (invalidFldNameResId != 0) {
						// Show error to user in toast:
						MoroToast.makeText(invalidFldNameResId, Toast.LENGTH_SHORT, 215132);
					} else {
						// perform submit process:
						new SubmitTask().execute();
					}
				}
			}
		});
	}
	
	private class SubmitTask extends AsyncTask<Void, Void, String> {
		private ProgressDialogFragment progressDialog;

		@Override
		protected void onPreExecute() {
        	progressDialog = new ProgressDialogFragment(getString(R.string.submitting_form));
        	progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
		}
		
		@Override
		protected String doInBackground(Void... nones) {
        	// Runs off the UI thread; onPostExecute treats a null return as failure.
        	return helper.submit();
		}
		
		@Override
		protected void onPostExecute(final String result) {
			progressDialog.dismiss();
			// On failure the dialog is dismissed but the activity stays open.
			if (result == null) {
				MoroToast.makeText(R.string.error, Toast.LENGTH_SHORT, 215132);
				return;
			}
			
			MoroToast.makeText(R.string.feedback_submitted, Toast.LENGTH_SHORT, 215132);
			finish();
		}
	}
	
	private void showNoNetworkMessage() {
		// Posted 500 ms later on the inherited handler, so the toast appears after onCreate has
		// returned.
		handler.postDelayed(new Runnable() {
			public void run() {
				MoroToast.makeText(R.string.not_available_offline, Toast.LENGTH_SHORT, 215132);
			}
		}, 500);
	}
	
	private void showCopaErrorMessage() {
		TextView errorMsg = (TextView)findViewById(R.id.error_msg);
		errorMsg.setText(getString(R.string.mailing_list_copa_error_message));
		errorMsg.setTextColor(ThemeManager.get().getColor(R.string.K_ALT_TEXT_COLOR));
		errorMsg.setVisibility(View.VISIBLE);
		
		// Hiding the scrollview makes the message replace the form rather than sit above it.
		findViewById(R.id.background_image_overlay).setVisibility(View.VISIBLE);
		findViewById(R.id.scrollview).setVisibility(View.GONE);
	}

	@Override
	protected String getBackgroundImageUrl() {
		// Supplies this screen's background image URL from the theme's K_MAILING_LIST_BG entry.
		return ThemeManager.get().getBackgroundUrl(R.string.K_MAILING_LIST_BG);
	}
}
