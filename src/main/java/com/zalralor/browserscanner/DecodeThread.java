/*
 * Runs a dedicated thread with its own Looper that hosts a DecodeHandler, built from barcode
 * decoding hints assembled in the constructor. The caller starts the thread and then calls
 * getHandler. That call blocks on a one-shot latch until run() has created the handler, so
 * messages are posted only once the handler exists. The hints are fixed at construction and handed
 * to the handler unchanged.
 */
package com.zalralor.browserscanner;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.zalralor.app_705.MoroCaptureActivity;
import com.zalralor.helpers.Strings;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

    public static final String TAG = DecodeThread.class.getName();
    public static final String BARCODE_BITMAP = "barcode_bitmap";

    private final MoroCaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints;
    private Handler handler;
    private final CountDownLatch handlerInitLatch;
 
    DecodeThread(MoroCaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet, ResultPointCallback resultPointCallback) {
        super(Strings.build(TAG, "->"));
        this.activity = activity;
        handlerInitLatch = new CountDownLatch(1);

        hints = new Hashtable<DecodeHintType, Object>(3);

        Vector<BarcodeFormat> formats = decodeFormats;
        // A null or empty format list falls back to the union of the 1D, QR Code and Data Matrix
        // formats, so decoding always has some format to try.
        if (formats == null || formats.isEmpty()) {
            formats = new Vector<BarcodeFormat>();
            formats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            formats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            formats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);

        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }

        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * Blocks until run() has counted the latch down. If the waiting thread is interrupted, the
     * exception is swallowed and the field is returned as it is, which may still be null.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {}
        return handler;
    }

    @Override
    public void run() {
        // The Looper must be prepared before the handler is built so the handler binds to this
        // thread's queue; the latch is released only after the field is assigned.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        // Blocks here processing messages until the looper is quit.
        Looper.loop();
    }

}
