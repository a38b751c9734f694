/*
 * Exercises registration. The login screen's register link starts RegisterActivity, and a code
 * request makes the test server record an SMS code while the button counts down 60 seconds. A
 * completed form finishes the screen with a result that fills the login fields. The second test
 * enters bad values one after another and reads the toast each check produces, in the order the
 * form checks them. The static helpers set and read a view's text by id.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering with an SMS code from the login screen, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Replaces the whole text of the view with that id, which must be an EditText or the cast
     * throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void registerWithSmsCodeFillsTheLoginFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        String phone = "17700040001";
        type(activity, R.id.et_account, phone);
        TextView codeButton = activity.findViewById(R.id.tv_getValidateCode);
        codeButton.performClick();
        // Waits until the server holds a code for this phone. The countdown has started by then,
        // so the button is disabled and reads 60s.
        assertTrue(Session.await(() -> Session.server().smsCode(phone) != null));
        assertFalse(codeButton.isEnabled());
        assertEquals("60s", codeButton.getText().toString());
        // Advances 60 seconds of simulated time, which ends the countdown and restores the
        // button's original label and enabled state.
        Session.idleFor(Duration.ofSeconds(60));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());

        type(activity, R.id.et_validateCode, Session.server().smsCode(phone));
        type(activity, R.id.et_password, "secret1");
        activity.findViewById(R.id.tv_register).performClick();
        assertTrue(Session.await(activity::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Robolectric delivers no activity result by itself. This hands RegisterActivity's result
        // code and intent to the login screen under the intent that started it, as the system
        // would on return.
        shadowOf(login).receiveResult(toRegister, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(phone, text(login, R.id.et_account));
        assertEquals("secret1", text(login, R.id.et_password));
    }

    @Test
    public void formChecksShowToasts() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A seven-digit phone is rejected before any request, so a zero-length idle is enough to
        // post the toast.
        type(activity, R.id.et_account, "1234567");
        activity.findViewById(R.id.tv_getValidateCode).performClick();
        Session.idleFor(Duration.ZERO);
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_account, "17700040002");
        // The phone is now valid and the password is 5 characters, one under the minimum of 6. The
        // length check answers before the missing code is looked at.
        type(activity, R.id.et_password, "12345");
        activity.findViewById(R.id.tv_register).performClick();
        Session.idleFor(Duration.ZERO);
        assertEquals("密码不能低于6位", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "123456");
        activity.findViewById(R.id.tv_register).performClick();
        Session.idleFor(Duration.ZERO);
        assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
        // A well-formed code passes the local checks and reaches the server, which rejects it. The
        // toast therefore comes asynchronously and needs await, not a single idle.
        type(activity, R.id.et_validateCode, "000000");
        activity.findViewById(R.id.tv_register).performClick();
        assertTrue(Session.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
    }
}
