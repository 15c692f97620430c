/*
 * Base adapter that backs a list with DataRows: count, item and id all come straight from the
 * items list. setItems swaps that list and tells attached views to redraw. Subclasses supply
 * getView and can use the activity, the inflater and a BitmapManager that they create.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.models.DataRow;

import java.util.ArrayList;
import java.util.List;

/** A list of DataRows; a row's click does nothing unless a subclass overrides onItemClick. */
public abstract class AbstractListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	public static final String TAG = AbstractListAdapter.class.getName();

	/** The side of a row's thumbnail, in pixels. */
	protected static final int AVATAR_MEDIUM = 60;

	protected final Activity activity;
	protected final LayoutInflater mInflater;
	/**
	 * Starts empty, so getCount is 0 before setItems; setItems keeps the caller's own list rather
	 * than a copy.
	 */
	protected List<DataRow> items = new ArrayList<DataRow>();
	protected BitmapManager bitmapMgr;

	protected AbstractListAdapter(Activity activity) {
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	public void setItems(List<DataRow> items) {
		// A null list here makes getCount throw NullPointerException on the next redraw.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever the list is replaced.
		return position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
