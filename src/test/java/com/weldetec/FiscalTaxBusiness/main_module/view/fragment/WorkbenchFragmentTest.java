/*
 * Checks MainActivity's workbench: what it draws from the user's server record and balance, and
 * where each button leads for a given authentication state, region, membership and disabled flag.
 * The first test prepares an authenticated user in a Henan division and follows the recharge
 * route. The second starts from an unauthenticated user shown as 深圳, then changes and stores the
 * record step by step to reach each gate in turn. tap() clears earlier started intents, so each
 * call sees only what its own click started.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertActivity;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeConfigBean;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.QrCodeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.WithdrawActivity;
import com.weldetec.FiscalTaxBusiness.message_module.view.MessageActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperActivity;
import com.weldetec.FiscalTaxBusiness.order_module.view.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench drawn from the user's data, and its buttons' routes and gates. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchFragmentTest {

    /**
     * Callers must seed the server record before calling, since the activity is built and settled
     * here.
     */
    private static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the workbench draws first from the stored user, then from the server's answers
        Session.settle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the button; returns the class name of the screen it opened (null for none). */
    private static String tap(MainActivity main, int id) {
        // Clearing first means a null result proves this click started nothing, not that an
        // earlier intent was already taken.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(id).performClick();
        // A zero-length idle runs posted work without advancing time, which is enough for routes
        // decided on the device; the recharge route at the server's pace is awaited instead.
        Session.idleFor(Duration.ZERO);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void drawsTheUsersDataAndRoutesAHenanMember() {
        String phone = Session.signIn();
        Map<String, Object> info = Session.server().userInfo(phone);
        info.put("checkState", 3);
        info.put("administrative_division", "河南省-郑州市");
        info.put("onread_count", 2);
        info.put("user_level_odc", 1);
        Session.server().balance(phone).put("rebate_money", 88.5);
        MainActivity main = main();
        // The division 河南省-郑州市 is shown as 河南, and rebate_money 88.5 as ¥88.5; both come from the
        // server, hence the await.
        assertTrue(Session.await(() -> text(main, R.id.tv_area).equals("河南") && text(main, R.id.tv_balance).equals("¥88.5")));
        // For this authenticated Henan user the button reads 充值, and an unread count of 2 shows
        // the red point.
        assertEquals("充值", text(main, R.id.tv_withdraw_deposit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_redPoint).getVisibility());

        main.findViewById(R.id.tv_withdraw_deposit).performClick();
        assertTrue(Session.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent recharge = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the configuration loaded from the server, here three rows.
        assertEquals(3, ((RechargeConfigBean) recharge.getSerializableExtra("recharge_config")).getRows().size());
        assertEquals(CompanyCertActivity.class.getName(), tap(main, R.id.tv_companyCert));
        assertEquals(MessageActivity.class.getName(), tap(main, R.id.rl_message));
        assertEquals(OrderActivity.class.getName(), tap(main, R.id.tv_order));
        // The store button stays closed with a region toast even in Henan.
        assertNull(tap(main, R.id.tv_store));
        assertEquals("该区域暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatesByAuthenticationRegionMembershipAndState() {
        String phone = Session.signIn();
        Session.server().userInfo(phone).put("onread_count", 1);
        MainActivity main = main();
        assertTrue(Session.await(() -> main.findViewById(R.id.iv_redPoint).getVisibility() == View.VISIBLE));
        assertEquals("深圳", text(main, R.id.tv_area));
        assertEquals("去认证", text(main, R.id.tv_withdraw_deposit));
        // Unauthenticated, the order button leads to authentication and toasts why.
        assertEquals(AuthenticationActivity.class.getName(), tap(main, R.id.tv_order));
        assertEquals("您尚未认证，请先去认证", ShadowToast.getTextOfLatestToast());

        Session.server().userInfo(phone).put("checkState", 3);
        Session.store(phone);
        // With checkState 3 stored and no division set, the same button that read 去认证 now opens
        // withdrawal rather than recharge, without rebuilding the activity.
        assertEquals(WithdrawActivity.class.getName(), tap(main, R.id.tv_withdraw_deposit));
        assertEquals(NewspaperActivity.class.getName(), tap(main, R.id.tv_newspaper));
        assertEquals(QrCodeActivity.class.getName(), tap(main, R.id.tv_personCert));
        // Company certification opens nothing outside Henan, while the Henan user in the first
        // test reached CompanyCertActivity.
        assertNull(tap(main, R.id.tv_companyCert));
        assertEquals("该区域暂未开通", ShadowToast.getTextOfLatestToast());

        Session.server().userInfo(phone).put("administrative_division", "河南省-郑州市");
        Session.store(phone);
        // In Henan but without the user_level_odc the first test set, the seal order is refused as
        // non-member.
        assertNull(tap(main, R.id.tv_sealOrder));
        assertEquals("非企业会员用户无法使用此功能", ShadowToast.getTextOfLatestToast());

        // The disable flag blocks the contract button with its own toast.
        Session.server().userInfo(phone).put("disable", true);
        Session.store(phone);
        assertNull(tap(main, R.id.tv_contract));
        assertEquals("您的专家号不可用，请联系客服", ShadowToast.getTextOfLatestToast());
    }
}
