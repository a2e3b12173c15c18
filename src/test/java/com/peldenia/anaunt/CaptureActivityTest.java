/*
 * Exercises the QR capture screen under Robolectric by opening it from the register screen's scan
 * icon and feeding it a synthetic NV21 preview frame through the shadow camera. The tests then
 * check the toast, the result code, whether the screen finishes, and that the decoded text reaches
 * the recommender field. The camera is read from the activity's declared "camera" field by
 * reflection, and it is null until the camera permission is granted.
 */
package com.peldenia.anaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.peldenia.anaunt.activity.RegisterActivity;
import com.peldenia.anaunt.utils.QrUtils;
import com.peldenia.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

public class CaptureActivityTest extends AppTestCase {
    /**
     * Preview frame size. The NV21 buffer built from it is 640*480 = 307200 luma bytes plus half
     * that again for chroma, 460800 bytes in all.
     */
    private static final int WIDTH = 640, HEIGHT = 480;

    /**
     * Set by scanFromRegister, so it must run before a test hands the capture result back to this
     * screen.
     */
    private RegisterActivity register;

    @Test
    public void frameShowingQrCodeGivesBackItsText() throws Exception {
        CaptureActivity capture = scanFromRegister();
        preview(capture, QrUtils.createQRCode("1", 300));
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertTrue(capture.isFinishing());
        // Robolectric does not deliver results between activities, so capture's result intent is
        // passed to register's result callback by hand, with capture's own starting intent
        // identifying the request.
        shadowOf(register).receiveResult(capture.getIntent(), Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("1", text(register, R.id.et_recommend));
    }

    @Test
    public void frameWithoutCodeGivesNothing() throws Exception {
        CaptureActivity capture = scanFromRegister();
        // A null code leaves the frame plain white, so the decoder finds nothing and the screen
        // must stay open with no result.
        preview(capture, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).getResultIntent());
        assertFalse(capture.isFinishing());
    }

    @Test
    public void asksForTheCameraBeforeOpeningIt() throws Exception {
        // setup() runs the screen to resumed without the camera permission, so it should ask for
        // CAMERA and leave the camera unopened.
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity capture = controller.get();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(capture).getLastRequestedPermission().requestedPermissions));
        assertNull(camera(capture));
        // Pausing first mirrors the screen being covered while the system asks. The last assertion
        // then shows that the permission callback alone opens the camera, with no resume in
        // between.
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        capture.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertNotNull(camera(capture));
    }

    /** Taps the scan icon beside the recommender field and opens the screen it starts. */
    private CaptureActivity scanFromRegister() {
        // Granting CAMERA up front lets the capture screen open its camera at once, skipping the
        // request path tested above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(register, R.id.img_recommend_scan);
        return opened(register, CaptureActivity.class);
    }

    /** Hands the screen's camera one NV21 preview frame: white, with code (if any) in the middle. */
    private static void preview(CaptureActivity capture, Bitmap code) throws Exception {
        // NV21 layout is a full-size Y plane followed by interleaved V/U at quarter resolution,
        // hence 3/2 of the pixel count.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        // Luma 255 paints the whole frame white.
        Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte) 255);
        // Chroma 128 is neutral, so the frame carries no colour.
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
        if (code != null) {
            // Centres the code; a 300-pixel code gives left (640-300)/2 = 170 and top (480-300)/2
            // = 90. A code larger than the frame would give negative offsets.
            int left = (WIDTH - code.getWidth()) / 2, top = (HEIGHT - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    // For a black-and-white bitmap the red channel equals brightness (0 or 255),
                    // so it is written straight into the luma plane.
                    frame[(top + y) * WIDTH + left + x] = (byte) Color.red(code.getPixel(x, y));
                }
            }
        }
        // Delivers the frame to the preview callback the activity registered, so the camera must
        // already be open.
        shadowOf(camera(capture)).invokePreviewCallback(frame);
    }

    private static Camera camera(CaptureActivity capture) throws Exception {
        // Looked up by name, so renaming the activity's field breaks these tests.
        Field camera = CaptureActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(capture);
    }
}
