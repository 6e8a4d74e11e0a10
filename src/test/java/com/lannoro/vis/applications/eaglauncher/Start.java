/*
 * Runs a single Robolectric test from a plain main method to show the launcher as it starts. The
 * test resolves the home activity and builds it with the home intent, then drains the main looper.
 * It prints every visible view with its id, text, window position and size, and draws the decor
 * view into a PNG. main runs the test through JUnitCore, prints each failure's stack trace and
 * turns the result into the process exit code.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's runner (the host's part, not a test): launches the app as Android would,
 * prints the visible view tree and saves target/home.png. -Dportrait=true starts the portrait home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when the test passed and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        boolean portrait = Boolean.getBoolean("portrait");
        // Qualifiers are set before the activity is built, so its resources and layouts come from
        // the matching landscape 1280x720 dp or portrait 720x1280 dp configuration at mdpi.
        RuntimeEnvironment.setQualifiers(portrait ? "w720dp-h1280dp-port-mdpi" : "w1280dp-h720dp-land-mdpi");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Portrait skips the resolved home activity and builds MainPortActivity directly;
        // landscape uses whichever activity the package manager resolves for the home intent.
        String name = portrait ? MainPortActivity.class.getName() : info.activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // Draining the main looper runs work posted during setup, so the printed tree and the
        // image show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName());
        print(root, "");
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode on the
        // class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree, so the children of
        // a hidden parent never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view whose id is zero or less prints an empty name instead of going through a resource
        // lookup.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        int[] at = new int[2];
        view.getLocationInWindow(at);
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + " VISIBLE [" + at[0] + "," + at[1]
                + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
