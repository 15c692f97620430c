/*
 * Adapter for galleries that builds every item view through the subclass's makeImageView and never
 * recycles convertView. It also holds the scale type that subclasses should apply and the view
 * that is currently shown.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalralor.dataaccess.BitmapManager;

public abstract class AbstractGalleryAdapter extends AbstractListAdapter {
	public static final String TAG = AbstractGalleryAdapter.class.getName();

	protected ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
	private AbstractGalleryImageView currentView;

	protected AbstractGalleryAdapter(Activity activity) {
		super(activity);
		// Each adapter gets its own BitmapManager, named after the concrete subclass.
		bitmapMgr = new BitmapManager(getClass().getSimpleName());
	}

	protected abstract AbstractGalleryImageView makeImageView(int position);

	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	public AbstractGalleryImageView getCurrentView() {
		return currentView;
	}

	public void setCurrentView(AbstractGalleryImageView currentView) {
		this.currentView = currentView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a fresh view is built on every call, even for positions
		// already shown.
		return makeImageView(position);
	}
}
