/*
 * Opens KaijiActivity under Robolectric with native graphics and lets its delayed routing run. If
 * that screen started another activity, builds the target from the captured intent. Then draws
 * whichever activity is shown onto a bitmap, writes it as a PNG to target/screen.png, and prints
 * its class name. Time is advanced on the main looper's clock instead of waiting in real time.
 */
package com.weldetec.FiscalTaxBusiness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.main_module.view.activity.KaijiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start (README): the manifest's application against the stand-in server, the launcher
 * activity, the splash routing on; prints the screen shown and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(KaijiActivity.class).setup().visible().get();
        // Runs main-looper tasks posted up to 3 s ahead, so that a timed start of the next screen
        // is recorded before it is read below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(shown).getNextStartedActivity();
        // Null means the launcher started nothing within those 3 s, and the launcher itself is
        // drawn.
        if (next != null) {
            // Robolectric only records the start, so the target class is loaded by name and built
            // with the same intent, which carries its extras over.
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, next).setup().visible();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            shown = controller.get();
        }
        View v = shown.getWindow().getDecorView();
        // The decor view's size comes from the layout done by visible(); createBitmap throws on a
        // zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The path is relative to the working directory, so the target directory must already
        // exist or the stream throws.
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("SCREEN SHOWN: " + shown.getClass().getSimpleName() + " (saved target/screen.png)");
    }
}
