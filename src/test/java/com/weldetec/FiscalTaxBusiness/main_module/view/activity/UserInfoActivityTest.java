/*
 * Walks the portrait change end to end, with native graphics so that bitmaps have real pixels and
 * sizes. Setup opens the My tab fragment in a bare activity, taps its portrait to open
 * UserInfoActivity, and taps the portrait row so the choice popup appears. Each test picks camera
 * or album and supplies a JPEG. cropAndCheck then plays UCrop's part: it writes a square PNG to
 * the requested output URI and returns it. The new square must reach both screens and the server's
 * stored file.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.main_module.model.MainModel;
import com.weldetec.FiscalTaxBusiness.util.CacheUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new portrait from the camera (or the album), cropped square, uploaded, shown on the My tab and the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest {
    private String phone;
    private AppCompatActivity myTab;
    private UserInfoActivity userInfo;

    /**
     * Ends with the portrait row clicked, so each test starts with the photo-choice popup already
     * shown.
     */
    @Before
    public void openProfileFromMyTab() {
        phone = Session.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the My tab as MainActivity shows it (MainPresenter.showMy)
        myTab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        myTab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainModel().createMyFragment()).commitNow();
        myTab.findViewById(R.id.iv_portrait).performClick();
        Intent open = shadowOf(myTab).getNextStartedActivity();
        userInfo = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        userInfo.findViewById(R.id.rl_portrait).performClick();
    }

    /**
     * A blank w×h bitmap encoded as JPEG at quality 90; the checks use only its dimensions.
     */
    private static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Clicks an item in the latest popup, which is the choice popup left open by setup.
     */
    private void choose(int item) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** UCrop's screen: the picture cut to a square and written where the app asked; then the upload and what the user sees. */
    private void cropAndCheck() throws IOException {
        // The next started activity must be the crop request; its input image is read back through
        // the content resolver.
        Intent crop = shadowOf(userInfo).getNextStartedActivity();
        Bitmap picture = BitmapFactory.decodeStream(userInfo.getContentResolver().openInputStream((Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)));
        // The side is the shorter edge: the 120×80 camera picture gives 80, and the 60×100 album
        // photo gives 60. The crop keeps the top-left side×side square.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(picture, 0, 0, side, side).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers RESULT_OK with the same output URI the app asked for, as UCrop returns it.
        shadowOf(userInfo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // Waits for the upload and redraw. The profile is awaited, the My tab is checked right
        // after, and the file behind the server's expert_portrait value must have the same side as
        // its height.
        assertTrue(Session.await(() -> portraitWidth(userInfo) == side));
        assertEquals(side, portraitWidth(myTab));
        byte[] stored = Session.server().file((String) Session.server().userInfo(phone).get("expert_portrait"));
        assertEquals(side, BitmapFactory.decodeByteArray(stored, 0, stored.length).getHeight());
    }

    private static int portraitWidth(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_portrait)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void portraitFromCamera() throws IOException {
        choose(R.id.tv_takePhoto);
        Intent camera = shadowOf(userInfo).getNextStartedActivity();
        TakePictureActivity take = Robolectric.buildActivity(TakePictureActivity.class, camera).setup().get();
        SurfaceView preview = take.findViewById(R.id.sv_takePicture);
        // The fake surface holder never calls its callbacks on its own. Calling surfaceCreated on
        // each one lets the activity react as it would when a real surface appears.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        Session.idleFor(java.time.Duration.ofMillis(10));
        take.findViewById(R.id.iv_takePicture).performClick();
        // Robolectric's camera takes no picture: hand the JPEG to the app's callback as the device does
        Camera device = ReflectionHelpers.getField(ReflectionHelpers.getField(take, "takePicturePresenter"), "mCamera");
        Camera.PictureCallback jpegCallback = ReflectionHelpers.getField(device, "mJpegCallback");
        // A landscape 120×80 picture, so the square crop becomes 80 pixels on a side.
        jpegCallback.onPictureTaken(jpeg(120, 80), device);
        Session.idleFor(java.time.Duration.ofMillis(10));
        take.findViewById(R.id.tv_sure).performClick();
        // Sure finishes the camera screen at once, so no waiting is needed before this check.
        assertTrue(take.isFinishing());
        shadowOf(userInfo).receiveResult(camera, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        cropAndCheck();
    }

    @Test
    public void portraitFromAlbumAfterLoginClearedTheCache() throws IOException {
        CacheUtil.clearCacheFile(); // as LoginActivity does on entry
        choose(R.id.tv_choosePhoto);
        Intent album = shadowOf(userInfo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The picked photo is 60×100, so the square becomes 60. Its parent directory is created
        // first so the write does not fail when DCIM is absent.
        File photo = new File(FileConfig.SD_DCIM_PATH, "photo.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg(60, 100));
        }
        // The album answers with the photo's file URI as the intent's data.
        shadowOf(userInfo).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropAndCheck();
    }
}
