package com.peldenia.anaunt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.peldenia.anaunt.bean.UserBean;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Runs each test against a fresh backend replacement on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        Utils.SERVER = "http://127.0.0.1:" + backend.getPort();
        // ButterKnife drops a click that comes before the main looper ran its re-enabling post.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The app's activity stack is static: leave it empty for the next test.
        ActivityManager.getInstance().finishAllActivity();
    }

    /** Logs in the seeded demo member as LoginActivity does on success. */
    protected void logIn() {
        UserBean user = new com.google.gson.Gson().fromJson(
                "{\"memberid\":\"1\",\"mobile\":\"13800138000\",\"username\":\"13800138000\"}", UserBean.class);
        MyApplication.getInstance().setUserBean(user);
        MyApplication.getInstance().setBooleanValue("is_login", true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Idles the main looper until done is true (HTTP callbacks arrive there), at most 10 s. */
    protected static void waitUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }
}
