/*
 * Runs the app outside the test suite. main drives JUnit on one of two methods, chosen by the
 * "screenshot" system property. Both go through start, which runs the splash to its end, opens
 * MainActivity from the intent it started, prints each visible view's text as an indented tree
 * and, if given a path, draws the window into a PNG. The configured qualifiers fix a 360×640 dp
 * screen at xhdpi, which is 720×1280 pixels.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher activity (Splashactivity, which hands on to MainActivity) in
 * Robolectric's sandbox, outside the unit tests:
 * prints the visible views' texts and (optionally) saves a PNG screenshot.
 * Not a test (no *Test suffix): run it with `mvn -q test-compile exec:exec@run`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        // This must be set before JUnit creates the Robolectric runner, which reads it while
        // preparing its sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String png = System.getProperty("screenshot", "");
        // An empty or absent property selects the text-only method, so nothing is drawn.
        Request request = png.isEmpty()
                ? Request.method(AppLauncher.class, "show")
                : Request.method(AppLauncher.class, "showAndScreenshot");
        Result r = new JUnitCore().run(request);
        // Failures would otherwise be lost, because the JUnit core prints nothing itself. The exit
        // code then tells the caller whether the run succeeded.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() {
        // A null path makes start skip the bitmap and file steps.
        start(null);
    }

    /** Native graphics: needs Robolectric's native runtime (x86_64 Linux, macOS; not Linux Arm in 1.0.19). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showAndScreenshot() throws Exception {
        // This reads the same property that main used to pick this method, so the path is
        // non-empty here.
        start(System.getProperty("screenshot"));
    }

    private static void start(String png) {
        Intent main;
        try (ActivityController<Splashactivity> splash = Robolectric.buildActivity(Splashactivity.class).setup()) {
            // Idling up to ten seconds of looper time lets the splash countdown finish and start
            // MainActivity.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            // The started intent is taken before the splash controller is closed at the end of the
            // block.
            main = shadowOf(splash.get()).getNextStartedActivity();
        }
        // visible() attaches the window so views get sizes and screen rectangles. dump relies on
        // those rectangles, and the bitmap takes its size from the decor view.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup().visible()) {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the unit list is built after 1 s
            View root = c.get().getWindow().getDecorView();
            System.out.println("== " + c.get().getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            dump(root, 0);
            if (png != null) {
                // The decor view's measured size sets the bitmap size, 720×1280 with these
                // qualifiers.
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File f = new File(png).getAbsoluteFile();
                // Missing parent directories are created first, otherwise opening the stream would
                // fail.
                f.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // The PNG format is lossless, so the quality argument of 100 has no effect on
                    // it.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + f);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void dump(View v, int depth) {
        // A view that is not VISIBLE or has no on-screen area is skipped together with all its
        // children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        // Only views with non-empty text are printed, with indentation of two spaces per nesting
        // depth.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in drawing order, one level deeper.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
