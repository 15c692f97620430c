/*
 * Decodes preview frames with ZXing on the looper of the thread that builds it, and reports each
 * outcome to the activity's handler. DECODE makes it decode a frame and QUIT makes it stop its own
 * looper. It replies with DECODE_SUCCEEDED carrying the Result, or DECODE_FAILED carrying null.
 */
package com.zalralor.browserscanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalralor.app_705.MoroCaptureActivity;

import java.util.Hashtable;

final class DecodeHandler extends Handler {
	public static final String TAG = DecodeHandler.class.getName();

	static final int DECODE = 1;
	static final int QUIT = 2;
	static final int DECODE_SUCCEEDED = 3;
	static final int DECODE_FAILED = 4;

	private final MoroCaptureActivity activity;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();

	DecodeHandler(MoroCaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
		this.activity = activity;
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == DECODE) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == QUIT) {
			Looper.myLooper().quit();
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// Decodes the whole frame, with crop origin 0,0 at full size, and without mirroring.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// The reader is reset on every path, so state from one frame can't carry over to the
			// next.
			multiFormatReader.reset();
		}
		Handler handler = activity.getHandler();
		// Null once the activity has paused, so a frame that finishes late is dropped.
		if (handler != null) {
			Message.obtain(handler, result == null ? DECODE_FAILED : DECODE_SUCCEEDED, result).sendToTarget();
		}
	}
}
