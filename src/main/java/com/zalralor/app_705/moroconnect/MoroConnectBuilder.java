/*
 * Static helpers that apply fixed colors, text sizes, typefaces, gravity and padding to views that
 * already exist, and return the same view so calls can be chained. A null text is shown as an
 * empty string. actionBar turns off the home, up and logo display, sets the title, styles the
 * custom title view and applies the moro_connect_ab background.
 */
package com.zalralor.app_705.moroconnect;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.zalralor.app_705.R;
import com.zalralor.helpers.App;

public class MoroConnectBuilder {
    public static final String TAG = MoroConnectBuilder.class.getName();

    public static TextView info(TextView txtView, String infoText) {
        txtView.setTextColor(Color.GRAY);
        txtView.setText(infoText == null ? "" : infoText);
        txtView.setTextSize(12.0f);
        txtView.setGravity(Gravity.CENTER_VERTICAL);
        return txtView;
    }

    public static TextView title(TextView txtView, String infoText) {
        txtView.setTextColor(Color.WHITE);
        txtView.setText(infoText == null ? "" : infoText);
        txtView.setTypeface(Typeface.DEFAULT_BOLD);
        txtView.setTextSize(14.0f);
        txtView.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
        txtView.setGravity(Gravity.CENTER_VERTICAL);
        return txtView;
    }

    /**
     * Despite the name, this accepts any TextView. Padding values are in pixels, with extra room
     * on the left.
     */
    public static TextView editText(TextView txtView) {
        txtView.setTextColor(Color.DKGRAY);
        txtView.setBackgroundColor(Color.WHITE);
        txtView.setTextSize(13.0f);
        txtView.setPadding(7, 5, 5, 5);
        txtView.setGravity(Gravity.CENTER_VERTICAL);
        return txtView;
    }

    public static TextView titleText(TextView txtView, String titleText) {
        txtView.setTextColor(Color.WHITE);
        txtView.setTypeface(Typeface.DEFAULT_BOLD);
        txtView.setText(titleText == null ? "" : titleText);
        txtView.setTextSize(16.0f);
        return txtView;
    }

    /**
     * Gives the wrapper a dark-gray rectangle background with a 10-pixel corner radius and 15
     * pixels of padding on every side.
     */
    public static RelativeLayout progress(RelativeLayout progressWrapper) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.DKGRAY);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10.0f);
        progressWrapper.setBackgroundDrawable(gd);
        progressWrapper.setPadding(15, 15, 15, 15);
        return progressWrapper;
    }
    
    public static TextView actionBarText(TextView txtView){
        txtView.setTypeface(Typeface.DEFAULT_BOLD);
        txtView.setTextSize(14);
        txtView.setTextColor(Color.WHITE);
        txtView.setGravity(Gravity.LEFT);
        txtView.setGravity(Gravity.CENTER_VERTICAL);
        txtView.setPadding(10, 0, 0, 0);    	
    	return txtView;
    }
       
    
    /**
     * Returns null when there is no action bar, so getSupportActionBar() can be passed in
     * directly. A non-null titleView must be a TextView, or the cast fails.
     */
    public static ActionBar actionBar(ActionBar actionBar, View titleView, String title) {
    	if (actionBar == null)
    		return null;
    	actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(title);
        if (titleView!=null)
        	actionBarText((TextView)titleView);
        // The background drawable is loaded through the application context on every call.
        Drawable bg = App.get().getResources().getDrawable(R.drawable.moro_connect_ab);
        actionBar.setBackgroundDrawable(bg);
        return actionBar;
    }
}
