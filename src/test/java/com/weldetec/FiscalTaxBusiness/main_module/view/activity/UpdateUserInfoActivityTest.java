/*
 * Covers editing the e-mail. The profile screen opens UpdateUserInfoActivity, and the entered
 * address is confirmed in a popup. Afterwards the address must appear on the profile, in the
 * server record and in ShareUtil's stored value. The second test checks that a malformed address
 * only toasts and opens no popup, and that a user with checkState 1 is sent to authentication.
 * profile() needs Session.signIn first, since it writes to that user's server record before
 * building the screen.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-mail changed from the profile screen, and the checks before it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoActivityTest {

    /**
     * Clicks, then runs queued main-looper work so that any popup, toast or started activity the
     * click causes is in place before the next assertion.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the last popup Robolectric recorded for the application, or null if none was ever
     * shown. It may be an earlier popup that is no longer showing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The profile screen of a signed-in user at the given authentication state. */
    private static UserInfoActivity profile(int checkState, String phone) {
        // The state is written and stored before the activity is built, so the screen's first draw
        // already sees it.
        Session.server().userInfo(phone).put("checkState", checkState);
        Session.store(phone);
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    @Test
    public void changeEmail() {
        String phone = Session.signIn();
        // With checkState 3 the e-mail row opens the editor; with 1, as in the second test, it
        // redirects to authentication.
        UserInfoActivity profile = profile(3, phone);
        assertEquals("未设置", ((TextView) profile.findViewById(R.id.tv_email)).getText().toString());
        click(profile, R.id.rl_email);
        Intent edit = shadowOf(profile).getNextStartedActivity();
        UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit).setup().get();
        ((EditText) update.findViewById(R.id.et_input)).setText("li.si@example.com");
        click(update, R.id.tv_update);
        // Nothing is sent until the confirmation popup's sure button is tapped.
        popup().getContentView().findViewById(R.id.tv_alertSure).performClick();

        assertTrue(Session.await(update::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("li.si@example.com", ((TextView) profile.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("li.si@example.com", Session.server().userInfo(phone).get("email"));
        assertEquals("li.si@example.com", ShareUtil.getEmail(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void invalidAddressAndUnauthenticatedUser() {
        String phone = Session.signIn();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UpdateUserInfoActivity.class)
                .putExtra(UpdateUserInfoActivity.UPDATE_ITEM, UpdateUserInfoActivity.EMAIL);
        UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit).setup().get();
        ((EditText) update.findViewById(R.id.et_input)).setText("li.si@example");
        click(update, R.id.tv_update);
        assertEquals("请输入正确的电子邮箱", ShadowToast.getTextOfLatestToast());
        // Passes when no popup was ever shown, or when the latest one is no longer showing.
        assertFalse(popup() != null && popup().isShowing());

        UserInfoActivity profile = profile(1, phone);
        click(profile, R.id.rl_email);
        assertEquals("请先去认证", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
