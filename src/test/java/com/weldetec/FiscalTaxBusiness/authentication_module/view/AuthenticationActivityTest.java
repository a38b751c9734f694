/*
 * Drives the ID card screen end to end. It signs in an account, grants the camera permission, and
 * checks that an early tap on next is refused. It then takes both sides through the
 * TakePictureActivityTest helpers and taps next again. side() waits for each side's progress ring
 * to reach 100 after the server's reply. Finally the test checks that the details intent carries
 * the server's placeholder reading and that the server stored both images under the user's id.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Both sides of the ID card photographed, read by the stand-in (which cannot read them), sent, then the details screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    /**
     * Reads the ring's private mProgress field by reflection; a value of 100 is taken to mean that
     * side's upload has finished.
     */
    private static int progress(Activity a, int id) {
        CircleProgressBar bar = a.findViewById(id);
        return ReflectionHelpers.getField(bar, "mProgress");
    }

    /** Taps a side, goes through the camera screen and waits for the stand-in's reading. */
    private static void side(AuthenticationActivity a, int row, int ring) {
        TakePictureActivityTest.click(a, row);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TakePictureActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Hands the captured request intent back together with the camera screen's own result, as
        // the system would deliver it to onActivityResult.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, TakePictureActivityTest.photo(camera.intent));
        // A short clock advance runs work posted after the result before polling starts.
        Session.idleFor(Duration.ofMillis(100));
        // await idles the main looper for up to 10 s while the server answers on other threads; a
        // false result fails the test.
        assertTrue(Session.await(() -> progress(a, ring) == 100));
    }

    @Test
    public void bothSidesReadThenDetails() {
        String phone = Session.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();

        TakePictureActivityTest.click(a, R.id.tv_next);
        // With neither side uploaded, next must only show this toast.
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        side(a, R.id.rl_upload_rxm, R.id.cpb_rxm);
        side(a, R.id.rl_upload_ghm, R.id.cpb_ghm);
        TakePictureActivityTest.click(a, R.id.tv_next);
        // The screen finishes after the submit reply arrives, so isFinishing is polled.
        assertTrue(Session.await(a::isFinishing));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonMessageActivity.class.getName(), next.getComponent().getClassName());
        IDCBean.DataModel read = (IDCBean.DataModel) next.getSerializableExtra("data");
        assertEquals("未识别", read.name);
        assertEquals("未识别", read.issue);
        Object userId = Session.server().userInfo(phone).get("userId");
        // Stored names follow idcard_<userId>_<side>.png, with side 1 and side 2.
        assertNotNull(Session.server().file("/files/idcard_" + userId + "_1.png"));
        assertNotNull(Session.server().file("/files/idcard_" + userId + "_2.png"));
    }
}
