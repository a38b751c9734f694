/*
 * Tests how WXPayEntryActivity handles WeChat's answer to a payment. answer builds the intent
 * WeChat would deliver: a PayResp with the given errCode, plus the message extras and the checksum
 * the SDK checks. The success test first drives a recharge through PayActivity until
 * WXPayEntryActivity.orderId is set. It then delivers ERR_OK and checks the started
 * PaySuccessActivity and the server balance. The other test delivers a cancel and an error code
 * and expects a toast and a finishing activity for each.
 */
package com.weldetec.FiscalTaxBusiness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargePayInfo;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PayActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answer to a recharge payment, reported to the server and shown (the recharge's pay result). */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The intent by which WeChat hands the app its answer to a payment, checksummed by the SDK's own routine. */
    private static Intent answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // toBundle writes errCode and the other response fields under the SDK's own keys, so the
        // entry activity can rebuild the PayResp from these extras.
        Bundle b = new Bundle();
        resp.toBundle(b);
        // This content, the SDK version and the package must be the same values that are passed to
        // the checksum routine below.
        String content = "weixin://sendresp?appid=" + MyApplication.APP_ID;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paidRechargeIsReportedAndShown() {
        String phone = Session.signIn();
        // Reset so that the wait below only passes once this recharge has stored its order id.
        WXPayEntryActivity.orderId = null;
        RechargePayInfo info = new RechargePayInfo();
        // A recharge of 500 with 50 complimentary; the balance check at the end expects 550, the
        // sum of the two.
        info.money = 500;
        info.maximum = 1;
        info.complimentary = 50;
        Intent toPay = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("from", RechargeActivity.class.getName()).putExtra("data", info);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        pay.findViewById(R.id.tv_surePay).performClick(); // WeChat is chosen for a recharge
        assertTrue(Session.await(() -> WXPayEntryActivity.orderId != null));

        // ERR_OK is expected to start the result screen and finish the entry activity, as the next
        // three lines check in that order.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(Session.await(() -> shadowOf(entry).peekNextStartedActivity() != null));
        assertTrue(entry.isFinishing());
        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        assertEquals("¥500", text(result, R.id.tv_price));
        assertEquals("微信", text(result, R.id.tv_type));
        // The order number only has to begin with CZ, and the time only has to start with the
        // current year, so no full timestamp is pinned.
        assertTrue(text(result, R.id.tv_orderId).startsWith("CZ"));
        assertTrue(text(result, R.id.tv_time).startsWith(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
        // Read through Number, so the 550 = 500 + 50 check works whether the map holds an integer
        // or a double.
        assertEquals(550.0, ((Number) Session.server().balance(phone).get("rebate_money")).doubleValue(), 0.001);
    }

    @Test
    public void cancelAndErrorShowToasts() {
        Session.signIn();
        // No order is prepared here; each answer is expected to show its toast and finish the
        // activity.
        WXPayEntryActivity cancel = Robolectric.buildActivity(WXPayEntryActivity.class, answer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue(Session.await(() -> "取消付款！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(cancel.isFinishing());
        WXPayEntryActivity error = Robolectric.buildActivity(WXPayEntryActivity.class, answer(BaseResp.ErrCode.ERR_COMM)).setup().get();
        assertTrue(Session.await(() -> "支付错误！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(error.isFinishing());
    }
}
