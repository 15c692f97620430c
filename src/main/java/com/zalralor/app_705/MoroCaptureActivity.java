/*
 * Runs a camera barcode scan and returns the decoded text to the caller. onCreate reads the wanted
 * formats from the intent. onResume opens the camera and builds a CaptureActivityHandler, which
 * passes preview frames to a decode thread and calls handleDecode when one succeeds. onPause tears
 * both down, handler first. The result goes back with RESULT_OK as SCAN_RESULT and
 * SCAN_RESULT_FORMAT extras.
 */
package com.zalralor.app_705;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.zalralor.browserscanner.CaptureActivityHandler;

import java.util.Vector;

public class MoroCaptureActivity extends Activity implements ResultPointCallback {
	public static final String TAG = MoroCaptureActivity.class.getName();

	private final Vector<BarcodeFormat> formats = new Vector<BarcodeFormat>();
	private SurfaceView preview;
	private CaptureActivityHandler handler;
	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preview = new SurfaceView(this);
		setContentView(preview);
		String scanFormats = getIntent().getStringExtra("SCAN_FORMATS");
		if (scanFormats != null) {
			for (String format : scanFormats.split(",")) {
				// Each comma-separated name must match a BarcodeFormat constant once trimmed, such
				// as "QR_CODE, EAN_13"; any other name makes valueOf throw
				// IllegalArgumentException.
				formats.add(BarcodeFormat.valueOf(format.trim()));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(preview.getHolder());
			camera.startPreview();
			handler = new CaptureActivityHandler(this, camera, formats, this);
		} catch (Exception e) {
			Log.e(TAG, "camera", e);
			finish();
		}
	}

	@Override
	protected void onPause() {
		// The handler is stopped and nulled before the camera is released, so getHandler returns
		// null and DecodeHandler drops any frame that finishes late.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	public Handler getHandler() {
		return handler;
	}

	public void handleDecode(Result result) {
		Intent data = new Intent();
		data.putExtra("SCAN_RESULT", result.getText());
		data.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		Log.d(TAG, String.valueOf(point));
	}
}
