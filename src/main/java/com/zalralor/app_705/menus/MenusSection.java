/*
 * Lists a menu section fetched in the background. onCreate makes the adapter both the list's
 * source and its click handler, then starts a DataThreadNetwork for the url extra with this screen
 * as listener. Both callbacks post their work to the main-looper handler, so the adapter is only
 * updated on the main thread.
 */
package com.zalralor.app_705.menus;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.zalralor.app_705.R;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.DataThreadNetwork;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.ViewBuilder;

public class MenusSection extends AbstractActivityII implements OnNetworkDataListener {
	public static final String TAG = MenusSection.class.getName();

	private MenusSectionListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		setContentView(ViewBuilder.windowBackground(list));
		configActionBar();
		adapter = new MenusSectionListAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);

		String url = getIntent().getStringExtra(IntentExtras.get("url"));
		// The request key is the url's hash code; String.valueOf turns a null url into "null" so
		// hashing can't throw.
		new DataThreadNetwork(url, "MenusSection", this, Integer.valueOf(String.valueOf(url).hashCode()), null).start();
	}

	@Override
	public void onCacheReady(final AbstractDataRowModel model, Integer key, String url, String type, Object arg) {
		handler.post(new Runnable() {
			public void run() {
				adapter.setItems(model.getData());
			}
		});
	}

	@Override
	public void onCacheError(Exception e, Integer key, String url, String type, Object arg) {
		handler.post(new Runnable() {
			public void run() {
				// Any load failure shows a short generic error toast and leaves the list as it
				// was.
				MoroToast.makeText(R.string.error, Toast.LENGTH_SHORT);
			}
		});
	}
}
