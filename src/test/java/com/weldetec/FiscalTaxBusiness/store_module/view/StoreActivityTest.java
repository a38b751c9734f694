/*
 * Tests ordering certificate keys in StoreActivity and paying for them in StorePayActivity,
 * against the server state reached through Session and the StoreHook coupon helper. Each test
 * signs in first and keeps the phone, so coupons and the rebate balance can be set on the server
 * and read back. tap clicks and drains the main looper. click goes on to started, which waits
 * until a screen was started or the loading popup is gone, so a null intent means the form refused
 * to submit. order fills a StoreActivity and returns the intent it opens, so the pay tests can
 * build StorePayActivity straight from it.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.DiscountCouponActivity;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BuyPersonCertData;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StoreHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering certificate keys and paying for them. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * The signed-in phone, which keys the server account whose coupons and rebate_money the tests
     * set and check.
     */
    private String phone;

    @Before
    public void signIn() {
        phone = Session.signIn();
    }

    /** The device's geocoder, naming the place of a fix. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and shared by every shadow instance: a test sets it before the screen asks, and
         * the same list is returned for any coordinates and max.
         */
        static List<Address> found;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found;
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void orderKeysWithTheLocation() {
        // The permission, the GPS fix at 22.54, 113.93 and Places.found are all set before the
        // activity is built, so the location tap finds a last-known fix and an address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("广东省");
        place.setLocality("深圳市");
        place.setSubLocality("南山区");
        place.setThoroughfare("科技南路");
        place.setSubThoroughfare("18号");
        Places.found = Collections.singletonList(place);

        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The price before any quantity is chosen is 1600; tapping rb_btn3 below raises it to
        // 4800, three times as much.
        assertEquals("¥1600.0", a.tvPrice.getText().toString());
        tap(a, R.id.iv_location);
        // The location result fills the form after the tap, so the test waits for the region text
        // before comparing.
        assertTrue(Session.await(() -> a.tvPcs.getText().length() > 0));
        // The region joins admin area, locality and sub-locality with no separator. The detail
        // field joins thoroughfare and sub-thoroughfare, 科技南路 + 18号.
        assertEquals("广东省深圳市南山区", a.tvPcs.getText().toString());
        assertEquals("科技南路18号", a.etAddressDetail.getText().toString());
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_phone, "13912345678");
        tap(a, R.id.rb_btn3);
        assertEquals("¥4800.0", a.tvPrice.getText().toString());

        // click returns the intent only once the order call has answered. Its BuyPersonCertData
        // extra carries sum 60 and money 4800.0 for the rb_btn3 choice.
        Intent pay = click(a, R.id.tv_sure);
        assertEquals(StorePayActivity.class.getName(), pay.getComponent().getClassName());
        BuyPersonCertData data = (BuyPersonCertData) pay.getSerializableExtra("product_data");
        assertEquals(60, data.sum);
        assertEquals(4800.0, data.money, 0);
        // The pay screen is built from that same intent, so the price it shows must match
        // data.money.
        StorePayActivity p = Robolectric.buildActivity(StorePayActivity.class, pay).setup().get();
        assertEquals("商事登记个人数字证书", p.tvTitle.getText().toString());
        assertEquals("¥4800.0", p.tvPayPrice.getText().toString());
    }

    @Test
    public void orderFormChecksAndRegionWheels() {
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The toasts are listed in the order the form checks its fields. After each one, the
        // branch below supplies what that check needs, so the next submit fails at the following
        // check and click returns null each time.
        String[] toasts = {"收货人姓名为空", "收货人手机号有误", "收货人地区为空", "收货人详细地址为空"};
        for (String toast : toasts) {
            assertNull(click(a, R.id.tv_sure));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            if (toast.equals(toasts[0])) {
                type(a, R.id.et_name, "王五");
                // A ten-digit number keeps the next submit failing at the phone check; the
                // eleven-digit one is typed on the next pass.
                type(a, R.id.et_phone, "1391234567");
            } else if (toast.equals(toasts[1])) {
                type(a, R.id.et_phone, "13912345678");
            } else if (toast.equals(toasts[2])) {
                // Tapping the region field opens the wheel popup, and confirming with tv_yes
                // without turning the wheels gives the region asserted below.
                tap(a, R.id.tv_pcs);
                popup().getContentView().findViewById(R.id.tv_yes).performClick();
                assertEquals("河南省郑州市中原区", a.tvPcs.getText().toString());
            }
        }
        // the location switched off, then no fix: the form keeps what was typed
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With the GPS provider disabled, the tap only toasts, and the wheel-chosen region stays
        // in place.
        tap(a, R.id.iv_location);
        assertEquals("未打开位置开关，请打开后重试", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is on and the permission granted, but this test sets no last-known fix and
        // no Places shadow, so the lookup fails with a snackbar and the region is unchanged.
        tap(a, R.id.iv_location);
        assertEquals("获取位置失败，检查网络或者WiFi是否正常", ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("河南省郑州市中原区", a.tvPcs.getText().toString());
    }

    /** What the workbench hears: 2 = the balance changed. */
    public static class Events {
        /**
         * The code of the last StringEvent received; it stays 0 if none arrives.
         */
        int code;

        @Subscribe
        public void on(StringEvent e) {
            code = e.getCode();
        }
    }

    @Test
    public void payWithCouponFromTheBalance() {
        // A 300 coupon of type GRZS and a rebate balance of 3000. rb_btn2 gives 3200, less 300 is
        // 2900, which leaves 3000 − 2900 = 100 after paying from the balance.
        Map<String, Object> coupon = StoreHook.coupon(phone, "GRZS", 300, "2099-12-31");
        Session.server().balance(phone).put("rebate_money", 3000.0);
        Events workbench = new Events();
        StorePayActivity p = Robolectric.buildActivity(StorePayActivity.class, order(R.id.rb_btn2)).setup().get();
        assertEquals("¥3200.0", p.tvPayPrice.getText().toString());
        tap(p, R.id.rl_chooseCoupon);
        Intent pick = shadowOf(p).getNextStartedActivity();
        assertEquals(DiscountCouponActivity.class.getName(), pick.getComponent().getClassName());
        // Replies to the coupon pick with RESULT_OK; back_data holds the coupon in CouponBean.Rows
        // form, as built by row.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("back_data", row(coupon)));
        assertEquals("-¥300", p.tvCouponShow.getText().toString());
        assertEquals("¥2900.0", p.tvPayPrice.getText().toString());

        // Registered only around the payment, and unregistered in finally so that a failed wait
        // leaves no subscriber on the default bus for later tests.
        EventBus.getDefault().register(workbench);
        try {
            tap(p, R.id.tv_surePay);
            // Paying asks for confirmation in a popup, and tv_alertSure confirms it.
            popup().getContentView().findViewById(R.id.tv_alertSure).performClick();
            assertTrue(Session.await(() -> shadowOf(p).peekNextStartedActivity() != null));
        } finally {
            EventBus.getDefault().unregister(workbench);
        }
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Code 2 on the bus, a balance of 100 and is_use 1 on the same coupon map together show
        // that the payment went through and used the coupon.
        assertEquals(2, workbench.code);
        assertEquals(100.0, (Double) Session.server().balance(phone).get("rebate_money"), 0.001);
        assertEquals(1, coupon.get("is_use"));
    }

    @Test
    public void payPriceRulesAndFailures() {
        Map<String, Object> big = StoreHook.coupon(phone, "GRZS", 5000, "2099-12-31");
        // A coupon passed in under coupon_data_key is applied at setup. 5000 off 1600 would be
        // negative, and the shown price is 0.01 instead.
        Intent withCoupon = order(R.id.rb_btn1).putExtra("coupon_data_key", row(big));
        StorePayActivity p = Robolectric.buildActivity(StorePayActivity.class, withCoupon).setup().get();
        assertEquals("¥0.01", p.tvPayPrice.getText().toString());
        // no coupon chosen on the list: the full price again
        tap(p, R.id.rl_chooseCoupon);
        // A RESULT_OK reply without back_data drops the coupon, so the full 1600 and the
        // placeholder text return.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals("¥1600.0", p.tvPayPrice.getText().toString());
        assertEquals("点击选择优惠券", p.tvCouponShow.getText().toString());

        // enough for the coupon's price, not for the full one: the dropped coupon isn't sent
        Session.server().balance(phone).put("rebate_money", 1.0);
        // No pay method has been tapped yet, and surePay opens the same confirm popup that the
        // balance payment above used.
        tap(p, R.id.tv_surePay);
        popup().getContentView().findViewById(R.id.tv_alertSure).performClick();
        assertTrue(Session.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));

        // WeChat gets the order; its SDK pays nothing here, so the screen stays
        WXPayEntryActivity.orderType = null;
        tap(p, R.id.ll_weixinPay);
        tap(p, R.id.tv_surePay);
        assertTrue(Session.await(() -> "UKEY".equals(WXPayEntryActivity.orderType)));
        // Alipay answers "not paid"
        tap(p, R.id.ll_zfbPay);
        tap(p, R.id.tv_surePay);
        assertTrue(Session.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // No screen was started, and the balance is still 1.0, so none of the three attempts
        // charged it.
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals(1.0, (Double) Session.server().balance(phone).get("rebate_money"), 0);
    }

    /** The pay screen as StoreActivity opens it for a new order of the given quantity. */
    private Intent order(int quantityButton) {
        // Fills every field the form checks, with setPCD setting the region directly instead of
        // through the wheels. It then picks the quantity and submits, returning null if the order
        // is refused.
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_phone, "13912345678");
        a.setPCD("广东省深圳市南山区");
        type(a, R.id.et_address_detail, "科技南路18号");
        a.findViewById(quantityButton).performClick();
        return click(a, R.id.tv_sure);
    }

    /** The coupon as the coupon list hands it on. */
    private static CouponBean.Rows row(Map<String, Object> coupon) {
        Gson gson = new Gson();
        // Wrapping the map's JSON in a one-row list lets Gson build the nested Rows type through
        // CouponBean, whose rows field holds it.
        CouponBean list = gson.fromJson("{\"rows\":[" + gson.toJson(coupon) + "]}", CouponBean.class);
        return list.rows.get(0);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks a view and runs what the click posts (the debounced clicks of the bindings wait for it). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent click(Activity a, int id) {
        tap(a, id);
        return started(a);
    }

    /** The screen started once the stand-in has answered (the loading window is gone), or null. */
    private static Intent started(Activity a) {
        // Waits until a start is queued or no loading popup shows; a popup counts as loading only
        // while it is showing and its content has the R.id.pb view. Idling afterwards runs what
        // was posted when the answer came.
        Session.await(() -> shadowOf(a).peekNextStartedActivity() != null || !loading());
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean loading() {
        PopupWindow latest = popup();
        return latest != null && latest.isShowing() && latest.getContentView().findViewById(R.id.pb) != null;
    }
}
