/*
 * Binds each menu-section DataRow to a recycled row that shows the name, an optional caption, the
 * currency and price, and a thumbnail loaded in the background. Tapping a row opens
 * MenusItemDetail for that item's guid. getView reuses convertView through a ViewHolder kept in
 * the view's tag. The image-load callback writes an "avatarRetrieved" flag back onto the row, and
 * later rebinds of that row read the flag to decide whether to show the progress state again.
 */
package com.zalralor.app_705.menus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralor.app_705.R;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.BitmapManager;
import com.zalralor.framework.AbstractListAdapter;
import com.zalralor.helpers.App;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;
import com.zalralor.views.ThreadedImageView;

class MenusSectionListAdapter extends AbstractListAdapter {
    static final String TAG = MenusSectionListAdapter.class.getName();

    MenusSectionListAdapter(Activity context) {
		super(context);
		// Each adapter instance gets its own BitmapManager, created with the adapter's simple
		// class name.
		bitmapMgr = new BitmapManager(this.getClass().getSimpleName());
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DataRow row = this.items.get(position);
		ViewHolder holder;
		// The flag lives on the DataRow itself and is set by the load callback below, so it lasts
		// as long as the row object does.
		final boolean avatarRetrieved = Utils.isTrue(row.getValue("avatarRetrieved"));
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.menus_section_row, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.image = (ThreadedImageView) convertView.findViewById(R.id.image);
            // The image view is sized only once, when the row layout is first inflated; recycled
            // views keep their AVATAR_MEDIUM by AVATAR_MEDIUM setup.
            holder.image.init(null, null, Integer.valueOf(AVATAR_MEDIUM), Integer.valueOf(AVATAR_MEDIUM), false);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        	// A recycled view may still show the previous row's bitmap, so the image is hidden and
        	// the progress indicator shown until this row's load finishes; rows loaded before skip
        	// this step.
        	if (!avatarRetrieved){
	        	holder.image.setImageVisible(View.INVISIBLE);
	        	holder.image.setProgressVisibility(View.VISIBLE);
        	}
        }		
		
		String image_url = row.getValue(R.string.K_THUMBNAIL);
		if (!Utils.isEmpty(image_url)) {
			holder.image.setVisibility(View.VISIBLE);
			// A final copy is needed for the callback, because holder is assigned in two branches.
			final ViewHolder viewHolder = holder;
			final BitmapManager.Parameters params = new BitmapManager.Parameters(image_url, holder.image.getImageView());
	        params.size = new Point(AVATAR_MEDIUM, AVATAR_MEDIUM);
	        params.scaleType = ImageView.ScaleType.CENTER_CROP;
	        // On failure the default_image is shown. On the first success the row is flagged, so
	        // its next getView leaves the image visible during reload.
	        params.imageFinished = new Runnable(){
				@Override
				public void run() {
					viewHolder.image.setProgressVisibility(View.INVISIBLE);
					if (!params.success)
						viewHolder.image.getImageView().setImageResource(R.drawable.default_image);
					else if (!avatarRetrieved)
						row.addValue("avatarRetrieved", "true");
				}
	        };
			bitmapMgr.loadBitmap(params);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		ViewBuilder.titleText(holder.title, row.getValue(R.string.K_NAME));		
		String caption = row.getValue(R.string.K_CAPTION);
		if (!Utils.isEmpty(caption)) {
			ViewBuilder.infoText(holder.subtitle, caption, false);
			holder.subtitle.setVisibility(View.VISIBLE);
		} else {
			holder.subtitle.setVisibility(View.GONE);
		}
		// The price text is built from the currency value followed by the price value, then set in
		// bold on the next line.
		ViewBuilder.infoText(holder.price, Strings.build(new String[]{row.getValue(R.string.K_CURRENCY), row.getValue(R.string.K_PRICE)}), false);
		holder.price.setTypeface(Typeface.DEFAULT_BOLD);
		
		return ViewBuilder.listViewRow(convertView, position);
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
		showPreview(position);
	}

	private void showPreview(int position) {
		DataRow row = items.get(position);
        String guid = row.getValue(R.string.K_GUID);
        // Rows without a guid do nothing when clicked.
        if (!Utils.isEmpty(guid)) {
	        Intent intent = new Intent(App.get(), MenusItemDetail.class);
			intent.putExtra(IntentExtras.get("guid"), guid);
			intent.putExtra(IntentExtras.get("title"), row.getValue(R.string.K_NAME));
			activity.startActivity(intent);	
        }
	}
	
	private static class ViewHolder {
		TextView title;
		TextView subtitle;
		TextView price;
		ThreadedImageView image;
	}
}
