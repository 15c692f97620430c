/*
 * Static helpers that style views with ThemeManager colors and return the same view for chaining:
 * background, button text and click action, title and info text, and list rows whose odd positions
 * are dimmed.
 */
package com.zalralor.helpers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zalralor.app_705.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.views.MoroButton;

public final class ViewBuilder {
	public static final String TAG = ViewBuilder.class.getName();

	public static View windowBackground(View view) {
		view.setBackgroundColor(ThemeManager.get().getColor(R.string.K_BG_COLOR));
		return view;
	}

	/**
	 * The Runnable runs on every click; a null one throws only when the button is clicked.
	 */
	public static MoroButton button(MoroButton button, String text, final Runnable onClick) {
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClick.run();
			}
		});
		return button;
	}

	public static TextView titleText(TextView txtView, String text) {
		txtView.setText(text == null ? "" : text);
		// Title and info text take different theme colors, and bold 16 versus plain 13 sizes, so
		// the two levels stand apart.
		txtView.setTextColor(ThemeManager.get().getColor(R.string.K_TEXT_COLOR));
		txtView.setTypeface(Typeface.DEFAULT_BOLD);
		txtView.setTextSize(16.0f);
		return txtView;
	}

	public static TextView infoText(TextView txtView, String text, boolean singleLine) {
		txtView.setText(text == null ? "" : text);
		txtView.setTextColor(ThemeManager.get().getColor(R.string.K_ALT_TEXT_COLOR));
		txtView.setTextSize(13.0f);
		txtView.setSingleLine(singleLine);
		return txtView;
	}

	/**
	 * Rows 1, 3, 5 and so on get their background at alpha 200 of 255, so neighbouring rows
	 * differ.
	 */
	public static View listViewRow(View row, int position) {
		windowBackground(row);
		if (position % 2 == 1) {
			// The background is the color drawable set just above, so it is never null here.
			row.getBackground().setAlpha(200);
		}
		return row;
	}
}
