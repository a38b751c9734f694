/*
 * Checks the push-tag life cycle of a salesman. A real login through LoginActivity's fields and
 * button sets one JPush tag built from the server's userId. Opening the login screen again clears
 * the saved token and every tag. The test then checks that CommonService is declared in the
 * manifest and can be created.
 */
package com.weldetec.FiscalTaxBusiness.jiguang;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The push tag of the salesman, set at login and cleared at logout; the push service. */
@RunWith(RobolectricTestRunner.class)
public class CommonServiceTest {

    @Test
    public void tagsSetAtLoginClearedAtLogout() throws PackageManager.NameNotFoundException {
        // A new account on the test server that has not signed in yet.
        String phone = Session.newAccount();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(Session.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes once the server's answer has been handled.
        assertTrue(Session.await(login::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String userId = (String) Session.server().userInfo(phone).get("userId");
        // Exactly one tag is expected, for example salesman_42 for user id 42.
        assertEquals(Collections.singleton("salesman_" + userId), JPushInterface.getTags());

        // logging out opens the login screen, which clears the saved data and the tags
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs posted main-thread work, so the clearing done when the login screen opens has
        // happened before the checks.
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        // After clearing, the saved token reads as an empty string, not null.
        assertEquals("", ShareUtil.getToken(app));
        assertTrue(JPushInterface.getTags().isEmpty());

        // the push service is declared and starts
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, CommonService.class), 0));
        assertNotNull(Robolectric.buildService(CommonService.class).create().get());
    }
}
