/*
 * Provides camera screen helpers shared by the other authentication tests, plus one test of its
 * own. open() builds TakePictureActivity from a request intent and calls its surface callbacks by
 * hand so the preview starts. shoot() taps the shutter and delivers a JPEG through the callback
 * the app gave the camera. photo() chains open, shoot and confirm and returns the result intent.
 * click() taps a view and idles the main looper so posted work runs before any assertion.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screen: take, retake, switch camera, confirm. */
@RunWith(RobolectricTestRunner.class)
public class TakePictureActivityTest {

    /** A JPEG as the camera hands it to the app. */
    static byte[] jpeg(int color) {
        // A small solid-colour image survives JPEG compression at quality 90 with nearly the same
        // colour in every pixel, which the colour check in the test relies on.
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Starts the screen as the system would and lets its preview surface come up. */
    static TakePictureActivity open(Intent intent) {
        // Builds the screen from the caller's intent, so extras such as the camera id reach it.
        TakePictureActivity a = Robolectric.buildActivity(TakePictureActivity.class, intent).setup().get();
        SurfaceView sv = a.findViewById(R.id.sv_takePicture);
        for (SurfaceHolder.Callback cb : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            // Each registered callback gets the view's own holder, as if its surface had just been
            // created.
            cb.surfaceCreated(sv.getHolder());
        }
        // Runs work the callbacks posted, such as opening the camera.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** Taps the shutter; Robolectric's camera gives no picture, so the JPEG is handed over as the device does. */
    static void shoot(TakePictureActivity a, byte[] jpeg) {
        click(a, R.id.iv_takePicture);
        // The camera object sits inside the private presenter field, and the JPEG callback the app
        // passed to takePicture is kept in the camera's mJpegCallback field.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "takePicturePresenter"), "mCamera");
        Camera.PictureCallback onJpeg = ReflectionHelpers.getField(camera, "mJpegCallback");
        // Calling the callback here delivers the bytes as the device would after the shutter.
        onJpeg.onPictureTaken(jpeg, camera);
    }

    /** The whole camera screen for a caller: open, shoot, confirm; returns the result intent. */
    static Intent photo(Intent intent) {
        TakePictureActivity a = open(intent);
        // Any fixed colour works here; callers only need a picture to exist.
        shoot(a, jpeg(0xFF336699));
        click(a, R.id.tv_sure);
        // Confirming must set an OK result before the intent is returned.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the main-looper tasks posted so far, so the effects of the click are visible when
        // the call returns.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void takeRetakeSwitchAndConfirm() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as back-facing and camera 1 as front-facing, so the screen can open
        // either one.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        UseCameraInfo info = new UseCameraInfo();
        info.cameraId = 1;
        TakePictureActivity a = open(new Intent().putExtra("data", info));
        // The screen must open the camera id named in the request.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // Switching from camera 1 must open camera 0.
        click(a, R.id.iv_transferCamera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        shoot(a, jpeg(0xFFFF0000));
        // After a shot, the confirm bar shows and the top bar hides; a retake reverses this.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_surePicture).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_takePictureTop).getVisibility());

        click(a, R.id.tv_reTakePicture);
        assertEquals(View.GONE, a.findViewById(R.id.rl_surePicture).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_takePictureTop).getVisibility());

        // The second shot is green where the first was red, so the pixel check below shows the
        // confirmed bitmap comes from the retake.
        shoot(a, jpeg(0xFF00FF00));
        click(a, R.id.tv_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(AppConfig.BITMAP_TAKEPICTURE);
        int pixel = AppConfig.BITMAP_TAKEPICTURE.getPixel(10, 10);
        // Pixel (10,10) lies inside the 64x40 image; the loose bounds of above 200 green and below
        // 50 red allow for JPEG error.
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
    }
}
