/*
 * Checks where the splash screen sends the user. routed() creates the splash, runs the main looper
 * for three seconds so its delayed move fires, and returns the activity it started. Without a
 * signed-in session the splash goes to LoginActivity; after Session.signIn it goes to
 * MainActivity.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash routes to Login without a saved token and to Main with one. */
@RunWith(RobolectricTestRunner.class)
public class KaijiActivityTest {

    private Intent routed() {
        KaijiActivity splash = Robolectric.buildActivity(KaijiActivity.class).setup().get();
        // Three seconds of looper time lets the delayed move run; too little leaves the splash
        // open and the isFinishing assertion fails.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutTokenGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void withTokenGoesToMain() {
        Session.signIn();
        assertEquals(MainActivity.class.getName(), routed().getComponent().getClassName());
    }
}
