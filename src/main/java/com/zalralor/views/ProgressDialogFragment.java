/*
 * Dialog fragment that shows a spinning progress dialog with the message given at construction.
 */
package com.zalralor.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
	public static final String TAG = ProgressDialogFragment.class.getName();

	private final String message;

	public ProgressDialogFragment(String message) {
		this.message = message;
		// Back presses and outside taps cannot dismiss it, so the code that shows it must also
		// dismiss it.
		setCancelable(false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(message);
		// Indeterminate, so the dialog spins without showing any amount of progress.
		dialog.setIndeterminate(true);
		return dialog;
	}
}
