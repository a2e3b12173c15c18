package com.peldenia.anaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.peldenia.anaunt.activity.RegisterActivity;
import com.peldenia.anaunt.utils.QrUtils;
import com.peldenia.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

public class CaptureActivityTest extends AppTestCase {
    private static final int WIDTH = 640, HEIGHT = 480;

    @Test
    public void frameShowingQrCodeGivesBackItsText() throws Exception {
        CaptureActivity capture = scanFromRegister();
        preview(capture, QrUtils.createQRCode("1", 300));
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("1", shadowOf(capture).getResultIntent().getStringExtra("result"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void frameWithoutCodeGivesNothing() throws Exception {
        CaptureActivity capture = scanFromRegister();
        preview(capture, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).getResultIntent());
        assertFalse(capture.isFinishing());
    }

    /** Taps the scan icon beside the recommender field and opens the screen it starts. */
    private static CaptureActivity scanFromRegister() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(register, R.id.img_recommend_scan);
        return opened(register, CaptureActivity.class);
    }

    /** Hands the screen's camera one NV21 preview frame: white, with code (if any) in the middle. */
    private static void preview(CaptureActivity capture, Bitmap code) throws Exception {
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte) 255);
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
        if (code != null) {
            int left = (WIDTH - code.getWidth()) / 2, top = (HEIGHT - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    frame[(top + y) * WIDTH + left + x] = (byte) Color.red(code.getPixel(x, y));
                }
            }
        }
        Field camera = CaptureActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(capture)).invokePreviewCallback(frame);
    }
}
