/*
 * Static helpers that launch the in-app capture activity for QR scanning and read its answer back.
 * initiateQRCodeScan starts MoroCaptureActivity for a result tagged with REQUEST_CODE.
 * parseActivityResult is meant to be fed the arguments of the caller's onActivityResult, and turns
 * them into an IntentResult only when that same code comes back.
 */
package com.zalralor.browserscanner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalralor.app_705.MoroCaptureActivity;

public final class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String TAG = IntentIntegrator.class.getName();

    public static final String QR_CODE_TYPES = "QR_CODE";

    public static final String ALL_CODE_TYPES = null;


    private IntentIntegrator() {
    }

	public static void initiateQRCodeScan(Context ctx, Activity act)  {

        Intent intent = new Intent(ctx, MoroCaptureActivity.class);
        intent.setAction("com.zalralor.browserscanner.SCAN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("SCAN_FORMATS", QR_CODE_TYPES);
        try {
        	act.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "", e);
        }
	}

	/**
	 * Returns null for any other request code; a non-OK result still yields an IntentResult, with
	 * null contents and format.
	 */
	public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
		IntentResult ir = null;
        if (requestCode == REQUEST_CODE) {
            String contents = null;
            String formatName = null;
            if (resultCode == Activity.RESULT_OK) {
                // The intent is read only on RESULT_OK, so a null intent on a cancelled scan is
                // never touched.
                contents = intent.getStringExtra("SCAN_RESULT");
                formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
            }
            
            ir = new IntentResult(contents, formatName);
		}
		return ir;
    }

    /**
     * Comma-separated format names, in the same style as QR_CODE_TYPES passed as SCAN_FORMATS.
     */
    public static final String ONE_D_CODE_TYPES =
    		"UPC_A,UPC_E,EAN_8,EAN_13,CODE_39,CODE_93,CODE_128";

    public static final String PRODUCT_CODE_TYPES = "UPC_A,UPC_E,EAN_8,EAN_13";

}
