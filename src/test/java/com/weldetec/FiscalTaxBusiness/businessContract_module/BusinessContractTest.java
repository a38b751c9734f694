/*
 * Walks the business contract flow under Robolectric with native graphics: type choice, licence,
 * seal, company summary, member terms, video and the contract preview. Each screen is built from
 * the intent that the previous screen started, taken through next(). The helpers chain, so
 * companyInfo runs licence and seal, memberInfo runs companyInfo, and contract runs memberInfo and
 * the video. member() sets up an account with user_is_flag 2 and its company fields, grants camera
 * and audio, and registers a back camera, a front camera and a QVGA recorder profile. route()
 * reopens the type screen, so a test can read where the flow sends the user after each step.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.BusinessContractTypeActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.ContractShowActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.MemberInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.TakeVideoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadBusinessLicenseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business contract, from the type choice to the confirmed contract. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessContractTest {
    /**
     * Created fresh for each test by member(); typeChoiceGates changes its flag.
     */
    private String phone;

    @Before
    public void member() {
        // The fields are put on the server's record first and then passed to Session.store, the
        // order typeChoiceGates repeats after its own change.
        phone = Session.newAccount();
        Map<String, Object> info = Session.server().userInfo(phone);
        info.put("user_is_flag", 2);
        info.put("name", "张三");
        info.put("company_name", "深圳某某科技有限公司");
        info.put("social_code", "91440300MA5EXAMPLE");
        Session.store(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the device: a back and a front camera, recording QVGA
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 faces back and id 1 faces front, and the recorder profile below is
        // registered for camera 0.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_QVGA, ShadowCamcorderProfile.createProfile(
                10, CamcorderProfile.QUALITY_QVGA, 2, 2, 384000, 15, 320, 240, 3, 12200, 8000, 1));
    }

    @After
    public void idle() {
        // runs what the clicks posted, e.g. ButterKnife's re-enabling of its (static) click debouncing
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks and waits for the screen the click starts. */
    private static Intent next(Activity a, int id) {
        // Each call removes one intent, so the empty loop drains older intents and the wait below
        // sees only the one this click starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the screens started before: Robolectric keeps one list for the whole application
        }
        a.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the intent out; on a timeout, the message
        // carries the latest toast, which usually explains why no screen started.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Session.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The type screen's personal contract row: where the contract's progress routes to. */
    private static Intent route() {
        // The type screen needs no extras, so it is opened with a null intent.
        return next(open(BusinessContractTypeActivity.class, null), R.id.rl_contract_personCert);
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Opens the picture window from the given row, takes a photo, and the camera screen hands it back. */
    private static void shoot(Activity a, int row, Bitmap photo) {
        a.findViewById(row).performClick();
        Session.await(() -> true);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.tv_takePhoto).performClick();
        // The camera screen is never run: the photo is handed over through
        // AppConfig.BITMAP_TAKEPICTURE, and an OK result is delivered in its place.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertScreen(TakePictureActivity.class, camera);
        AppConfig.BITMAP_TAKEPICTURE = photo;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private static Bitmap photo(boolean withSeal) {
        // A 200x200 white image; with a seal, a red disc of radius 60 is drawn at its centre, so
        // pixel (100,100) is red and pixel (5,5) stays white.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        if (withSeal) {
            Paint p = new Paint();
            p.setColor(Color.RED);
            new Canvas(b).drawCircle(100, 100, 60, p);
        }
        return b;
    }

    /** The licence uploaded from its screen; returns that screen. */
    private static UploadBusinessLicenseActivity licence(Intent intent) {
        UploadBusinessLicenseActivity a = open(UploadBusinessLicenseActivity.class, intent);
        shoot(a, R.id.rl_upload_businessLicense, photo(false));
        Object ring = a.findViewById(R.id.cpb_business);
        // The ring keeps its progress in a private field, read by reflection; 100 means the upload
        // finished.
        assertTrue(Session.await(() -> (int) ReflectionHelpers.getField(ring, "mProgress") == 100));
        return a;
    }

    /** The seal photo uploaded and its transparent copy shown; returns that screen. */
    private static UploadSealActivity seal() {
        UploadSealActivity a = open(UploadSealActivity.class, route());
        shoot(a, R.id.fl_click, photo(true));
        // The placeholder iv_clickImg is hidden once the transparent seal is shown.
        assertTrue(Session.await(() -> a.findViewById(R.id.iv_clickImg).getVisibility() == View.GONE));
        return a;
    }

    /** The type chosen, the licence and the seal uploaded; returns the company summary that the confirmed seal leads to. */
    private static Intent companyInfo() {
        licence(route());
        return next(seal(), R.id.tv_next);
    }

    /** The company summary confirmed; returns the member terms screen. */
    private static MemberInfoActivity memberInfo() {
        return open(MemberInfoActivity.class, next(open(CompanyInfoActivity.class, companyInfo()), R.id.tv_sure));
    }

    /** The video screen once its surface is on the display (Robolectric's SurfaceView makes none). */
    private static TakeVideoActivity camera(Intent intent) {
        TakeVideoActivity a = open(TakeVideoActivity.class, intent);
        // Robolectric's SurfaceView never creates a surface, so every registered callback is told
        // by hand. The callbacks are copied first, in case one registers or removes another while
        // the loop runs.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) a.findViewById(R.id.sv_takeVideo)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
            c.surfaceCreated(holder);
        }
        return a;
    }

    /** What the device's recorder leaves at the output path: a clip of the given length. */
    private static void clip(String path, int millis) throws IOException {
        // mkdirs lets the clip be written even when the output folder does not exist yet.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A few header bytes are enough, because the length comes from the MediaInfo
            // registered below and not from the file.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // A MediaPlayer opened on this path then reports millis as its duration, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The member terms accepted, then the video recorded (stopping by itself after its 6 s) and sent; returns the contract preview. */
    private static Intent contract() throws IOException {
        MemberInfoActivity member = memberInfo();
        // member() already granted both permissions, so this click starts the video screen for
        // result without asking.
        member.findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult forVideo = shadowOf(member).getNextStartedActivityForResult();
        TakeVideoActivity a = camera(forVideo.intent);
        long start = SystemClock.uptimeMillis();
        a.findViewById(R.id.fl_takeVideo).performClick();
        // The clip is written where the intent's UseCameraInfo tells the recorder to write, after
        // recording has started.
        clip(((UseCameraInfo) forVideo.intent.getSerializableExtra("data")).filePath, 6000);
        assertTrue(Session.await(() -> a.findViewById(R.id.tv_sure).getVisibility() == View.VISIBLE));
        // Integer division of the elapsed uptime: any time from 6000 to 6999 ms counts as 6
        // seconds.
        assertEquals(6, (SystemClock.uptimeMillis() - start) / 1000);
        a.findViewById(R.id.tv_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Drains the video screen's intent, so the wait below returns only the screen that follows
        // the result.
        while (shadowOf(member).getNextStartedActivity() != null) {
            // the video screen
        }
        shadowOf(member).receiveResult(forVideo.intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        Intent[] next = new Intent[1];
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Session.await(() -> (next[0] = shadowOf(member).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void typeChoiceRoutesANewMemberToTheLicence() {
        assertScreen(UploadBusinessLicenseActivity.class, route());
    }

    @Test
    public void typeChoiceGates() {
        // The company row is not open: a toast says the area is not yet available.
        BusinessContractTypeActivity a = open(BusinessContractTypeActivity.class, null);
        a.findViewById(R.id.rl_contract_companyCert).performClick();
        Session.await(() -> true);
        assertEquals("该区域暂未开放", ShadowToast.getTextOfLatestToast());
        // With user_is_flag 0, the personal row refuses the user as not a member.
        Session.server().userInfo(phone).put("user_is_flag", 0);
        Session.store(phone);
        a = open(BusinessContractTypeActivity.class, null);
        a.findViewById(R.id.rl_contract_personCert).performClick();
        Session.await(() -> true);
        assertEquals("您不是会员，请联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licenceUploadLeadsToTheSeal() {
        UploadBusinessLicenseActivity a = open(UploadBusinessLicenseActivity.class, route());
        // Next before any upload only toasts a request to upload the licence first.
        a.findViewById(R.id.tv_next).performClick();
        Session.await(() -> true);
        assertEquals("请先上传营业执照", ShadowToast.getTextOfLatestToast());
        a = licence(route());
        assertScreen(UploadSealActivity.class, next(a, R.id.tv_next));
        // The progress is kept: the type screen now routes straight to the seal.
        assertScreen(UploadSealActivity.class, route());
    }

    @Test
    public void sealComesBackTransparent() {
        licence(route());
        UploadSealActivity a = open(UploadSealActivity.class, route());
        // A plain white photo has no seal, so a toast asks for a retake, and next then refuses
        // with a request to upload the seal first.
        shoot(a, R.id.fl_click, photo(false));
        assertTrue(Session.await(() -> "未识别到公章，请重新拍摄".equals(ShadowToast.getTextOfLatestToast())));
        a.findViewById(R.id.tv_next).performClick();
        Session.await(() -> true);
        assertEquals("请先上传公章", ShadowToast.getTextOfLatestToast());

        a = seal();
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_resultSealImg)).getDrawable()).getBitmap();
        // The white background comes back fully transparent, while the red centre of the seal is
        // kept.
        assertEquals(0, Color.alpha(shown.getPixel(5, 5)));
        assertEquals(Color.RED, shown.getPixel(100, 100));
        assertScreen(CompanyInfoActivity.class, next(a, R.id.tv_next));
        assertScreen(CompanyInfoActivity.class, route());
    }

    @Test
    public void companySummaryLeadsToTheMemberTerms() {
        CompanyInfoActivity a = open(CompanyInfoActivity.class, companyInfo());
        // Shows the company name that member() put on the account.
        assertEquals("深圳某某科技有限公司", text(a, R.id.tv_companyName));
        assertEquals("VIP会员", text(a, R.id.tv_userKind));
        assertScreen(MemberInfoActivity.class, next(a, R.id.tv_sure));
    }

    @Test
    public void memberTermsAskForThePermissionsThenTheVideo() {
        MemberInfoActivity a = memberInfo();
        // The permissions are denied only after the screen is open, so the click must ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertEquals("VIP会员", text(a, R.id.tv_userKind));
        assertEquals("按订单金额的15%返利", text(a, R.id.tv_rebateRule));
        a.findViewById(R.id.tv_sure).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant is answered by hand; an all-zero array means every permission is
        // PERMISSION_GRANTED.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent video = shadowOf(a).getNextStartedActivityForResult().intent;
        assertScreen(TakeVideoActivity.class, video);
        // The video screen is asked for a 6 second clip.
        assertEquals(6, ((UseCameraInfo) video.getSerializableExtra("data")).secondTime);
    }

    @Test
    public void videoRecordedAndSent() throws IOException {
        Intent show = contract();
        assertScreen(ContractShowActivity.class, show);
        assertEquals(0, show.getIntExtra("type", -1));
    }

    @Test
    public void tooShortVideoRejectedThenRetaken() throws IOException {
        UseCameraInfo info = new UseCameraInfo();
        info.filePath = FileConfig.SD_PATH + "/video.mp4";
        info.secondTime = 6;
        // The test supplies its own UseCameraInfo with a path under FileConfig.SD_PATH, in place
        // of the one memberInfo's click would send.
        ShadowChoreographer.setPaused(true); // the ring's frames follow the clock: the button is held for 1 s
        TakeVideoActivity a = camera(new Intent().putExtra("data", info));
        View button = a.findViewById(R.id.fl_takeVideo);
        // Pressing starts a recording and releasing stops it; a 1 s clip is refused with a toast
        // asking to hold and record again, and its file is deleted.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        clip(info.filePath, 1000);
        Session.idleFor(Duration.ofSeconds(1));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Session.await(() -> true);
        assertEquals("视频录制太短，请按住重新录制", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(info.filePath).exists());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A 3 s clip is kept and the confirm button shows; retaking shows the record button again
        // and deletes that file.
        clip(info.filePath, 3000);
        Session.idleFor(Duration.ofSeconds(3));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_sure).getVisibility());
        a.findViewById(R.id.tv_reTakePicture).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(new File(info.filePath).exists());
    }

    @Test
    public void previewConfirmedThenOpenedDirectly() throws IOException {
        ContractShowActivity a = open(ContractShowActivity.class, contract());
        ImageView contract = a.findViewById(R.id.iv_contractShow);
        assertTrue(Session.await(() -> contract.getDrawable() != null));
        // Confirming the preview returns to the main screen with a toast that the contract is
        // signed.
        assertScreen(MainActivity.class, next(a, R.id.tv_sure));
        assertEquals("合同签署成功", ShadowToast.getTextOfLatestToast());

        // Once the contract is signed, the type screen routes straight to the preview, which loads
        // the image again.
        Intent done = route();
        assertScreen(ContractShowActivity.class, done);
        ContractShowActivity again = open(ContractShowActivity.class, done);
        assertTrue(Session.await(() -> ((ImageView) again.findViewById(R.id.iv_contractShow)).getDrawable() != null));
    }

    @Test
    public void previewRefusedBeforeTheUploads() {
        // A fresh account has no uploads, so the preview fails and asks for the licence, seal and
        // video first, and confirming then reports that the contract could not be generated.
        ContractShowActivity a = open(ContractShowActivity.class, new Intent().putExtra("type", 0));
        assertTrue(Session.await(() -> "合同预览失败，点我重试...".equals(text(a, R.id.tv_tip))));
        assertEquals("请先完成营业执照、公章和视频的上传", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_sure).performClick();
        Session.await(() -> true);
        assertEquals("合同生成失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
