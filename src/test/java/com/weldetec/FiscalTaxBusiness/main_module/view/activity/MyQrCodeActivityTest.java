/*
 * Checks the personal QR code screen with real graphics (NATIVE mode), so the QR decoder can read
 * real pixels. The test gives the user a name on the test server, stores the session, opens the
 * screen visible, and waits for the code image. It decodes the image with ZXing and checks that
 * the link ends with the user's id. It then taps the top-right button, confirms the popup, and
 * checks both the toast and the saved PNG. QrCodeDetailActivityTest reuses qrText.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My QR code, made by the stand-in for the user, shown and saved to the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrCodeActivityTest {

    /** The text of the QR code in the image shown. */
    static String qrText(ImageView image) throws Exception {
        // Assumes the image holds a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row, so a 300 by 300 image needs 90000 entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the luminance into black and white. decode throws
        // NotFoundException when no code is found, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void showAndSaveMyQrCode() throws Exception {
        String phone = Session.signIn();
        Session.server().userInfo(phone).put("name", "王五");
        // Stores the edited profile so the screen can read the new name.
        Session.store(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyQrCodeActivity screen = Robolectric.buildActivity(MyQrCodeActivity.class).setup().visible().get();
        ImageView qr = screen.findViewById(R.id.iv_myQrcode);
        assertTrue(Session.await(() -> qr.getVisibility() == View.VISIBLE));

        assertEquals("王五", ((TextView) screen.findViewById(R.id.tv_companyName)).getText().toString());
        // Only the end of the link is checked, so its host does not matter.
        assertTrue(qrText(qr).endsWith("/cyy-app/salesman/checkLink?link=" + Session.server().userInfo(phone).get("userId")));
        screen.findViewById(R.id.iv_topRight).performClick();
        // Confirms the save in the popup that the top-right button opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_alertSure).performClick();
        assertTrue(Session.await(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        // A non-empty file shows the image was really written, not just that the toast appeared.
        assertTrue(new File(FileConfig.SD_DCIM_PATH, "screen_my_qrcode.png").length() > 0);
    }
}
