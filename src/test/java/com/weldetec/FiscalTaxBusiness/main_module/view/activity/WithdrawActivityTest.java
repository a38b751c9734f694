/*
 * Tests the withdrawal screen against the Session test server. open() seeds the balance before the
 * screen is built, and withdraw() types an amount, taps confirm and returns the answering popup's
 * message. The expected messages show amounts rounded down to whole hundreds, a minimum of 100, a
 * maximum equal to the balance and a limit of four withdrawals a month. screen and phone are set
 * by open(), which each test must call first.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.bill_module.BillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawal, its limits and the monthly count. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private WithdrawActivity screen;
    private String phone;

    /**
     * Sets rebate_money and accumulated_balance to the same value and stores the user before
     * building, so the screen opens with that balance. It also keeps the activity in screen.
     */
    private WithdrawActivity open(double balance) {
        phone = Session.signIn();
        Map<String, Object> b = Session.server().balance(phone);
        b.put("rebate_money", balance);
        b.put("accumulated_balance", balance);
        Session.store(phone);
        return screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
    }

    /** Types the amount, taps 提现 and returns the text of the window that answers. */
    private String withdraw(String money) {
        // a click enables the next one only once the main looper has run (ButterKnife's debouncing)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Dismisses the previous popup. Otherwise the await below could pass at once on the old,
        // still-showing window and return its stale text.
        if (latestPopup() != null) {
            latestPopup().dismiss();
        }
        ((EditText) screen.findViewById(R.id.et_withdrawMoney)).setText(money);
        screen.findViewById(R.id.tv_withdraw_sure).performClick();
        assertTrue(Session.await(() -> latestPopup() != null && latestPopup().isShowing()));
        return text(R.id.tv_alertContent);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(int id) {
        return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawsHundredsToSuccess() {
        open(1234.5);
        assertEquals("可提现金额¥1234.5", ((TextView) screen.findViewById(R.id.tv_canWithdraw)).getText().toString());
        // 1250 is rounded down to 1200.0. Confirming leaves 1234.5 − 1200 = 34.5, which the server
        // balance must show afterwards.
        assertEquals("提现1200.0元到微信", withdraw("1250"));
        latestPopup().getContentView().findViewById(R.id.tv_alertSure).performClick();
        // The withdrawal goes to the server first, so the success screen is awaited before it is
        // read.
        assertTrue(Session.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("提现成功", next.getStringExtra("title"));
        assertEquals(34.5, ((Number) Session.server().balance(phone).get("accumulated_balance")).doubleValue(), 0.001);
    }

    @Test
    public void limitsAndBillDetail() {
        open(150);
        // after the bill detail the withdrawal still answers
        screen.findViewById(R.id.tv_billDetail).performClick();
        assertTrue(Session.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(BillActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // 199 rounds down to 100.0. Withdraw-all with a balance of 150 also fills in 100.0, the
        // whole hundreds of the balance.
        assertEquals("提现100.0元到微信", withdraw("199"));
        screen.findViewById(R.id.tv_withdrawAll).performClick();
        assertEquals("100.0", ((EditText) screen.findViewById(R.id.et_withdrawMoney)).getText().toString());
        assertEquals("最低提现额为：100", withdraw("99"));
        // After this refusal the field holds 100.0 rather than the typed 300.
        assertEquals("最高提现额为：150.0", withdraw("300"));
        assertEquals("100.0", ((EditText) screen.findViewById(R.id.et_withdrawMoney)).getText().toString());
    }

    @Test
    public void fourWithdrawalsAMonth() throws Exception {
        open(1000);
        String token = com.weldetec.FiscalTaxBusiness.util.ShareUtil.getToken(screen);
        // Four withdrawals of 100 go straight to the server and must each answer 200. That leaves
        // 1000 − 400 = 600, and the two refused app requests must take nothing more.
        for (int i = 0; i < 4; i++) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Session.server().url()
                    + "/cyy-app/billandbank/getAppWithdraw?money=100&phone=" + phone + "&access_token=" + token).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        }
        assertEquals("本月提现次数已用尽", withdraw("100"));
        // asked again, the count already read refuses too
        assertEquals("本月提现次数已用尽", withdraw("100"));
        assertEquals(600.0, ((Number) Session.server().balance(phone).get("accumulated_balance")).doubleValue(), 0.001);
    }
}
