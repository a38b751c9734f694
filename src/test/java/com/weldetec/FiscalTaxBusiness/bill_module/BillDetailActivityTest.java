/*
 * Opens the detail of the withdrawal row on the bills built by BillActivityTest.openBills and
 * checks its single line item and its total. It then picks the previous month, where the list is
 * empty, and hands the detail's result back to the bills, which then show that month. The picker
 * steps and the expected titles repeat those of BillActivityTest and use its YEAR and MONTH.
 */
package com.weldetec.FiscalTaxBusiness.bill_module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static com.weldetec.FiscalTaxBusiness.bill_module.BillActivityTest.MONTH;
import static com.weldetec.FiscalTaxBusiness.bill_module.BillActivityTest.YEAR;
import static com.weldetec.FiscalTaxBusiness.bill_module.BillActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bill's line items: the list, the total, the empty state, another month taken back to the bills. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {

    @Test
    public void lineItemsAndAnotherMonth() throws Exception {
        BillActivity bills = BillActivityTest.openBills();
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) BillActivityTest.page(bills, "OUT").findViewById(R.id.ll_container)).getChildAt(0).performClick();
        // The withdrawal row identifies itself to the detail screen through the billtype extra.
        Intent toDetail = shadowOf(bills).getNextStartedActivity();
        assertEquals("cashWithDrawal", toDetail.getStringExtra("billtype"));
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, toDetail).setup().get();
        View screen = detail.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.xrv_bill_detail);
        // Waits for the list's one item, then idles so the RecyclerView lays out that child before
        // it is read.
        assertTrue(Session.await(() -> list.getAdapter().getItemCount() == 1));
        shadowOf(getMainLooper()).idle();
        assertEquals("余额提现", text(list.getChildAt(0), R.id.tv_billItemTitle));
        assertEquals("￥100.0", text(list.getChildAt(0), R.id.tv_billItemMoney));
        assertEquals("￥100.0", text(screen, R.id.tv_remainDetailMoney));
        // another month of the picker: no line items there
        detail.findViewById(R.id.tv_timeSelect).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(getMainLooper()).idle();
        ViewGroup wheel = (ViewGroup) picker.getContentView().findViewById(MONTH == 1 ? R.id.year_wv : R.id.month_wv);
        BillActivityTest.drag(wheel, 10, wheel.getHeight() / 2f, 0, wheel.getChildAt(0).getHeight());
        picker.getContentView().findViewById(R.id.sure_TV).performClick();
        // The same month as month(1) in BillActivityTest; in January the year wheel moves instead,
        // and February of the previous year is expected.
        String other = MONTH == 1 ? (YEAR - 1) + "年2月" : YEAR + "年" + (MONTH - 1) + "月";
        assertTrue(Session.await(() -> other.equals(text(screen, R.id.tv_timeSelect))));
        // The error icon is the empty state for a month with no line items.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_errorIcon).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("￥0.0", text(screen, R.id.tv_remainDetailMoney));
        // back: the bills follow to that month
        detail.onBackPressed();
        // Robolectric does not deliver activity results on its own, so the detail's result intent
        // is passed to the bills by hand with RESULT_OK.
        shadowOf(bills).receiveResult(toDetail, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertTrue(Session.await(() -> other.equals(text(bills.getWindow().getDecorView(), R.id.tv_timeSelect))));
    }
}
