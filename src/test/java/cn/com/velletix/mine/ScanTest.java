/*
 * Checks the scanner row of the mine tab by feeding camera preview frames into CaptureActivity.
 * frame() builds one NV21 frame at the camera's preview size and can draw a QR code into its luma
 * plane. A blank frame must show no dialog. A coded frame must show its text in a dialog and set
 * RESULT_OK with the text before the positive button finishes the activity. The back button must
 * finish with RESULT_CANCELED.
 */
package cn.com.velletix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zijunlin.Zxing.Demo.CaptureActivity;

import cn.com.velletix.view.Main;
import cn.com.velletix.view.Mine;

public class ScanTest extends MineRowTestBase {

	/** The camera's frames: NV21 of the preview size, with a QR code of text in the Y plane (blank when null). */
	private static byte[] frame(Camera camera, String text) throws Exception {
		Camera.Size size = camera.getParameters().getPreviewSize();
		int w = size.width, h = size.height;
		// NV21 holds w*h luma bytes and then w*h/2 interleaved chroma bytes, e.g. 640x480 gives
		// 307200 + 153600 = 460800.
		byte[] nv21 = new byte[w * h * 3 / 2];
		// Luma 255 makes the frame white and chroma 128 keeps it colourless, so only the drawn
		// code shows up.
		Arrays.fill(nv21, (byte) 255);
		Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
		if (text != null) {
			// The code is a square of side min(w,h), and the UTF-8 hint lets the non-ASCII path
			// text be encoded.
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(w, h), Math.min(w, h),
					Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
			// Dark modules are written as luma 0 at row-major index y*w+x, so the code sits in the
			// frame's top-left square.
			for (int y = 0; y < m.getHeight(); y++)
				for (int x = 0; x < m.getWidth(); x++)
					if (m.get(x, y))
						nv21[y * w + x] = 0;
		}
		return nv21;
	}

	@Test
	public void scanShowsAndReturnsTheCodesText() throws Exception {
		Mine mine = openMineTab();
		CaptureActivity scan = openRow(mine.mine_scan);
		// The camera is taken from the activity's field named camera, so its preview callback can
		// be called directly.
		Camera camera = ReflectionHelpers.getField(scan, "camera");
		shadowOf(camera).invokePreviewCallback(frame(camera, null));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(camera).invokePreviewCallback(frame(camera, "http://tjt.example/活动/112"));
		// Idling the main looper lets the decoded result post its dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("扫描结果", shadowOf(d).getTitle().toString());
		assertEquals("http://tjt.example/活动/112", shadowOf(d).getMessage().toString());
		assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
		assertEquals("http://tjt.example/活动/112", shadowOf(scan).getResultIntent().getStringExtra("result"));
		// The result is set as soon as the code is read, but the activity finishes only after the
		// dialog's positive button.
		assertFalse(scan.isFinishing());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(scan.isFinishing());
	}

	@Test
	public void backClosesTheScanner() {
		Mine mine = openMineTab();
		CaptureActivity scan = openRow(mine.mine_scan);
		find(scan.getWindow().getDecorView(), Main.class).scan_back.performClick();
		assertTrue(scan.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
	}
}
