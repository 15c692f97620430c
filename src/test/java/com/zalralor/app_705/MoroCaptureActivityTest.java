/*
 * Tests the QR scan round trip. A caller starts the scan through IntentIntegrator,
 * MoroCaptureActivity is built from the intent that was started and fed camera preview frames, and
 * the result it finishes with is parsed back into contents and format. A second test covers
 * parsing of cancelled results and results for other request codes.
 */
package com.zalralor.app_705;

import static com.zalralor.ServerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalralor.browserscanner.IntentIntegrator;
import com.zalralor.browserscanner.IntentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoroCaptureActivityTest {
	@Test
	public void aScannedQrCodeComesBackAsTheResult() throws Exception {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		IntentIntegrator.initiateQRCodeScan(caller, caller);
		Intent scan = shadowOf(caller).getNextStartedActivityForResult().intent;
		MoroCaptureActivity scanner = Robolectric.buildActivity(MoroCaptureActivity.class, scan).setup().get();

		Camera.Size size = scanner.camera.getParameters().getPreviewSize();
		// A frame in the camera's default NV21 layout holds width*height luminance bytes followed
		// by half as many chroma bytes, 1.5 bytes per pixel; for example, 640 by 480 gives 460800
		// bytes, and filling them with 255 makes a blank white frame.
		byte[] blank = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(blank, (byte) 255);
		byte[] frame = blank.clone();
		BitMatrix qr = new QRCodeWriter().encode("https://example.org/menu", BarcodeFormat.QR_CODE, size.width, size.height);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Only the luminance plane is painted, one byte per pixel in row order: dark
				// modules become 0 and light ones stay 255.
				frame[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
			}
		}

		ShadowCamera camera = shadowOf(scanner.camera);
		// The blank frame comes first, so the scanner first sees a frame with no code and has to
		// keep scanning.
		camera.invokePreviewCallback(blank);
		// The device drops a one-shot callback once it has had its frame; the scanner must ask again.
		scanner.camera.setPreviewCallback(null);
		// The QR frame is offered again on every poll until the scanner finishes, because it may
		// not decode the first frame it gets.
		waitFor(() -> {
			camera.invokePreviewCallback(frame);
			return scanner.isFinishing();
		});

		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		// The scanner's own result intent is parsed under the integrator's request code, just as
		// the caller's onActivityResult would receive it.
		IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
		assertEquals("https://example.org/menu", result.getContents());
		assertEquals("QR_CODE", result.getFormatName());
	}

	@Test
	public void cancelledScansHaveNoContentsAndOtherRequestsNoResult() {
		// With RESULT_CANCELED and no data, a result object still comes back but holds nulls; any
		// other request code gives no result at all.
		IntentResult cancelled = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null);
		assertNull(cancelled.getContents());
		assertNull(cancelled.getFormatName());
		assertNull(IntentIntegrator.parseActivityResult(1, Activity.RESULT_OK, new Intent()));
	}
}
