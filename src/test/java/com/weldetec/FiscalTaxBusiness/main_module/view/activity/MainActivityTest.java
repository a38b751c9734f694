/*
 * Robolectric test of the main screen's tabs and its double-Back exit. It puts a rebate balance on
 * the test server and checks that the Workbench tab shows it. It then switches to My and checks
 * that the chat tab is refused with a toast while My stays checked and shown. The shown helper
 * runs due main-thread tasks and reads the fragment in the container; press sends a key down and
 * up, then runs tasks the same way. One Back shows a toast and keeps the screen, and a second Back
 * finishes it.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.Manifest;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.MyFragment;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main tabs and Back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Class<?> shown(MainActivity activity) {
        // Duration.ZERO runs only tasks already due, so fragment transactions posted by a click
        // are applied before the lookup.
        Session.idleFor(Duration.ZERO);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass();
    }

    private static void press(MainActivity activity, int keyCode) {
        // Both down and up are sent because activities act on Back when the key comes up after a
        // tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        Session.idleFor(Duration.ZERO);
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        String phone = Session.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A balance of 12.5 is expected to be shown as ¥12.5.
        Session.server().balance(phone).put("rebate_money", 12.5);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WorkbenchFragment.class, shown(activity));
        TextView balance = activity.findViewById(R.id.tv_balance);
        assertTrue(Session.await(() -> "¥12.5".equals(balance.getText().toString())));
        // the workbench's answers arrive before its tab is left
        Session.settle();
        activity.findViewById(R.id.rb_my).performClick();
        assertEquals(MyFragment.class, shown(activity));
        activity.findViewById(R.id.rb_chat).performClick();
        // Chat is not open yet, so the click only shows a toast and the tab stays on My.
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_my)).isChecked());
        assertEquals(MyFragment.class, shown(activity));

        // A key other than Back does nothing here, so the Back that follows still counts as the
        // first.
        press(activity, KeyEvent.KEYCODE_VOLUME_UP);
        press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("再按一次返回以退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No time passes between the two Backs, so the second one finishes the screen.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
