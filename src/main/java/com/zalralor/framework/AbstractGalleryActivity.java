/*
 * Base for gallery screens: on creation it keeps the launching intent's extras, next to a context
 * and a gallery adapter for subclasses to use.
 */
package com.zalralor.framework;

import android.content.Context;
import android.os.Bundle;

public abstract class AbstractGalleryActivity extends AbstractActivityII {
	public static final String TAG = AbstractGalleryActivity.class.getName();

	protected final Context context = this;
	protected Bundle extras;
	protected AbstractGalleryAdapter galleryAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the launching intent carries no extras, so subclasses must check before
		// reading from it.
		extras = getIntent().getExtras();
	}
}
