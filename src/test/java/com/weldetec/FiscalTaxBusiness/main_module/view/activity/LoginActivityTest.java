/*
 * Robolectric tests of the login screen. The login helper grants storage permission, opens
 * LoginActivity with an optional intent, fills in phone and password, and clicks login, leaving
 * the answer to arrive later. A good login finishes the screen, opens MainActivity, saves the
 * token and user, and sets a JPush tag. A wrong password shows the server's toast and keeps the
 * screen open, while a malformed phone gets a different toast. A login started with the FROM extra
 * returns RESULT_OK to its caller instead of opening Main.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with phone and password, a rejected login, and a login asked for by an expired screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity login(Intent intent, String phone, String password) {
        // Granted before setup, so the permission is already in place when the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // Only sends the request; each caller waits with Session.await for the outcome.
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void loginSavesTheUserAndOpensMain() {
        String phone = Session.newAccount();
        LoginActivity activity = login(null, phone, Session.PASSWORD);
        assertTrue(Session.await(activity::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The saved token is non-empty once the login answer has been stored.
        assertFalse(ShareUtil.getToken(activity).isEmpty());
        assertEquals(phone, ShareUtil.getUserInfo(activity).getPhone());
        String userId = Session.server().userInfo(phone).get("userId").toString();
        // The tag is salesman_ followed by the server's userId, for example salesman_7.
        assertTrue(JPushInterface.getTags().contains("salesman_" + userId));
    }

    @Test
    public void rejectedLoginAndBadPhoneShowToasts() {
        String phone = Session.newAccount();
        LoginActivity activity = login(null, phone, "wrong-password");
        // The server's rejection arrives as a toast, and the screen stays open.
        assertTrue(Session.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        // Five digits is not a valid phone number, so it is refused with a different message from
        // the server's rejection.
        login(null, "12345", Session.PASSWORD);
        // The result of await is not checked here; if the toast never appears, the assertion below
        // fails instead.
        Session.await(() -> "账号或密码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAfterExpiryReturnsToTheAskingScreen() {
        String phone = Session.newAccount();
        // With FROM set, the screen finishes with a result rather than starting Main.
        Intent intent = new Intent().putExtra(LoginPresenter.FROM, "com.example.Caller");
        LoginActivity activity = login(intent, phone, Session.PASSWORD);
        assertTrue(Session.await(activity::isFinishing));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
