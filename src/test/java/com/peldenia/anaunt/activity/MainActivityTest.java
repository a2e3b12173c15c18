/*
 * Drives the launcher into MainActivity and checks the bottom tabs, the fragment state after a
 * recreate, the centre-button popup and the double-back exit. start is public and static, so
 * fromHome and ManagerTest reach MainActivity through the same launcher path a user takes.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.fragment.HelperFragment;
import com.peldenia.anaunt.fragment.HomeFragment;
import com.peldenia.anaunt.fragment.ManagerFragment;
import com.peldenia.anaunt.fragment.YouWoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class MainActivityTest extends AppTestCase {

    /** The launcher activity of the manifest, then what it opens after its animation. */
    public static MainActivity start() {
        // The intent is resolved from the manifest, so the assertion below checks that the
        // launcher really is LoadingActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.peldenia.anaunt");
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
        // Moves the main looper 2200 ms on so LoadingActivity's delayed work runs, finishes it and
        // starts the next screen; opened then builds that screen.
        ShadowLooper.idleMainLooper(11 * 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(loading.isFinishing());
        return opened(loading, MainActivity.class);
    }

    /**
     * Looks only at the first fragment of the type; it counts as shown when added, not hidden and
     * holding a view.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isAdded() && !f.isHidden() && f.getView() != null;
            }
        }
        return false;
    }

    @Test
    public void launcherOpensMainWindowAndTabsSwitch() {
        MainActivity main = start();
        assertTrue(shown(main, HomeFragment.class));
        assertTrue(main.findViewById(R.id.image_home).isSelected());

        // Each row holds a tab's layout, icon and label, aligned by index with fragments below.
        int[][] tabs = {{R.id.layout_manager, R.id.image_manager, R.id.tv_manager},
                {R.id.layout_youwo, R.id.image_yw, R.id.tv_yw},
                {R.id.layout_helper, R.id.image_helper, R.id.tv_helper},
                {R.id.layout_home, R.id.image_home, R.id.tv_home}};
        Class<?>[] fragments = {ManagerFragment.class, YouWoFragment.class, HelperFragment.class,
                HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i][0]);
            for (Class<?> f : fragments) {
                // After each tap exactly the matching fragment is shown and every other one is
                // not.
                assertEquals(f == fragments[i], shown(main, (Class<? extends Fragment>) f));
            }
            assertTrue(main.findViewById(tabs[i][1]).isSelected());
            assertTrue(main.findViewById(tabs[i][2]).isSelected());
            // Also checks the following tab's icon, wrapping from the last row to the first.
            assertFalse(main.findViewById(tabs[(i + 1) % 4][1]).isSelected());
        }
    }

    @Test
    public void recreatedWindowShowsOneTab() {
        // Built directly rather than through start, so no login or loading screen is involved.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // recreate rebuilds the activity from saved state; after the tab tap, only ManagerFragment
        // may be left unhidden, so restored fragments must not stay visible as well.
        MainActivity main = c.recreate().get();
        tap(main, R.id.layout_manager);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getClass().getSimpleName(), f instanceof ManagerFragment, !f.isHidden());
        }
    }

    @Test
    public void centreButtonPopupOpensLogin() {
        MainActivity main = start();
        View centre = main.findViewById(R.id.center_btn);
        // The click shows the popup and marks the centre button selected.
        click(centre);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(centre.isSelected());
        click(popup.getContentView().findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only toasts and keeps the activity.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Moves the clock half a second on, inside the two-second window of the test name.
        SystemClock.sleep(500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
