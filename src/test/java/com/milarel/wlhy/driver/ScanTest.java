/*
 * Exercises the QR scanner from end to end under Robolectric. A helper grants the camera
 * permission, registers a back-facing camera, opens the scan screen from the main tab and feeds
 * its preview one synthetic frame that carries a QR code. It then returns the intent the scanner
 * started. The tests use it to check three outcomes: a shipper code opens the shipper page, a
 * scan-only demand can be taken only when reached by scanning, and an unknown demand id lands on
 * the failure screen.
 */
package com.milarel.wlhy.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.milarel.wlhy.driver.ui.activity.MainActivity;
import com.milarel.wlhy.driver.ui.activity.OwnerDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.QrFailedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ScanTest extends OrdersTestBase {

    /** Taps scan on the main screen and shows the camera a QR code with the text; returns what the scanner opened. */
    private Intent scan(String code) throws Exception {
        // The permission and a back-facing camera at index 0 are set up before any screen opens,
        // so both already exist when the scan screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Activity main = open(intent(MainActivity.class));
        click(main, R.id.main_tab_scan);
        Activity scanner = open(nextStarted(main));
        SurfaceView preview = scanner.findViewById(R.id.capture_preview);
        // The fake surface holder fires no callbacks by itself, so each registered callback is
        // told the surface was created before the scanner's camera is read.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(shadowOf(preview).getFakeSurfaceHolder());
        }
        // Reads the scanner's private field by its exact name; renaming that field breaks this
        // helper.
        Field field = scanner.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn at exactly the preview size, so each matrix cell maps to one luma byte
        // of the frame.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // A 4:2:0 frame is width*height luma bytes plus half as many chroma bytes; a 640x480
        // preview gives 307200 + 153600 = 460800. Filling with 128 leaves the chroma neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is drawn: dark modules become 0 and light ones 255.
                frame[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Gives decoding and the following screen start 1.5 s to finish before the started intent
        // is read.
        Launch.idle(1500);
        return nextStarted(scanner);
    }

    @Test
    public void aScannedShipperCodeOpensTheShipper() throws Exception {
        logIn();
        Intent owner = scan("https://example.com/qr?companyId=co1");
        assertEquals(OwnerDetailActivity.class.getName(), owner.getComponent().getClassName());
        Activity page = open(owner);
        assertTrue(texts(page.findViewById(android.R.id.content)).contains("晋运煤业有限公司"));
    }

    @Test
    public void aScanOnlyOfferIsTakenByScanningAndAnUnknownCodeFails() throws Exception {
        logIn();
        // Flags the first demand record as scan-only before its detail screen loads it.
        server.records("demand").get(0).put("scanOnly", 1);
        Activity listed = open(intent(DemandDetailActivity.class).putExtra("orderId", "b1"));
        // Opened directly by id, a scan-only offer keeps its commit button disabled and shows the
        // scan-only label.
        assertFalse(listed.findViewById(R.id.commit_btn).isEnabled());
        assertEquals("只允许扫描接单", ((TextView) listed.findViewById(R.id.commit_btn)).getText());

        Intent scanned = scan("https://example.com/qr?demandId=b1");
        assertEquals(DemandDetailActivity.class.getName(), scanned.getComponent().getClassName());
        // The extra "type" of 1 is what marks the detail screen as reached by a scan, which
        // enables the commit button.
        assertEquals(1, scanned.getIntExtra("type", 0));
        assertTrue(open(scanned).findViewById(R.id.commit_btn).isEnabled());

        // "zz" matches no demand record, so the scanner opens the failure screen instead.
        assertEquals(QrFailedActivity.class.getName(), scan("https://example.com/qr?demandId=zz").getComponent().getClassName());
    }
}
