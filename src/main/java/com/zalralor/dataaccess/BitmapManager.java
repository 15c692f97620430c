/*
 * Each loadBitmap call starts its own thread, named from this manager's name and the url. That
 * thread fetches the image through ImageAccess, then posts the outcome to the main looper, where
 * views may be touched.
 */
package com.zalralor.dataaccess;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;

/** Loads images off the UI thread, through ImageAccess's cache, into image views. */
public class BitmapManager {
	public static final String TAG = BitmapManager.class.getName();

	private final String name;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public BitmapManager(String name) {
		this.name = name;
	}

	public static class Parameters {
		public final String url;
		public final ImageView imageView;
		/**
		 * A null size keeps the decoded size, and a null scaleType leaves the view's own.
		 */
		public Point size;
		public ImageView.ScaleType scaleType;
		public Runnable imageFinished;
		/**
		 * Set on the main thread just before imageFinished runs, so the callback can read whether
		 * an image was applied.
		 */
		public boolean success;

		public Parameters(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}
	}

	public void loadBitmap(final Parameters params) {
		ThreadFactory.newThread(new Runnable() {
			public void run() {
				final Bitmap bitmap = ImageAccess.getBitmap(params.url, params.size);
				handler.post(new Runnable() {
					public void run() {
						params.success = bitmap != null;
						if (params.success) {
							if (params.scaleType != null) {
								params.imageView.setScaleType(params.scaleType);
							}
							params.imageView.setImageBitmap(bitmap);
						}
						// The view is shown even when loading failed, keeping whatever image it
						// already had.
						params.imageView.setVisibility(View.VISIBLE);
						if (params.imageFinished != null) {
							params.imageFinished.run();
						}
					}
				});
			}
		}, Strings.build(name, "->", params.url)).start();
	}
}
