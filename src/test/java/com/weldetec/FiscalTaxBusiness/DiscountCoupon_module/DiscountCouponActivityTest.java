/*
 * Robolectric tests of DiscountCouponActivity. They cover the coupon list built from coupons that
 * MessageHook adds on the shared server: paging, refresh, the rule text, using a coupon to open
 * the store, and the expired list. They also cover the picker mode opened from the store's pay
 * screen, plus a company coupon, an empty list and an expired token. Each test signs in through
 * Session. open builds the activity with a CouponData extra and a from value, and row waits until
 * the RecyclerView holds a given number of rows before returning one.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.store_module.bean.CouponData;
import com.weldetec.FiscalTaxBusiness.store_module.view.StoreActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import standin.MessageHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon list (current and expired, pages, rule text, use) and the picker of the store's pay screen. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCouponActivityTest {
    /**
     * ISO dates relative to today, so LATER is still valid and PAST has already expired whenever
     * the tests run.
     */
    private static final String LATER = LocalDate.now().plusDays(30).toString();
    private static final String PAST = LocalDate.now().minusDays(1).toString();

    /**
     * from picks the mode: null gives the plain list, and StorePayActivity gives the picker that
     * returns a result.
     */
    private static DiscountCouponActivity open(int expires, String type, String from) {
        CouponData data = new CouponData();
        data.expires = expires;
        data.couponType = type;
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DiscountCouponActivity.class)
                .putExtra("data", data).putExtra("from", from);
        return Robolectric.buildActivity(DiscountCouponActivity.class, it).setup().get();
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv_discountCoupon);
    }

    /** Waits until the list shows n rows, then returns the view of row i (scrolled to). */
    private static View row(Activity a, int n, int i) {
        // Waiting for the row count first keeps the test from reading a row before the page has
        // loaded.
        Session.awaitRows(list(a), n);
        return Session.row(list(a), i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesRuleAndUse() {
        String phone = Session.signIn();
        Session.server().userInfo(phone).put("city", "深圳市");
        Session.store(phone);
        // Eleven current coupons with values 1 to 11, plus one expired. The first page shows 10,
        // so the eleventh needs a second page.
        Map<String, Object> c1 = MessageHook.coupon(phone, "GRZS", "个人证书专享", 1, LATER);
        for (int i = 2; i <= 11; i++) {
            MessageHook.coupon(phone, "GRZS", "个人证书专享", i, LATER);
        }
        MessageHook.coupon(phone, "GRZS", "过期专享", 50, PAST);
        DiscountCouponActivity a = open(0, "", null);
        View first = row(a, 10, 0);
        assertEquals("个人证书专享", text(first, R.id.tv_couponTitle));
        assertEquals("有效期至：" + LATER, text(first, R.id.tv_vavidTime));
        assertEquals("1", text(first, R.id.tv_price));

        // c1 is the live server record, so changing it alters what the next load returns. The drag
        // from y 5 to 400 over 500 ms must reload the first page and show the new title.
        c1.put("type_str", "新用户专享");
        long t = SystemClock.uptimeMillis();
        list(a).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        list(a).dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
        assertTrue(Session.await(() -> "新用户专享".equals(text(row(a, 10, 0), R.id.tv_couponTitle))));
        // Row 0 is looked up again after the click, to read the view as it is now shown.
        row(a, 10, 0).findViewById(R.id.ll_rule).performClick();
        View shown = row(a, 10, 0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_ruleshow).getVisibility());
        assertEquals("此优惠券仅限于购买个人数字证书", text(shown, R.id.tv_ruleshow));

        // Scrolling to row 9, the end of the first page, must load the next page, so row 10 (value
        // 11) appears. idleFor gives the scroll and the request time to finish.
        list(a).smoothScrollToPosition(9);
        Session.idleFor(Duration.ofSeconds(2));
        // Using a coupon opens StoreActivity with that coupon's Rows under coupon_data_key.
        row(a, 11, 10).findViewById(R.id.tv_use).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(11, ((CouponBean.Rows) store.getSerializableExtra("coupon_data_key")).value);

        // In list mode tv_topRight opens the expired list. It holds only the PAST coupon, and its
        // use button is hidden.
        a.findViewById(R.id.tv_topRight).performClick();
        Intent expired = shadowOf(a).getNextStartedActivity();
        DiscountCouponActivity old = Robolectric.buildActivity(DiscountCouponActivity.class, expired).setup().get();
        View gone = row(old, 1, 0);
        assertEquals("过期专享", text(gone, R.id.tv_couponTitle));
        assertEquals(View.GONE, gone.findViewById(R.id.tv_use).getVisibility());
    }

    @Test
    public void pickerReturnsTheChosenCouponOrNone() {
        String phone = Session.signIn();
        // Keeps the GRZS coupon's id. The picker was opened for GRZS and must show one row, so the
        // QYZS coupon is left out.
        long id = (Long) MessageHook.coupon(phone, "GRZS", "个人证书专享", 30, LATER).get("id");
        MessageHook.coupon(phone, "QYZS", "企业证书专享", 80, LATER);
        DiscountCouponActivity a = open(0, "GRZS", "StorePayActivity");
        // In picker mode the top right button offers the no-coupon choice instead of opening
        // expired coupons.
        assertEquals("不使用", ((TextView) a.findViewById(R.id.tv_topRight)).getText().toString());
        row(a, 1, 0).findViewById(R.id.tv_use).performClick();
        ShadowActivity picked = shadowOf(a);
        // Choosing a coupon sets RESULT_OK with its Rows under back_data and finishes the
        // activity.
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        assertEquals(id, (long) ((CouponBean.Rows) picked.getResultIntent().getSerializableExtra("back_data")).id);
        assertTrue(a.isFinishing());

        DiscountCouponActivity none = open(0, "GRZS", "StorePayActivity");
        // Choosing none also sets RESULT_OK, but back_data is present and null.
        none.findViewById(R.id.tv_topRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
        assertTrue(shadowOf(none).getResultIntent().hasExtra("back_data"));
        assertNull(shadowOf(none).getResultIntent().getSerializableExtra("back_data"));
    }

    @Test
    public void companyCouponNotOpenEmptyListAndExpiredLogin() {
        String phone = Session.signIn();
        MessageHook.coupon(phone, "QYZS", "企业证书专享", 80, LATER);
        DiscountCouponActivity a = open(0, "", null);
        // A company coupon's use button only shows a toast and starts nothing.
        row(a, 1, 0).findViewById(R.id.tv_use).performClick();
        assertTrue(Session.await(() -> "该业务暂未开通".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Signing in again gives an account with no coupons, so the error icon appears with the
        // no-coupon image.
        Session.signIn();
        ImageView icon = (ImageView) open(0, "", null).findViewById(R.id.iv_errorIcon);
        assertTrue(Session.await(() -> icon.getVisibility() == View.VISIBLE));
        assertEquals(R.mipmap.moren_wuyouhuiquan, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // An unknown token must end in a login-expired toast and a start of LoginActivity.
        ShareUtil.setToken(RuntimeEnvironment.getApplication(), "expired");
        DiscountCouponActivity out = open(0, "", null);
        assertTrue(Session.await(() -> "登录过期".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
