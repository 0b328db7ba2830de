/*
 * Starts the app from SplashActivity and runs it for twenty seconds, stepping the main loop and
 * printing each new screen or dialog with the texts it shows. While a dialog is on top it taps 同意;
 * on the guide pages it jumps to the last page and taps its button. It then runs three seconds
 * more, prints where it ended up and draws that window to target/start.png. AppDriver holds the
 * shared state: the current activity, the dialog on top and the stub server whose address is
 * printed first.
 */
package medical.gzmedical.com.companyproject;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import medical.gzmedical.com.companyproject.ui.activity.SplashActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.GuidePageActivity;

/**
 * The program's start (README): launches SplashActivity as Android launches the launcher activity, taps what a
 * first-time user taps, and prints each screen it reaches. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppDriver app = new AppDriver();
        System.out.println("stub server: " + AppDriver.server().baseUrl());
        app.launch(SplashActivity.class);
        // The last thing printed, so a screen is only printed when it changes.
        Object shown = null;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            app.step();
            // A dialog takes precedence over the activity beneath it, so a dialog that opens over
            // the same activity still counts as a new screen.
            Object now = AppDriver.dialog() != null ? AppDriver.dialog() : app.current;
            if (now != shown) {
                shown = now;
                System.out.println("== " + (now == app.current ? app.current.getClass().getName()
                        : "dialog over " + app.current.getClass().getSimpleName()) + ": " + app.screenTexts());
            }
            // If a dialog is up but has no 同意 to click, the loop falls through to the guide check
            // instead.
            if (AppDriver.dialog() != null && app.click("同意")) {
                System.out.println("   (tapped 同意)");
            } else if (app.current instanceof GuidePageActivity) {
                leaveGuide(app);
            }
        }
        // The condition is never true, so this just keeps the app running for the full three
        // seconds before the last report.
        app.runUntil(3000, a -> false);
        System.out.println("== reached " + app.current.getClass().getName() + ": " + app.screenTexts());
        picture(app.current, "target/start.png");
    }

    /** Swipes to the guide's last page and taps its button, as a user does. */
    private static void leaveGuide(AppDriver app) {
        ViewPager2 pager = app.current.findViewById(R.id.viewPager);
        // Index count - 1 is the last page, e.g. 2 for a three-page guide; smoothScroll is false
        // so it jumps there without an animation.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        // One step lets the page switch land before the button is looked up.
        app.step();
        View button = app.current.findViewById(R.id.toHomeBtn);
        // The button is only tapped once it is visible; if it is not yet visible, the next pass of
        // the loop in start comes back here.
        if (button.getVisibility() == View.VISIBLE) {
            System.out.println("   (swiped to the last guide page and tapped " + app.screenTexts() + ")");
            button.performClick();
        }
    }

    private static void picture(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has width 0, and Bitmap.createBitmap rejects a zero
        // size, so no picture is taken.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }
}
