/*
 * Logs a user in, fetches the apps the account can reach and shows them in a swipeable gallery
 * with a page indicator. Tapping an app, or pressing launch for the selected one, clears caches
 * and starts Main with that app's id, name, tier and splash URL. Credentials come from intent
 * extras, which are then saved to preferences, or otherwise from values saved earlier. A "_dev"
 * suffix on the username switches to the development base URL. The request and plist parsing run
 * on a worker thread, which hands the result back to the UI thread by posting the dataReady or
 * error Runnable.
 */
package com.zalralor.app_705.moroconnect;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.app_705.R;
import com.zalralor.app_705.startup.Main;
import com.zalralor.constants.IntentExtras;
import com.zalralor.dataaccess.DataAccess;
import com.zalralor.dataaccess.ImageAccess;
import com.zalralor.events.OnItemSelectedAdapter;
import com.zalralor.framework.AbstractGalleryActivity;
import com.zalralor.framework.AbstractGalleryImageView;
import com.zalralor.helpers.HttpClient;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.ThreadFactory;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;
import com.zalralor.views.MoroButton;
import com.zalralor.views.MoroGallery;
import com.zalralor.views.PageControl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MoroConnectGallery extends AbstractGalleryActivity implements AdapterView.OnItemClickListener {
    public static final String TAG = MoroConnectGallery.class.getName();

    // views
    private MoroGallery gallery;
    private RelativeLayout progress;
    private TextView appName;
    private PageControl pageControl;
    private RelativeLayout contentWrapper;

    /**
     * Replaced as a whole by onDataReady on the worker thread. UI callbacks read it only after
     * dataReady has been posted.
     */
    private List<DataRow> items = new ArrayList<DataRow>();
    private MoroConnectModel moroConnectModel;
    /**
     * Set by the selection listener and reset to 0 when nothing is selected; the launch button
     * launches this index.
     */
    private int currentPosition = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Window w = getWindow();
        w.setFormat(PixelFormat.RGBA_8888);        
        setContentView(R.layout.moro_connect_gallery);
 

        MoroConnectBuilder.actionBar(getSupportActionBar(), findViewById(R.id.abs__action_bar_title), getString(R.string.apps));
        this.progress = (RelativeLayout) findViewById(R.id.progress_wrapper);
        MoroConnectBuilder.progress(this.progress);
        this.contentWrapper = (RelativeLayout) findViewById(R.id.content_wrapper);
        this.pageControl = (PageControl) findViewById(R.id.page_control);
        gallery = (MoroGallery) this.findViewById(R.id.gallery);
        gallery.setVisibility(View.VISIBLE);
        gallery.setOnItemClickListener(this);
        gallery.setOnItemSelectedListener(this.new OnAppSelectedListener());
        // galleryAdapter is inherited, and its scale type is set before the gallery gets the
        // adapter.
        galleryAdapter = new MoroConnectGalleryAdapter(this);
        galleryAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
        gallery.setAdapter(galleryAdapter);
        
        MoroButton launchBtn = (MoroButton) findViewById(R.id.launch_btn);
        ViewBuilder.button(launchBtn, getString(R.string.launch_app), new Runnable(){
			@Override
			public void run() {
				launchApp(currentPosition);
			}
        });
        launchBtn.setTint(0xFF401F94);
        
        appName = (TextView) findViewById(R.id.app_name);
        MoroConnectBuilder.titleText(appName, "");
        TextView info = (TextView) findViewById(R.id.info);
        MoroConnectBuilder.info(info, getString(R.string.shake_device));

        // Starts the load. The progress wrapper stays as it is until dataReady or error hides it.
        getApps();
    }

    private void getApps() {
    	String userName;
    	String password;
    	
        // The extras are null when the activity is started without them, for example from a saved
        // login.
        if (this.extras == null) {
        	userName = this.prefMan.getString("moro_connect_username");
        	password = this.prefMan.getString("moro_connect_password");
        } else {
        	userName = extras.getString(IntentExtras.get("username"));
	        password = extras.getString(IntentExtras.get("password"));
	        // The suffix is checked only when the username is longer than 4 characters. For
	        // example, "ann_dev" or "ann_DEV" becomes "ann" with the development flag set, while
	        // "_dev" alone is kept as is. The extras must carry a username.
	        String suffix = userName.length() > 4 ? userName.substring(userName.length() - 4) : "";
	        if (suffix.equalsIgnoreCase("_dev")) {
	        	userName = userName.substring(0, userName.length() - 4);
	        	this.prefMan.setBoolean("moro_connect_morodev", true);
	        } else {
	        	this.prefMan.setBoolean("moro_connect_morodev", false);
	        }
        	// The stripped name, password and development flag are saved, so a later start without
        	// extras can reuse them.
        	this.prefMan.setString("moro_connect_username", userName);
        	this.prefMan.setString("moro_connect_password", password);
        }
        
        // Empty credentials go straight to the error screen without any network call.
        if (!Utils.isEmpty(userName) && !Utils.isEmpty(password)) {
	        final List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("email", userName));
			params.add(new BasicNameValuePair("password", password));	
			
	        Thread thread = ThreadFactory.newThread(new Runnable() {            
	            public void run() {
	                HttpClient httpClient = HttpClient.get();
	                // The base URL is picked from the flag saved above and joined with the
	                // moro_connect_url path.
	                String method = prefMan.getBoolean("moro_connect_morodev") ?
	                	Strings.build(new String[]{getString(R.string.base_morodev_url), getString(R.string.moro_connect_url)}) :
	                	Strings.build(new String[]{getString(R.string.base_ssl_url), getString(R.string.moro_connect_url)});
	                byte[] bytes = httpClient.postRequestGetBytes(method, params);
	    			// Any exception while building the model is logged and ends on the error
	    			// screen.
	    			try {
	    				moroConnectModel = new MoroConnectModel(bytes);
	    				onDataReady();
	    			} catch (Exception e) {
	        			Log.e(TAG, "", e);
	    				onDataError();
	    			}
	            }
	        }, Strings.build(new String[]{TAG, "->", "loadWebView()"}));
	        thread.start();
        } else {
        	handler.post(error);
        }

    }

    public void onDataError() {
        this.handler.post(error);
    }    
    
    /**
     * Runs on the worker thread and only posts to the handler. Zero rows show the error screen. A
     * single row counts only if it has a non-empty id, so one row with an empty id also shows the
     * error. Two or more rows are shown whatever their ids.
     */
    public void onDataReady() {
		items = moroConnectModel.getData();
		if (items.size() == 1 && !Utils.isEmpty(items.get(0).getValue(R.string.K_ID)))
			handler.post(dataReady);
		else if (items.size() > 1)
			handler.post(dataReady);
		else
			handler.post(error);
	}
        
    @Override    
    public void onItemClick(AdapterView<?> parent, View view,    
        int position, long id) {
    	launchApp(position);
    }
    
    private class OnAppSelectedListener extends OnItemSelectedAdapter {
    	@Override
    	public void onItemSelected(AdapterView<?> parent, View view,
    			int position, long id) {
    		// Only the first selected view is recorded in the adapter; later selections do not
    		// replace it.
    		if (galleryAdapter.getCurrentView() == null) {
    			galleryAdapter.setCurrentView((AbstractGalleryImageView) view);
    		}

    		currentPosition = position; 
    		pageControl.setCurrentPage(currentPosition);
    		// items must already hold the loaded rows, which dataReady sets before the gallery can
    		// select anything.
    		DataRow app = items.get(position);
			appName.setText(app.getValue(R.string.K_NAME));
    	}

    	@Override
    	public void onNothingSelected(AdapterView<?> parent) {
    		currentPosition = 0;
    	}
    }	
    
    /**
     * Any failure, such as a position outside items, is logged and shown as an error toast instead
     * of ending the activity.
     */
    private void launchApp(int position) {
        try {
    		ImageAccess.clearCache();
    		DataAccess.clearCache();
    		DataRow app = items.get(position);
            Intent intent = new Intent(context, Main.class);
            intent.putExtra(IntentExtras.get("appId"), app.getValue(R.string.K_ID));
            intent.putExtra(IntentExtras.get("name"), app.getValue(R.string.K_NAME));
            intent.putExtra(IntentExtras.get("tier"), app.getValue(R.string.K_TIER));
            intent.putExtra(IntentExtras.get("splash_url"), app.getValue(R.string.K_LOADER_IMG));
            startActivity(intent);
        } catch (Exception ex) {
            Log.e(TAG, "", ex);
            MoroToast.makeText(R.string.error, Toast.LENGTH_SHORT);
        }    	
    }
    
    /**
     * The page control is set up only for two or more apps; with a single app it is left
     * untouched.
     */
    private Runnable dataReady = new Runnable() {
        public void run() {
        	galleryAdapter.setItems(items);
            int totApps = items.size();
            if (totApps > 1) {
				pageControl.setPageCount(totApps);
				pageControl.setCurrentPage(0);
            }
			progress.setVisibility(View.GONE);
			contentWrapper.setVisibility(View.VISIBLE);
        }
    };    
	
    /**
     * Hides the progress wrapper and shows the no_apps message; the content wrapper is left as it
     * was.
     */
    private Runnable error = new Runnable() {
        public void run() {
        	progress.setVisibility(View.GONE);
			TextView message = (TextView) findViewById(R.id.message);
			MoroConnectBuilder.titleText(message, getString(R.string.no_apps));
			message.setVisibility(View.VISIBLE);
        }
    }; 	
}
