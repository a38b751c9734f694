/*
 * Robolectric tests that walk the company certificate screens in order: the menu, the photo
 * upload, the company and operator form, the seal upload, the form preview, payment, and the
 * separate change form. Before each test a new account is created, and its user info is set on the
 * Session server. Tests drive activities by clicking views and reading the Intent each click
 * starts. click and popupClick wait through Session.await until an activity start is queued or the
 * loading window has closed. Later screens are reached by replaying the earlier ones through form,
 * filledForm, seal and preview.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrilio.util.common.BitmapUtil;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.SearchCompanyActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.OrderHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company digital certificate, from the menu to the payment, and the change. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCertTest {
    private static final String COMPANY = "郑州测试科技有限公司";
    /**
     * An 18-character ID number ending in X, which the operator ID check accepts. The 17-digit
     * value in companyFormChecks is rejected.
     */
    private static final String ID_NUMBER = "11010519491231002X";
    private String phone;

    @Before
    public void signIn() {
        // The server-side user info is changed before Session.store is called. menuOnlyForHenan
        // repeats both steps to switch the division, so store must follow every change.
        phone = Session.newAccount();
        Session.server().userInfo(phone).put("administrative_division", "河南省-郑州市");
        Session.server().userInfo(phone).put("checkState", 3);
        Session.store(phone);
        // Camera permission is granted up front, so the take-photo item goes straight to
        // TakePictureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void menuOpensEachApplication() {
        CompanyCertActivity menu = Robolectric.buildActivity(CompanyCertActivity.class).setup().get();
        // rows and types line up by index: each of the three rows must open UploadPicActivity with
        // apply_type APPLY, RENEW and LOSE respectively.
        int[] rows = {R.id.rl_personCert_new, R.id.rl_companyCert_renew, R.id.rl_companyCert_apply};
        String[] types = {"APPLY", "RENEW", "LOSE"};
        for (int i = 0; i < rows.length; i++) {
            Intent next = click(menu, rows[i]);
            assertEquals(UploadPicActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("apply_type"));
        }
        // The change row opens ChangeActivity, with no apply type to check.
        assertEquals(ChangeActivity.class.getName(), click(menu, R.id.rl_companyCert_change).getComponent().getClassName());
    }

    @Test
    public void menuOnlyForHenan() {
        // With a different administrative division stored, the same row starts nothing, so click
        // returns null.
        Session.server().userInfo(phone).put("administrative_division", "广东省-深圳市");
        Session.store(phone);
        CompanyCertActivity menu = Robolectric.buildActivity(CompanyCertActivity.class).setup().get();
        assertNull(click(menu, R.id.rl_personCert_new));
    }

    @Test
    public void photosByCameraAndAlbum() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UploadPicActivity.class).putExtra("apply_type", "RENEW");
        UploadPicActivity a = Robolectric.buildActivity(UploadPicActivity.class, in).setup().get();
        // Pressing next with no photo only shows a toast.
        click(a, R.id.tv_next);
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // The first photo comes from the camera. The popup item must open TakePictureActivity, and
        // its result is faked with a PNG saved as rxm.png under FileConfig.SD_PATH.
        click(a, R.id.rl_upload_rxm);
        Intent camera = popupClick(a, R.id.tv_takePhoto);
        assertEquals(TakePictureActivity.class.getName(), camera.getComponent().getClassName());
        String shot = FileConfig.SD_PATH + File.separator + "rxm.png";
        BitmapUtil.storyToScardPNG(photo(Color.LTGRAY), shot);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(shot))));
        // Waits for the loading window to close, so the next click does not land while the picture
        // is still being handled.
        awaitLoaded();
        // The other two rows go through the album: an ACTION_PICK intent answered with a file in
        // the cache directory. The same file is rewritten for each row.
        for (int row : new int[]{R.id.rl_upload_ghm, R.id.rl_upload_yyzz}) {
            click(a, row);
            Intent album = popupClick(a, R.id.tv_choosePhoto);
            assertEquals(Intent.ACTION_PICK, album.getAction());
            File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
            BitmapUtil.storyToScardPNG(photo(Color.GRAY), picked.getPath());
            shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            awaitLoaded();
        }
        // With all three photos in, next carries apply_type RENEW forward and passes an
        // IDCard_info extra whose name is the fixed text asserted, since a plain grey photo holds
        // no card.
        Intent next = click(a, R.id.tv_next);
        assertEquals(CompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RENEW", next.getStringExtra("apply_type"));
        assertEquals("未识别", ((IDCBean.DataModel) next.getSerializableExtra("IDCard_info")).name);
    }

    @Test
    public void companyAndOperatorForm() {
        // filledForm submits a complete form. The order goes on to UploadSealActivity, and
        // OrderHook shows that the server received the operator email with its plus sign intact.
        Intent next = filledForm();
        assertEquals(UploadSealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(COMPANY, ((CompanyCertOrderInfo) next.getSerializableExtra("order_info")).companyName);
        assertEquals("some+one@example.com", OrderHook.latest(phone).get("operator_email"));
    }

    @Test
    public void companyFormChecks() {
        // The checks fire in a fixed order: company, ID number, phone, email, then the agreement
        // box. Each bad value is corrected before the next field is tried, so every toast belongs
        // to exactly one failing field.
        CompanyDetailActivity a = form();
        click(a, R.id.tv_sure);
        assertEquals("请选择公司名", ShadowToast.getTextOfLatestToast());
        pickCompany(a);
        int[] ids = {R.id.et_operatorIDCardNum, R.id.et_operatorPhone, R.id.et_email};
        // The bad values are a 17-digit ID, a 10-digit phone and an email with nothing after the
        // at sign. The good ones are 18 characters, 11 digits and a full address.
        String[] bad = {"41010219900101123", "1391234567", "someone@"};
        String[] good = {ID_NUMBER, "13912345678", "someone@example.com"};
        String[] toasts = {"请输入正确的经办人证件号码", "请输入正确的经办人电话", "请输入正确的邮箱"};
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], bad[i]);
            click(a, R.id.tv_sure);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(a, ids[i], good[i]);
        }
        // Every field is now valid, but cb_check is still unticked, so only the last check fires.
        click(a, R.id.tv_sure);
        assertEquals("请确认信息无误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sealProcessedThenSubmitted() {
        // Built from the Intent that the filled form started, which carries its order_info.
        UploadSealActivity a = Robolectric.buildActivity(UploadSealActivity.class, filledForm()).setup().get();
        click(a, R.id.tv_next);
        assertEquals("请先上传公章", ShadowToast.getTextOfLatestToast());
        // The order passed to FormActivity keeps the legal person from the picked company, the
        // operator phone typed in the form, and a one-year price of 300.0.
        Intent next = seal(a);
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        CompanyCertOrderInfo order = (CompanyCertOrderInfo) next.getSerializableExtra("order_info");
        assertEquals("李四", order.operName);
        assertEquals("13912345678", order.operatorPhone);
        assertEquals(300.0, order.price, 0);
    }

    @Test
    public void formPreviewThenPay() {
        Intent toForm = seal(Robolectric.buildActivity(UploadSealActivity.class, filledForm()).setup().get());
        FormActivity a = Robolectric.buildActivity(FormActivity.class, toForm).setup().get();
        a.findViewById(R.id.tv_next).performClick();
        assertEquals("表单正在生成中...", ShadowToast.getTextOfLatestToast());
        // Two children in llFormContainer mark the preview as built. Until then, next only shows
        // the toast asserted above.
        assertTrue(Session.await(() -> a.llFormContainer.getChildCount() == 2));
        Intent next = click(a, R.id.tv_next);
        assertEquals(CompanyCertPayActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void payFromBalance() {
        // A balance of 1000.0 is enough for two years.
        Session.server().balance(phone).put("rebate_money", 1000.0);
        CompanyCertPayActivity a = Robolectric.buildActivity(CompanyCertPayActivity.class, preview()).setup().get();
        assertEquals(COMPANY, a.tvCompanyName.getText().toString());
        // Adding one year doubles the one-year price: 2 × 300.0 = 600.0.
        click(a, R.id.iv_add);
        assertEquals("¥600.0", a.tvPrice.getText().toString());
        click(a, R.id.tv_pay);
        // Pay opens a confirmation popup, and its sure button pays from the balance, so the server
        // is left with 1000.0 − 600.0 = 400.0.
        Intent done = popupClick(a, R.id.tv_alertSure);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(400.0, (Double) Session.server().balance(phone).get("rebate_money"), 0.001);
        // Built from the Intent that payment started; it shows the amount and the balance as the
        // payment method.
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        assertEquals("¥600.0", ((TextView) success.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("余额", ((TextView) success.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void payYearBoundsAndTooSmallBalance() {
        Session.server().balance(phone).put("rebate_money", 500.0);
        CompanyCertPayActivity a = Robolectric.buildActivity(CompanyCertPayActivity.class, preview()).setup().get();
        // At one year, reduce only warns. Of the three adds, the first two go 1→2→3 and the third
        // warns, so the field shows 3 and the price is 900.0, above the 500.0 balance.
        click(a, R.id.iv_reduce);
        assertEquals("有效期最少一年", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            click(a, R.id.iv_add);
        }
        assertEquals("有效期最多三年", ShadowToast.getTextOfLatestToast());
        assertEquals("3", a.tvValidYear.getText().toString());
        // A non-empty legal person phone must be valid, but an empty one is accepted.
        type(a, R.id.et_operPhone, "12345");
        click(a, R.id.tv_pay);
        assertEquals("请输入正确的法人电话或不输入", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_operPhone, "");
        click(a, R.id.tv_pay);
        // Confirming with too little balance starts no screen, and the server balance stays at
        // 500.0.
        assertNull(popupClick(a, R.id.tv_alertSure));
        assertEquals(500.0, (Double) Session.server().balance(phone).get("rebate_money"), 0.001);
    }

    @Test
    public void certificateChange() {
        // Each pass clicks sure with the fields filled so far, expects the toast for the first
        // empty one, then fills it. So toasts[i] must match ids[i], and the checks run in this
        // field order.
        ChangeActivity a = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        int[] ids = {R.id.et_oldCompanyName, R.id.et_newCompanyName, R.id.et_creditCode, R.id.et_operName,
                R.id.et_operatorName, R.id.et_operatorIDCardNum, R.id.et_operatorPhone};
        String[] values = {COMPANY, "郑州新名科技有限公司", "91410105MA9F00001X", "李四", "张三", ID_NUMBER, "13912345678"};
        String[] toasts = {"请输入原公司名", "请输入变更公司名", "请输入正确的统一社会信用代码", "请输入法人姓名",
                "请输入经办人姓名", "请输入正确的经办人证件号码", "请输入正确的经办人电话"};
        for (int i = 0; i < ids.length; i++) {
            click(a, R.id.tv_sure);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(a, ids[i], values[i]);
        }
        // 17 characters, one short of the 18-character credit code, so the credit code check
        // (toasts[2]) fires again.
        type(a, R.id.et_creditCode, "91410105MA9F00001");
        click(a, R.id.tv_sure);
        assertEquals(toasts[2], ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_creditCode, "91410105MA9F00001X");
        click(a, R.id.tv_sure);
        assertEquals("请确认信息无误", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        // With the box ticked the change is submitted; the activity finishes once the server
        // answers, and a success toast is shown.
        click(a, R.id.tv_sure);
        assertTrue(Session.await(a::isFinishing));
        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
    }

    // The form as UploadPicActivity leaves it: the three photos saved, the ID card's fields passed on.
    private CompanyDetailActivity form() {
        // The same light-grey bitmap is written under each of the three names.
        for (String name : new String[]{"rxm.png", "ghm.png", "yyzz.png"}) {
            BitmapUtil.storyToScardPNG(photo(Color.LTGRAY), FileConfig.SD_PATH + File.separator + name);
        }
        IDCBean.DataModel id = new IDCBean.DataModel();
        id.name = "张三";
        id.num = ID_NUMBER;
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("IDCard_info", id).putExtra("apply_type", "APPLY");
        return Robolectric.buildActivity(CompanyDetailActivity.class, in).setup().get();
    }

    private void pickCompany(CompanyDetailActivity a) {
        // Clicking the company name opens SearchCompanyActivity. Its answer is faked with a
        // CompanyInfo under back_data that carries the name, legal person and credit code.
        Intent search = click(a, R.id.tv_companyName);
        assertEquals(SearchCompanyActivity.class.getName(), search.getComponent().getClassName());
        CompanyInfo c = new CompanyInfo();
        c.companyName = COMPANY;
        c.OperName = "李四";
        c.creditCode = "91410105MA9F00001X";
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("back_data", c));
    }

    private Intent filledForm() {
        // The phone and email are typed, the ID number comes from the IDCard_info extra, and the
        // box is ticked, so tv_sure passes every check that companyFormChecks exercises.
        CompanyDetailActivity a = form();
        pickCompany(a);
        type(a, R.id.et_operatorPhone, "13912345678");
        type(a, R.id.et_email, "some+one@example.com");
        ((CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        return click(a, R.id.tv_sure);
    }

    // A seal taken with the camera (TakePictureActivity hands the photo over in AppConfig), then submitted.
    private Intent seal(UploadSealActivity a) {
        click(a, R.id.fl_click);
        Intent camera = popupClick(a, R.id.tv_takePhoto);
        Bitmap seal = photo(Color.WHITE);
        // A red line on the white 40 × 30 bitmap, on row 15 from x 10 to 29, gives the seal image
        // some content.
        for (int x = 10; x < 30; x++) {
            seal.setPixel(x, 15, Color.RED);
        }
        // Set before the result is delivered, because the result Intent carries no image.
        AppConfig.BITMAP_TAKEPICTURE = seal;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // ivClickImg is hidden once the seal is shown, which the test takes as the seal being
        // uploaded.
        assertTrue(Session.await(() -> a.ivClickImg.getVisibility() == View.GONE));
        return click(a, R.id.tv_next);
    }

    private Intent preview() {
        Intent toForm = seal(Robolectric.buildActivity(UploadSealActivity.class, filledForm()).setup().get());
        FormActivity a = Robolectric.buildActivity(FormActivity.class, toForm).setup().get();
        // Waits for at least one preview child. formPreviewThenPay checks for exactly two.
        assertTrue(Session.await(() -> a.llFormContainer.getChildCount() > 0));
        return click(a, R.id.tv_next);
    }

    private static Bitmap photo(int color) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view; returns the screen it starts once the stand-in has answered, or null if none. */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return started(a);
    }

    private static Intent popupClick(Activity a, int id) {
        // Acts on the most recently shown popup window, so the previous click must have opened the
        // intended popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        return started(a);
    }

    private static Intent started(Activity a) {
        // The wait's result is ignored. On timeout the method goes on, and it may return null.
        Session.await(() -> shadowOf(a).peekNextStartedActivity() != null || !loading());
        // Idling runs any start that was posted after loading ended, before the Intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the Intent, so a second read for the same click returns
        // null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void awaitLoaded() {
        assertTrue(Session.await(() -> !loading()));
    }

    /** Whether the latest window shown is the loading window, still up. */
    private static boolean loading() {
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The loading window is recognised by the pb view in its content. A closed loading window,
        // or any other popup, counts as not loading.
        return latest != null && latest.isShowing() && latest.getContentView().findViewById(R.id.pb) != null;
    }
}
