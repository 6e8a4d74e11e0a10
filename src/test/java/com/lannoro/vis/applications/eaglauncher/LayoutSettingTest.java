/*
 * Drives the layout settings screen the way a user would, then checks both what it stores and how
 * a freshly built home screen applies it. Each round opens the screen from a home activity through
 * MainInApService and changes some controls. It then leaves through the back arrow and builds a
 * new MainActivityV2, which must show the stored configuration. Leaving after a change ends the
 * process, so back() turns System.exit into an exception and checks the relaunch intent instead.
 * Leaving without changes only finishes the screen. The rounds run in order inside one test and
 * share the stored configuration.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.lannoro.auto.xxutils.datastore.KSPDataStore;
import com.lannoro.vis.applications.eaglauncher.export.MainInApService;
import com.lannoro.vis.applications.eaglauncher.setting.LayoutSettingActivity;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutSettingTest {

    /**
     * Builds a real home activity and asks the export service to open the settings center from it.
     * It then builds the settings activity from the intent the home recorded as started, so the
     * screen gets whatever extras that path sets.
     */
    private static LayoutSettingActivity open() throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        MainInApService.get().openLayoutSettingCenter(home);
        return Robolectric.buildActivity(LayoutSettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Moves the bar to the value and lets go of it. */
    private static void release(LayoutSettingActivity screen, int id, float value) {
        SignSeekBar bar = screen.findViewById(id);
        bar.setProgressFloat(value);
        // Calls the bar's action-up listener directly with the new integer and float progress,
        // since setting the progress alone does not emulate a finger being lifted.
        bar.getOnProgressChangedListener().getProgressOnActionUp(bar, bar.getProgressInt(), bar.getProgressFloat());
    }

    /** Leaves through the back arrow; the relaunch ends the process, which is stopped here. */
    @SuppressWarnings("removal")
    private static void back(LayoutSettingActivity screen) {
        // The manager is swapped in only around the click and restored in finally, so later rounds
        // and other tests run without it even when an assertion inside catch fails.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception thrown out of performClick, which keeps the
                // test JVM alive and marks that a relaunch happened.
                throw new SecurityException("exit " + status);
            }

            // Permission checks are left empty so that installing this manager, restoring the
            // previous one and the app's other work are not refused.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        boolean relaunched = false;
        try {
            screen.findViewById(R.id.ivBack).performClick();
        } catch (SecurityException exit) {
            relaunched = true;
            // The relaunch is read from the application's shadow rather than the activity's,
            // because that is where the start is recorded.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivityV2.class.getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        } finally {
            System.setSecurityManager(previous);
        }
        // Fails when the click returns normally, which means no exit was attempted.
        assertTrue(relaunched);
    }

    @Test
    public void changedSettingsAreStoredAndTheRelaunchedHomeFollowsThem() throws Exception {
        LayoutSettingActivity screen = open();
        screen.findViewById(R.id.leftRelayout).performClick();
        release(screen, R.id.dockItemSizeSeekBar, 90);
        release(screen, R.id.dockMarginSeekBar, 15);
        screen.findViewById(R.id.customRadioRelayout).performClick();
        release(screen, R.id.dockPipSeekBar, 70);
        back(screen);
        // The whole configuration is one JSON string. The margin reads 35 although its bar was
        // released at 15, so stored values are not always raw bar positions, and the pip ratio is
        // kept as the string "70".
        String stored = KSPDataStore.getData("layout_config_setting", "");
        assertTrue(stored, stored.contains("\"orientation\":2") && stored.contains("\"dockMargin\":35")
                && stored.contains("\"dockItemIconSize\":90") && stored.contains("\"pipsRation\":\"70\""));

        // A new home built after the relaunch must apply the stored values: the left orientation
        // aligns the dock to the parent's left edge, and the item size becomes the menu icon
        // width.
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        View dock = home.findViewById(R.id.dockParentLayout);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) dock.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(90, home.findViewById(R.id.ivHomeMenu).getLayoutParams().width);
        // A pip ratio of 70 splits the two cards into weights 70 and 30.
        assertEquals(70f, ((LinearLayout.LayoutParams) home.findViewById(R.id.taskViewCard).getLayoutParams()).weight, 0f);
        assertEquals(30f, ((LinearLayout.LayoutParams) home.findViewById(R.id.widgetViewCard).getLayoutParams()).weight, 0f);

        // Second round: the right orientation with the dock switch on moves the dock into a drawer
        // on the right. The dock parent is left empty and only the right drawer handle shows.
        screen = open();
        screen.findViewById(R.id.rightRelayout).performClick();
        ((Switch) screen.findViewById(R.id.dockSwitchView)).setChecked(true);
        back(screen);
        home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // Idling runs work the home posted during creation, such as visibility changes, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.drawerRightLagRelayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.drawerLagRelayout).getVisibility());
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.dockParentLayout)).getChildCount());
        View drawer = (View) home.findViewById(R.id.dockMenuLayout).getParent();
        ViewGroup wrapper = (ViewGroup) drawer.getParent();
        // A drag from two pixels inside the right edge to the middle opens the drawer. The drawer
        // becomes visible with its right side at the wrapper's right edge, and the handle hides.
        long now = SystemClock.uptimeMillis();
        int width = wrapper.getWidth();
        wrapper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width - 2, 300, 0));
        wrapper.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, width / 2f, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(width, drawer.getRight());
        assertEquals(View.GONE, home.findViewById(R.id.drawerRightLagRelayout).getVisibility());

        // Backing out without changes only finishes the screen: no activity is started and no exit
        // happens, so no SecurityManager is needed here.
        screen = open();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
