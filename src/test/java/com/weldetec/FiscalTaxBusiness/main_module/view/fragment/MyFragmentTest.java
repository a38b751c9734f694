/*
 * Checks that the My tab fragment, hosted in a bare AppCompatActivity as the main screen's
 * container holds it, draws the user's name, points and authentication state from the server
 * record. It also downloads the portrait and caches it. The record is filled and stored before the
 * fragment is created, and any cached portrait is deleted first, so the file's reappearance proves
 * a fresh download and write.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab shows the profile and the portrait downloaded from the file host, and caches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest {

    /** A PNG of the given size, as a photo the user uploaded earlier. */
    private static byte[] png(int w, int h) {
        // PNG is lossless and keeps the exact size, which is all the display check compares.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void myTabShowsProfileAndPortrait() {
        String phone = Session.signIn();
        Map<String, Object> info = Session.server().userInfo(phone);
        info.put("name", "李四");
        info.put("integration", 12);
        info.put("checkState", 3);
        info.put("user_is_flag", 2);
        // Stores the bytes on the test server and keeps the value putFile returns as the user's
        // portrait reference.
        info.put("expert_portrait", Session.server().putFile("p_" + phone + ".png", png(90, 90)));
        Session.store(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(FileConfig.SD_PATH, "portrait.png");
        cached.delete();

        // MainActivity's My tab puts this fragment into its container (MainPresenter.showMy)
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainModel().createMyFragment()).commitNow();
        // The cache file appears only after the download, so the text and image checks follow this
        // wait.
        assertTrue(Session.await(cached::exists));

        assertEquals("李四", ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("我的积分：12", ((TextView) main.findViewById(R.id.tv_integration)).getText().toString());
        // checkState 3 is shown as 已认证.
        assertEquals("已认证", ((TextView) main.findViewById(R.id.tv_authenticationState)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_portrait)).getDrawable()).getBitmap();
        // The displayed bitmap keeps the uploaded width of 90.
        assertEquals(90, shown.getWidth());
    }
}
