/*
 * Drives decoding one frame at a time on the main looper. Each one-shot preview callback hands a
 * single frame to the decode thread. A failure re-arms the callback for the next frame, and a
 * success goes to the activity, so at most one frame is in flight. quitSynchronously must run
 * before the camera is released.
 */
package com.zalralor.browserscanner;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.zalralor.app_705.MoroCaptureActivity;

import java.util.Vector;

public final class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {
	public static final String TAG = CaptureActivityHandler.class.getName();

	private final MoroCaptureActivity activity;
	private final Camera camera;
	private final DecodeThread decodeThread;

	public CaptureActivityHandler(MoroCaptureActivity activity, Camera camera, Vector<BarcodeFormat> formats, ResultPointCallback callback) {
		super(Looper.getMainLooper());
		this.activity = activity;
		this.camera = camera;
		decodeThread = new DecodeThread(activity, formats, null, callback);
		decodeThread.start();
		camera.setOneShotPreviewCallback(this);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Width and height travel as arg1 and arg2, read from the current preview size so the
		// decoder can lay out the YUV bytes.
		decodeThread.getHandler().obtainMessage(DecodeHandler.DECODE, size.width, size.height, data).sendToTarget();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == DecodeHandler.DECODE_SUCCEEDED) {
			activity.handleDecode((Result) message.obj);
		} else if (message.what == DecodeHandler.DECODE_FAILED) {
			camera.setOneShotPreviewCallback(this);
		}
	}

	/** Stops the decode thread, waits for it, and drops the outcomes not yet handled. */
	public void quitSynchronously() {
		Message.obtain(decodeThread.getHandler(), DecodeHandler.QUIT).sendToTarget();
		try {
			// Waits at most half a second, and restores the interrupt flag if interrupted; pausing
			// goes on either way.
			decodeThread.join(500);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Outcomes already queued are removed, so neither handleDecode nor a re-arm runs after the
		// activity has paused.
		removeMessages(DecodeHandler.DECODE_SUCCEEDED);
		removeMessages(DecodeHandler.DECODE_FAILED);
	}
}
