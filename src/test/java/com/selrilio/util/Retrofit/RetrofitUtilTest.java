/*
 * Robolectric tests that drive RetrofitUtil against one shared StandInServer. Each test registers
 * a fresh phone account, builds a Request aimed at that server, and stores whichever listener
 * callback fires in an AtomicReference. waitFor pumps the main looper until that reference is set,
 * and success turns a stored Throwable into a test failure. The cases cover parsing JSON into
 * beans, mapping a bad token and a wrong password to DefException, multipart upload of a bitmap
 * and a file, writing a ProgressRequestBody twice, and streaming a download to disk.
 */
package com.selrilio.util.Retrofit;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.selrilio.util.Retrofit.body.ProgressRequestBody;
import com.selrilio.util.Retrofit.listener.DownloadFileListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserLoginBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {
    /**
     * Static, so each test method in the JVM gets a different phone number on the shared server.
     */
    private static int nextPhone = 0;
    private StandInServer server;
    private String phone;
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() {
        // One server for the whole run. initDefault may succeed only once, so a DefException means
        // RetrofitUtil already has a base URL; request() replaces it anyway.
        server = StandInServer.shared();
        try {
            RetrofitUtil.initDefault(server.url(), false);
        } catch (DefException alreadyInitialised) {
            // the application did it
        }
        // Pads the counter to four digits. For example, 7 gives 13900000007, eleven digits in all;
        // past 9999 the number grows longer.
        phone = "1390000" + String.format("%04d", nextPhone++);
        server.register(phone, "secret1");
    }

    @Test
    public void loginAndUserInfoAreParsedIntoBeans() {
        // Logs in first, because getUserInfo needs the access token that login returns.
        String token = login("secret1");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        final AtomicReference<Object> got = new AtomicReference<>();
        // Both callbacks write to the same reference, so one waitFor covers either outcome.
        RetrofitUtil.post(request(AppConfig.getUserInfo).params(params), new ResponseListener<UserInfoBean>() {
            public void onSuccess(Call<String> call, UserInfoBean bean) { got.set(bean); }
            public void onError(Call<String> call, Throwable e) { got.set(e); }
        });
        UserInfoBean bean = (UserInfoBean) success(got);
        // Code 0 is the success code. The other values are what the server returns for the account
        // registered in setUp.
        assertEquals(0, bean.getMessageModel().getCode());
        assertEquals(phone, bean.getDataModel().getPhone());
        assertEquals(1, bean.getDataModel().getCheckState());
        assertEquals("广东省-深圳市", bean.getDataModel().getAdministrative_division());
    }

    @Test
    public void unknownTokenIsReportedAs1006() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", "no-such-token");
        final AtomicReference<Object> got = new AtomicReference<>();
        RetrofitUtil.post(request(AppConfig.getUserInfo).params(params), new ResponseListener<UserInfoBean>() {
            public void onSuccess(Call<String> call, UserInfoBean bean) { got.set(bean); }
            public void onError(Call<String> call, Throwable e) { got.set(e); }
        });
        // An unknown token must reach onError as a DefException whose value is TOKENFAIL, not
        // arrive as a parsed bean.
        assertEquals(DefException.TOKENFAIL, ((DefException) waitFor(got)).getValue());
    }

    @Test
    public void wrongPasswordIsReportedWithTheServersText() {
        // Calls loginResult rather than login, because login asserts success. The DefException
        // message carries the server's error text unchanged.
        Object result = loginResult("wrong");
        assertTrue(result instanceof DefException);
        assertEquals("用户名或密码错误", ((DefException) result).getMessage());
    }

    @Test
    public void uploadedBitmapArrivesWhole() {
        // The single red pixel makes the image non-uniform, so a truncated or altered upload
        // cannot match by chance.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.setPixel(3, 4, Color.RED);
        Map<String, Bitmap> bitmaps = new HashMap<>();
        bitmaps.put("file1", bitmap);
        String path = upload(new Request().bitmaps(bitmaps));
        // The expected bytes come from the same Bitmap2Bytes encoding. The length check keeps the
        // test from passing by comparing two empty arrays.
        byte[] png = BitmapUtil.Bitmap2Bytes(bitmap);
        assertTrue(png.length > 0);
        assertArrayEquals(png, server.file(path));
    }

    @Test
    public void uploadedFileArrivesWhole() throws Exception {
        // 150000 bytes, enough that the body is written through many buffer segments rather than
        // in one piece.
        byte[] data = randomBytes(150000);
        File file = temp.newFile("upload.bin");
        Files.write(file.toPath(), data);
        Map<String, File> files = new HashMap<>();
        files.put("file1", file);
        String path = upload(new Request().files(files));
        assertArrayEquals(data, server.file(path));
    }

    /** A retry or redirect writes the upload part again, to a new sink. */
    @Test
    public void uploadPartWrittenAgainArrivesWhole() throws Exception {
        // Calls writeTo on the body directly. The first write goes to a throwaway Buffer, and the
        // second must still yield all 3000 bytes, so the body must not carry state over from the
        // first sink.
        byte[] data = randomBytes(3000);
        ProgressRequestBody part = new ProgressRequestBody();
        part.setSrcRequestBody(RequestBody.create(MediaType.parse("image/*"), data));
        part.writeTo(new Buffer());
        Buffer again = new Buffer();
        part.writeTo(again);
        assertArrayEquals(data, again.readByteArray());
    }

    @Test
    public void downloadedFileArrivesWhole() throws Exception {
        byte[] data = randomBytes(300000);
        // The name includes the phone, so tests sharing the server do not overwrite each other's
        // file. putFile returns the path to request.
        String path = server.putFile("download_" + phone + ".apk", data);
        File dir = temp.newFolder();
        final AtomicReference<Object> got = new AtomicReference<>();
        // downLoadFile writes into dir as app.apk and passes the resulting File to onSuccess.
        RetrofitUtil.downLoadFile(dir.getPath(), "app.apk", request(path), new DownloadFileListener() {
            public void onProgress(int precent) { }
            public void onSuccess(Call<ResponseBody> call, File t) { got.set(t); }
            public void onError(Call<ResponseBody> call, Throwable e) { got.set(e); }
        });
        File file = (File) success(got);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }

    /** Points the next request at the stand-in whatever base URL RetrofitUtil was first given. */
    private Request request(String url) {
        // Sets baseUrl on every request, because initDefault may have kept the application's URL.
        RetrofitUtil.baseUrl(server.url());
        return new Request().tag("RetrofitUtilTest").url(url);
    }

    private String login(String password) {
        Object result = loginResult(password);
        // Uses the result itself as the assertion message, so a failed login shows the error.
        assertFalse(String.valueOf(result), result instanceof Throwable);
        return ((UserLoginBean) result).getAccess_token();
    }

    private Object loginResult(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", password);
        params.put("grant_type", "password");
        params.put("scope", "read write");
        params.put("client_id", "salesman");
        final AtomicReference<Object> got = new AtomicReference<>();
        RetrofitUtil.post(request(AppConfig.login).params(params), new ResponseListener<UserLoginBean>() {
            public void onSuccess(Call<String> call, UserLoginBean bean) { got.set(bean); }
            public void onError(Call<String> call, Throwable e) { got.set(e); }
        });
        return waitFor(got);
    }

    /** Sends what the request holds as part file1 to the portrait upload and returns where the server stored it. */
    private String upload(Request parts) {
        // Each upload logs in again to get a token for the same phone.
        String token = login("secret1");
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("access_token", token);
        // The token and phone are sent both in the query string and as form params.
        Request r = request("/cyy-app/salesman/uploadExpertPortrait?access_token=" + token + "&phone=" + phone);
        // Takes only the files and bitmaps maps from the caller's Request. The URL and params come
        // from this method.
        r.params(params).files(parts.files).bitmaps(parts.bitmaps);
        final AtomicReference<Object> got = new AtomicReference<>();
        RetrofitUtil.upLoadFile(r, new UploadResponseListener<StringRes>() {
            public void onRequestProgress(int precent, String fileKey) { }
            public void onSuccess(Call<String> call, StringRes bean) { got.set(bean); }
            public void onError(Call<String> call, Throwable e) { got.set(e); }
        });
        // The response's dataModel holds the stored path, which the test then reads back through
        // server.file.
        StringRes res = (StringRes) success(got);
        assertTrue(res.IsOK());
        return res.dataModel;
    }

    /**
     * Same as waitFor, except that a stored Throwable becomes an AssertionError with that
     * Throwable as its cause.
     */
    private static Object success(AtomicReference<Object> got) {
        Object result = waitFor(got);
        if (result instanceof Throwable) {
            throw new AssertionError("request failed", (Throwable) result);
        }
        return result;
    }

    /** Lets the main looper run until the listener has been called (at most 20 s). */
    private static Object waitFor(AtomicReference<Object> got) {
        // Callbacks posted to the main looper run only when it is idled here, and the 10 ms sleep
        // gives network threads time to work. If nothing arrives within 20000 ms, assertNotNull
        // fails with "no answer".
        long end = System.currentTimeMillis() + 20000;
        while (got.get() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", got.get());
        return got.get();
    }

    private static byte[] randomBytes(int n) {
        byte[] data = new byte[n];
        // Seeding Random with n makes the bytes the same on every run for a given size, so a
        // failure can be reproduced.
        new Random(n).nextBytes(data);
        return data;
    }
}
