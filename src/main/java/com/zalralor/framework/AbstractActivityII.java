/*
 * Base for screens. It gives each screen the config and preference singletons and a main-looper
 * handler that background callbacks post to. initBackground looks up a view, so subclasses call it
 * after setContentView.
 */
package com.zalralor.framework;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zalralor.app_705.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.config.PreferencesManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.helpers.Utils;

public abstract class AbstractActivityII extends SherlockFragmentActivity {
	public static final String TAG = AbstractActivityII.class.getName();

	protected final ConfigManager confMan = ConfigManager.get();
	protected final PreferencesManager prefMan = PreferencesManager.get();
	protected final Handler handler = new Handler(Looper.getMainLooper());

	/** Titles the action bar with the title extra, when the screen was given one. */
	protected void configActionBar() {
		String title = getIntent().getStringExtra(IntentExtras.get("title"));
		if (title != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	/**
	 * Does nothing unless the layout has R.id.background_image and a subclass returns a non-empty
	 * url. The base url is null, so by default no background loads.
	 */
	protected void initBackground() {
		ImageView background = (ImageView) findViewById(R.id.background_image);
		if (background != null && hasBackgroundImage()) {
			background.setVisibility(View.VISIBLE);
			new BitmapManager(TAG).loadBitmap(new BitmapManager.Parameters(getBackgroundImageUrl(), background));
		}
	}

	protected boolean hasBackgroundImage() {
		return !Utils.isEmpty(getBackgroundImageUrl());
	}

	protected String getBackgroundImageUrl() {
		return null;
	}
}
