/*
 * Robolectric test of recharging. It gives a new user a 河南 division, fetches the recharge packages
 * from the test server the way the Workbench does, and opens RechargeActivity with them in the
 * intent. It picks the third package, raises the count to two, and checks the amount paid and the
 * total credited. It then buys and opens PayActivity from the started intent. There the balance
 * option is hidden, and paying through the zfb row ends with a failure toast.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeConfigBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargePayInfo;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.RechargePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import retrofit2.Call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user of 河南 picks a recharge package and a count, then pays by Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(android.app.Activity a, int id) {
        // Runs pending main-thread work before the click, so updates from earlier clicks are
        // applied first.
        shadowOf(getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    @Test
    public void packagesCountAndPay() {
        String phone = Session.newAccount();
        Map<String, Object> info = Session.server().userInfo(phone);
        info.put("administrative_division", "河南省-郑州市");
        Session.store(phone);
        // the packages, as the Workbench fetches them for a user of 河南
        final RechargeConfigBean[] config = new RechargeConfigBean[1];
        // The request is asynchronous; the listener fills the one-slot array on success, since a
        // captured local must be effectively final.
        RetrofitUtil.post(new Request().url(AppConfig.findSysRechargeConfig), new ResponseListener<RechargeConfigBean>() {
            @Override
            public void onSuccess(Call<String> call, RechargeConfigBean bean) {
                config[0] = bean;
            }

            // Errors are ignored, so the await below returns false and the assertion fails.
            @Override
            public void onError(Call<String> call, Throwable t) {
            }
        });
        assertTrue(Session.await(() -> config[0] != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                intent.putExtra(RechargePresenter.RECHARGE_CONFIG_KEY, config[0])).setup().get();
        // The package amounts shown come from the fetched config passed in the intent.
        assertEquals("¥100", text(recharge, R.id.tv_chargeMoney1));
        assertEquals("¥1000", text(recharge, R.id.tv_chargeMoney3));
        // The third package costs 1000 and gives 150 extra.
        assertEquals("¥150", text(recharge, R.id.tv_giveMoney3));
        click(recharge, R.id.ll_chooseMoney3);
        // Raises the count from 1 to 2.
        click(recharge, R.id.iv_addBuySum);
        assertEquals("2", text(recharge, R.id.tv_buySum));
        // 2 × 1000 = 2000 is paid, and 2000 + 2 × 150 = 2300 is credited.
        assertEquals("¥2000", text(recharge, R.id.tv_rechargeMoney));
        assertEquals("实际到账¥2300", text(recharge, R.id.tv_realrechargeMoney));
        click(recharge, R.id.tv_buy);
        Intent toPay = shadowOf(recharge).getNextStartedActivity();
        RechargePayInfo info2 = (RechargePayInfo) toPay.getSerializableExtra("data");
        // maximum carries the chosen count, 2, to the pay screen.
        assertEquals(2, info2.maximum);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        // The balance payment row is hidden when paying for a recharge.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_yuePay).getVisibility());
        click(pay, R.id.ll_zfbPay);
        // The result of the payment arrives later as a toast, which the test waits for.
        click(pay, R.id.tv_surePay);
        assertTrue(Session.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
