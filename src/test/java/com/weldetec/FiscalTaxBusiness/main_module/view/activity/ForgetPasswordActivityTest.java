/*
 * Robolectric tests of the password reset screen, opened from two places. The reset helper drives
 * the whole form: it types the phone, asks for an SMS code, and waits until the test server has
 * one recorded. It then types that code and the new password, submits, and waits for the screen to
 * finish. From login, the finished screen's result goes back to LoginActivity, which fills in the
 * new password so a plain login then opens Main. From the account settings screen, the reset
 * instead starts SuccessActivity.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.setting_module.view.UserSafeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.weldetec.FiscalTaxBusiness.main_module.view.activity.RegisterActivityTest.text;
import static com.weldetec.FiscalTaxBusiness.main_module.view.activity.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resetting the password with an SMS code, from the login screen and from Settings' account screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * Takes the caller's own intent, because the two tests expect different endings depending on
     * which screen started the reset.
     */
    private static ForgetPasswordActivity reset(Intent intent, String phone, String newPassword) {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        type(activity, R.id.et_account, phone);
        activity.findViewById(R.id.tv_getValidateCode).performClick();
        // The code can only be read after the server has handled the request, so the test polls
        // for it.
        assertTrue(Session.await(() -> Session.server().smsCode(phone) != null));
        type(activity, R.id.et_validateCode, Session.server().smsCode(phone));
        type(activity, R.id.et_password, newPassword);
        activity.findViewById(R.id.tv_changePassword).performClick();
        // Waits for the screen to finish after the server accepts the change.
        assertTrue(Session.await(activity::isFinishing));
        return activity;
    }

    @Test
    public void resetFromLoginReturnsTheAccountThatThenLogsIn() {
        String phone = Session.newAccount();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drops any activity the login screen started on creation, so the next one read is the
        // reset screen.
        shadowOf(login).clearNextStartedActivities();
        login.findViewById(R.id.tv_forgetPassword).performClick();
        Intent toReset = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity activity = reset(toReset, phone, "newpass1");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities by itself, so the reset screen's
        // result code and data are handed back by hand.
        shadowOf(login).receiveResult(toReset, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The login field now holds the new password, which the click below submits.
        assertEquals("newpass1", text(login, R.id.et_password));

        login.findViewById(R.id.tv_login).performClick();
        assertTrue(Session.await(login::isFinishing));
        // Logging in with newpass1 succeeds, which shows the server replaced the old password.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetFromAccountSettingsShowsSuccess() {
        String phone = Session.newAccount();
        UserSafeActivity settings = Robolectric.buildActivity(UserSafeActivity.class).setup().get();
        settings.findViewById(R.id.rl_changePassword).performClick();
        ForgetPasswordActivity activity = reset(shadowOf(settings).getNextStartedActivity(), phone, "newpass2");
        // From settings the reset starts SuccessActivity, which is built here from that same
        // intent so its title can be checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, next).setup().get();
        assertEquals("修改成功", text(success, R.id.tv_title));
    }
}
