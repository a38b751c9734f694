/*
 * Tests the scan screen by feeding generated QR bitmaps straight into its CaptureFragment. The
 * other parties, an expert account and the desktop, are played by posting forms to the server at
 * Session.server(). The decoded text decides whether the scan starts the binding check, starts the
 * desktop approval, or toasts a refusal. The follow-up tests then drive CheckBindingActivity and
 * CheckLoginBackstageActivity and read the outcome back from the server.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.util.Base64Util;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A QR code scanned, bound to an expert, a desktop login approved or refused. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Posts a form to the stand-in as another party (an expert's page, the desktop) would; returns the reply. */
    public static Map<?, ?> standIn(String path, String form) throws Exception {
        // The URL is the server's base url() plus path. setDoOutput makes the request a POST, with
        // the form body written as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(Session.server().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes it throw. Gson maps the JSON untyped, so
            // numbers come back as Double.
            return new Gson().fromJson(sc.useDelimiter("\\A").next(), Map.class);
        }
    }

    private static String bindingLink(String expert) throws Exception {
        // The expert's own access token requests the link, which comes back as the dataModel
        // string.
        return (String) standIn("/cyy-app/salesman/getBindingLink", "access_token=" + Session.server().token(expert)).get("dataModel");
    }

    private static Map<?, ?> desktopCode() throws Exception {
        // The tests read qrCode from this dataModel to poll the code's state, and text as the
        // string the QR encodes.
        return (Map<?, ?>) standIn("/cyy-app/getLoginQrCode", "").get("dataModel");
    }

    private static Object desktopState(Map<?, ?> code) throws Exception {
        // The tests expect "confirmed" here after tv_yes and "refused" after tv_no.
        return ((Map<?, ?>) standIn("/cyy-app/getLoginQrCodeState", "qrCode=" + code.get("qrCode")).get("dataModel")).get("state");
    }

    /** A picture of the text's QR code, as the camera would see it. */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are laid out row by row: index i is column i % 240 and row i / 240, so i =
            // 481 is x 1, y 2.
            pixels[i] = m.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
    }

    /** Opens the scan screen, shows the picture to its camera; returns the screen started, if any. */
    private static Intent scan(Bitmap picture) {
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ((CaptureFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_scan_container)).analyze(picture);
        // Each outcome shown, success or refusal, finishes the screen, so isFinishing marks the
        // end. The returned intent is null when nothing was started.
        assertTrue(Session.await(a::isFinishing));
        return shadowOf(a).getNextStartedActivity();
    }

    public static boolean toast(String text) {
        // Returns Session.await's result rather than asserting, so callers wrap it in assertTrue.
        // Other test classes import this method.
        return Session.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedBindingLinkOpensTheBinding() throws Exception {
        String expert = Session.newAccount();
        Session.signIn();
        Intent next = scan(qr(bindingLink(expert)));
        assertEquals(CheckBindingActivity.class.getName(), next.getComponent().getClassName());
        // The binding screen receives the expert's userId, as the server reports it, in the "data"
        // extra.
        assertEquals(Session.server().userInfo(expert).get("userId"), next.getStringExtra("data"));
    }

    @Test
    public void unknownUnreadableAndStaleCodesAreRefused() throws Exception {
        Session.signIn();
        // A link outside the app's patterns is refused as invalid, and a blank transparent bitmap
        // can't be decoded at all.
        assertNull(scan(qr("https://example.com/hello")));
        assertTrue(toast("无效的二维码"));
        assertNull(scan(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)));
        assertTrue(toast("扫描失败，请重试"));
        // A checkLink for an unknown link is reported as expired.
        assertNull(scan(qr(Session.server().url() + "/cyy-app/salesman/checkLink?link=gone")));
        assertTrue(toast("二维码已失效"));
        Map<?, ?> code = desktopCode();
        // A desktop code works once, so scanning it a second time is refused as expired. The reset
        // keeps the earlier expiry toast from satisfying the wait.
        scan(qr((String) code.get("text")));
        ShadowToast.reset();
        assertNull(scan(qr((String) code.get("text"))));
        assertTrue(toast("二维码已失效"));
    }

    @Test
    public void noLeavesUnboundYesBindsTheExpert() throws Exception {
        String expert = Session.newAccount();
        String phone = Session.signIn();
        Intent binding = scan(qr(bindingLink(expert)));
        // Both screens are built from the same binding intent. tv_no finishes without storing
        // anything, so getAn_expert stays empty.
        CheckBindingActivity no = Robolectric.buildActivity(CheckBindingActivity.class, binding).setup().get();
        no.findViewById(R.id.tv_no).performClick();
        assertTrue(no.isFinishing());
        assertEquals("", ShareUtil.getAn_expert(RuntimeEnvironment.getApplication()));

        CheckBindingActivity yes = Robolectric.buildActivity(CheckBindingActivity.class, binding).setup().get();
        // tv_yes saves the expert's userId locally and as the signed-in user's an_expert on the
        // server.
        yes.findViewById(R.id.tv_yes).performClick();
        assertTrue(toast("绑定成功"));
        assertTrue(yes.isFinishing());
        Object expertId = Session.server().userInfo(expert).get("userId");
        assertEquals(expertId, ShareUtil.getAn_expert(RuntimeEnvironment.getApplication()));
        assertEquals(expertId, Session.server().userInfo(phone).get("an_expert"));
    }

    @Test
    public void desktopLoginApprovedOrRefused() throws Exception {
        String phone = Session.signIn();
        Context device = RuntimeEnvironment.getApplication();
        // The account and password are stored Base64-encoded before any scan.
        ShareUtil.setAccount(device, Base64Util.encode(phone));
        ShareUtil.setPassword(device, Base64Util.encode(Session.PASSWORD));

        Map<?, ?> approved = desktopCode();
        Intent next = scan(qr((String) approved.get("text")));
        assertEquals(CheckLoginBackstageActivity.class.getName(), next.getComponent().getClassName());
        CheckLoginBackstageActivity a = Robolectric.buildActivity(CheckLoginBackstageActivity.class, next).setup().get();
        // Approval toasts 登录成功 and moves the code's server state to confirmed.
        a.findViewById(R.id.tv_yes).performClick();
        assertTrue(toast("登录成功"));
        assertEquals("confirmed", desktopState(approved));

        Map<?, ?> refused = desktopCode();
        a = Robolectric.buildActivity(CheckLoginBackstageActivity.class, scan(qr((String) refused.get("text")))).setup().get();
        // Refusal toasts 取消登录, finishes the screen and moves this second code to refused.
        a.findViewById(R.id.tv_no).performClick();
        assertTrue(toast("取消登录"));
        assertTrue(a.isFinishing());
        assertEquals("refused", desktopState(refused));
    }
}
