/*
 * Helpers shared by the launcher tests. One registers a fake installed app that a launcher query
 * for MAIN and LAUNCHER will find. One drains the main looper until a condition holds or ten
 * seconds pass. One forces a RecyclerView to lay out so the item view at a position can be read.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Fake installed apps and main-looper waiting for the tests. */
public final class TestApps {
    private TestApps() {
    }

    /** Installs a package whose launcher activity is pkg + ".MainActivity". */
    static ComponentName install(String pkg, String label) {
        // The package gets a label and a source path, so code reading its application info finds
        // both.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/tmp/" + pkg + ".apk";
        pm.installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".MainActivity");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = component.getClassName();
        activity.processName = pkg;
        activity.exported = true;
        activity.applicationInfo = info.applicationInfo;
        // The activity is added separately from the package and shares its ApplicationInfo, so
        // resolved entries report the app's label.
        pm.addOrUpdateActivity(activity);
        // MAIN with LAUNCHER and DEFAULT makes the component show up in launcher-activity queries
        // and match implicit starts.
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        filter.addCategory("android.intent.category.DEFAULT");
        try {
            pm.addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            // The checked exception from the shadow is rethrown unchecked, so callers need not
            // declare it.
            throw new IllegalStateException(e);
        }
        return component;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline is wall-clock time and is checked before each round, so a
        // condition that never holds fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round runs whatever has been posted to the main looper, then sleeps 20 ms so
            // background threads can post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One final idle runs anything posted in the same round the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the view of its item at that position. */
    static View item(RecyclerView list, int position) {
        // An AT_MOST 4000 spec in both directions lets the list size itself to its content, and
        // the layout pass binds the visible items. A position outside the laid-out items gives a
        // null holder and so a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
