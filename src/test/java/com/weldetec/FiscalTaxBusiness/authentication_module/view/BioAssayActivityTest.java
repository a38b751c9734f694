/*
 * Runs the face photo screen twice. The first shot is taken while the server holds no ID card
 * image for this user; it must end in a refusal toast and leave the screen open. A one-byte card
 * image is then put on the server under the idcard_<userId>_1.png name. The second shot must
 * finish the screen, start CompanyInfoActivity, and leave a stored file at the path held in the
 * user record's face_pic.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face photo from the front camera is sent to the stand-in (stored, not judged), then the company screen; refused without an ID card photo. */
@RunWith(RobolectricTestRunner.class)
public class BioAssayActivityTest {

    @Test
    public void facePhotoSentThenCompanyScreen() {
        String phone = Session.signIn();
        BioAssayActivity a = Robolectric.buildActivity(BioAssayActivity.class).setup().get();
        TakePictureActivityTest.click(a, R.id.tv_begin);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The camera request must ask for camera id 1.
        assertEquals(1, ((UseCameraInfo) camera.intent.getSerializableExtra("data")).cameraId);

        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, TakePictureActivityTest.photo(camera.intent));
        // The refusal arrives with the server's reply, so the toast is polled instead of read at
        // once.
        assertTrue(Session.await(() -> "请先上传身份证".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());

        // Only the file's presence matters here, so its content is a single byte.
        Session.server().putFile("idcard_" + Session.server().userInfo(phone).get("userId") + "_1.png", new byte[]{1});
        TakePictureActivityTest.click(a, R.id.tv_begin);
        camera = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, TakePictureActivityTest.photo(camera.intent));
        assertTrue(Session.await(a::isFinishing));
        assertEquals(CompanyInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Object facePic = Session.server().userInfo(phone).get("face_pic");
        // face_pic is read back as the path under which the uploaded face image must now exist.
        assertNotNull(Session.server().file((String) facePic));
    }
}
