/*
 * Shows the title extra both as large text on the window background and, through configActionBar,
 * in the action bar.
 */
package com.zalralor.app_705.menus;

import android.os.Bundle;
import android.widget.TextView;

import com.zalralor.constants.IntentExtras;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.ViewBuilder;

public class MenusItemDetail extends AbstractActivityII {
	public static final String TAG = MenusItemDetail.class.getName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		ViewBuilder.titleText(title, getIntent().getStringExtra(IntentExtras.get("title")));
		setContentView(ViewBuilder.windowBackground(title));
		configActionBar();
	}
}
