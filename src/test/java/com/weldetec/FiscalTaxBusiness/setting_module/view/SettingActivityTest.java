/*
 * Drives the settings screens under Robolectric with a signed-in session. Each step clicks a row
 * through click, which drains the main looper, then reads the intent the shadow recorded as
 * started. The first test checks the certification gate on the express-message row. It then sets
 * the account's checkState on the server from Session.server() and calls Session.store so that a
 * newly built screen lets the row through. It also follows the support row into ContactActivity
 * and its call dialog. The second test covers the change-password and log-out rows of
 * UserSafeActivity.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.ForgetPasswordActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static com.weldetec.FiscalTaxBusiness.scan_module.view.ScanActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings rows and the support call; account and security (change password, log out). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Idling the main looper after performClick runs whatever the click handler posted, so started
     * intents and toasts exist before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Consumes the next started intent from the shadow's queue, so two calls in a row read two
     * different starts. Calling getComponent on the null returned when nothing was started throws.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsAndTheSupportCall() {
        String phone = Session.signIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.rl_safe);
        assertEquals(UserSafeActivity.class.getName(), started(s));
        // For an account that is not yet certified, this row only toasts and starts nothing, as
        // the null check requires. The rl_safe check has already consumed its own intent, so the
        // null here belongs to this click.
        click(s, R.id.rl_expressMessge);
        assertTrue(toast("您还未认证，请认证"));
        assertNull(shadowOf(s).getNextStartedActivity());

        // checkState 3 is written into the server's user info and then stored, and a new
        // SettingActivity is built after the change instead of reusing s.
        Session.server().userInfo(phone).put("checkState", 3);
        Session.store(phone);
        SettingActivity ok = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(ok, R.id.rl_expressMessge);
        assertEquals(ExpressMessageActivity.class.getName(), started(ok));
        click(ok, R.id.rl_call);
        // The call row's start is not there right after the click, so the test waits on
        // peekNextStartedActivity, which looks without consuming, before taking the intent.
        assertTrue(Session.await(() -> shadowOf(ok).peekNextStartedActivity() != null));
        Intent contact = shadowOf(ok).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());

        ContactActivity c = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        assertEquals("400-000-0000", ((TextView) c.findViewById(R.id.tv_hotLine)).getText().toString());
        // Granted before the click so that the dialog's confirm button can start the ACTION_CALL
        // intent checked at the end.
        shadowOf(c.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(c, R.id.rl_hotLine);
        // phoneWindow, tvContent and tvSure are private fields read by reflection, so renaming
        // them in ContactActivity or its dialog breaks this test.
        Object dialog = ReflectionHelpers.getField(c, "phoneWindow");
        assertEquals("拨打:400-000-0000", ((TextView) ReflectionHelpers.getField(dialog, "tvContent")).getText().toString());
        ((View) ReflectionHelpers.getField(dialog, "tvSure")).performClick();
        Intent call = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void changePasswordAndLogOut() {
        Session.signIn();
        Context device = RuntimeEnvironment.getApplication();
        UserSafeActivity u = Robolectric.buildActivity(UserSafeActivity.class).setup().get();
        click(u, R.id.rl_changePassword);
        Intent change = shadowOf(u).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), change.getComponent().getClassName());
        // The "key" extra must hold UserSafeActivity's class name for the change-password start to
        // pass.
        assertEquals(UserSafeActivity.class.getName(), change.getStringExtra("key"));

        click(u, R.id.rl_quitLogin);
        assertTrue(toast("已退出"));
        Intent login = shadowOf(u).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The started LoginActivity is built before the stored token and phone are checked, and
        // both are expected to be empty strings afterwards.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("", ShareUtil.getToken(device));
        assertEquals("", ShareUtil.getUserPhone(device));
    }
}
