package com.peldenia.anaunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldenia.anaunt.activity.MainActivity;
import com.peldenia.anaunt.activity.MainActivityTest;
import com.peldenia.anaunt.bean.UserBean;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Runs each test against a fresh backend replacement on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAsyncHttpResponseHandler.class, instrumentedPackages = "com.loopj.android.http")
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
        ShadowAsyncHttpResponseHandler.HANDLERS.clear();
    }

    /** Logs in the seeded demo member as LoginActivity does on success. */
    protected void logIn() {
        UserBean user = new Gson().fromJson(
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

    /** Waits for the next activity a starts (a server reply may come first) and checks its class. */
    protected static Intent started(final Activity a, Class<?> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts what the last click opened, checking that it is an activity of the given class. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Logs in, starts the app and taps a HomeFragment entry; returns the screen it opens. */
    protected <T extends Activity> T fromHome(int entry, Class<T> type) {
        logIn();
        MainActivity main = MainActivityTest.start();
        tap(main, entry);
        return opened(main, type);
    }

    /** Clicks the views ids of a, one after the other. */
    protected static void tap(Activity a, int... ids) {
        for (int id : ids) {
            click(a.findViewById(id));
        }
    }

    /** Puts text into the field id. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text the view id shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row at position of the list (or grid) listId. */
    protected static void clickRow(Activity in, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) in.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idle();
    }

    /** Clicks id in the latest PopupWindow. */
    protected static void popupItem(int id) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(id));
    }

    /** Taps id, then 确定 in the dialog it opens. */
    protected static void confirm(Activity a, int id) {
        tap(a, id);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    /** Drags the price bar to progress and lets go; returns where it snapped. */
    protected static int release(Activity a, int progress) {
        SeekBar bar = (SeekBar) a.findViewById(R.id.seekbar);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return bar.getProgress();
    }

    /** A fix of the platform LocationManager, after a tap on the form's location icon. */
    protected static void locate(Activity a, double lat, double lng) {
        tap(a, R.id.img_location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** A fix that comes a minute later without a tap, e.g. the device moved. */
    protected static void fix(Activity a, double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** Taps id and waits for this toast (shown at once or on the server's answer). */
    protected static void awaitToast(Activity a, int id, final String toast) throws Exception {
        ShadowToast.reset();
        tap(a, id);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The form's 匹配 shows toast and opens nothing. */
    protected static void refused(Activity form, String toast) throws Exception {
        awaitToast(form, R.id.tv_matching, toast);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Posts the form to the backend; returns its reply. */
    protected static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Utils.SERVER + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** Posts the form to the backend; returns its reply read as type. */
    protected static <T> T post(String path, String form, Class<T> type) throws Exception {
        return new Gson().fromJson(post(path, form), type);
    }
}
