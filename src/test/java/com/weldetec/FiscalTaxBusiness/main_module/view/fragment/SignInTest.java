/*
 * Exercises the daily sign-in popup on MainActivity against the test server. The popup shows the
 * user's points. Signing in toasts, disables and relabels the button, switches the first-day icon
 * to its selected image and adds one point. Reopening from a new MainActivity must show the same
 * signed-in state, so that state has to outlive the closed popup and its activity.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily sign-in popup of the workbench: the days signed, signing in once a day, the points. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Starts Main and taps the sign-in icon until the popup opens (it waits for the sign-in data). */
    private static View openSignIn() {
        // Each poll taps the icon again, because a tap made before the sign-in data arrives opens
        // nothing; polling stops once a showing popup exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Session.await(() -> {
            main.findViewById(R.id.iv_signIn).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        }));
        // Returns the content of the popup the loop found showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    private static int firstDayIcon(View popup) {
        // Reads the resource id the first-day drawable was created from, which tells the
        // unselected image from the selected one.
        return shadowOf(((ImageView) popup.findViewById(R.id.iv_firstDay)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signInOnceADayMarksTheDayAndEarnsAPoint() {
        String phone = Session.signIn();
        // Set before the popup opens. Signing in adds one, so the reopened popup must read 6.
        Session.server().userInfo(phone).put("integration", 5);
        View popup = openSignIn();
        assertTrue(Session.await(() -> text(popup, R.id.tv_integrationSum).equals("我的积分:5")));
        TextView button = popup.findViewById(R.id.tv_signIn);
        assertTrue(button.isEnabled());
        assertEquals(R.mipmap.qiandaoye_diyitian_weixuanzhong, firstDayIcon(popup));

        button.performClick();
        assertTrue(Session.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(R.mipmap.qiandaoye_diyitian_xuanzhong, firstDayIcon(popup));

        // Closes the popup so that the next openSignIn cannot stop early on this still-showing
        // window and must find the new one.
        popup.findViewById(R.id.iv_close).performClick();
        View again = openSignIn();
        assertTrue(Session.await(() -> text(again, R.id.tv_integrationSum).equals("我的积分:6")));
        assertEquals("已签到", text(again, R.id.tv_signIn));
        assertEquals(R.mipmap.qiandaoye_diyitian_xuanzhong, firstDayIcon(again));
    }
}
