package com.weldetec.FiscalTaxBusiness.bill_module;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.WithdrawActivity;
import com.weldetec.FiscalTaxBusiness.ui.HistogramView.HistogramItemView;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The monthly bills: totals, the bar chart of the months, paging back, the month picker, the two lists. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    /**
     * Read once, when the class loads, and used to build every expected title.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so the +1 gives the 1-based month that the titles show.
     */
    static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;

    /** A user of eight months with a withdrawal of 100 this month opens the bills from the withdraw screen. */
    static BillActivity openBills() throws Exception {
        String phone = Session.signIn();
        Calendar start = Calendar.getInstance();
        // Eight months back, so month(8) is the month the account began and month(9) falls before
        // it.
        start.add(Calendar.MONTH, -8);
        // %tF renders the calendar as year-month-day, which gives a create_time shaped like
        // YYYY-MM-DD 09:00:00.
        Session.server().userInfo(phone).put("create_time", String.format("%tF 09:00:00", start));
        Session.server().balance(phone).put("accumulated_balance", 300.0);
        // The withdrawal goes to the server over HTTP with the stored token instead of through the
        // UI, so this month already has an outgoing record when the bills open.
        HttpURLConnection c = (HttpURLConnection) new URL(Session.server().url() + "/cyy-app/billandbank/getAppWithdraw?money=100&phone="
                + phone + "&access_token=" + ShareUtil.getToken(RuntimeEnvironment.getApplication())).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        withdraw.findViewById(R.id.tv_billDetail).performClick();
        // peek leaves the intent in Robolectric's list, so getNextStartedActivity below still
        // returns it.
        assertTrue(Session.await(() -> shadowOf(withdraw).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(BillActivity.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();
    }

    /**
     * Matches a fragment by its "flag" argument ("OUT" or "IN") and fails with that flag when none
     * matches; every fragment must have arguments, or getString is called on null.
     */
    static View page(BillActivity bills, String flag) {
        for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
            if (flag.equals(f.getArguments().getString("flag"))) {
                return f.getView();
            }
        }
        throw new AssertionError(flag);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The bar drawn for "M月" (and "YYYY年" under December), newest on the right. */
    private static HistogramItemView bar(View page, String title) {
        // Children that are not bars are skipped, and the first bar whose getTitle1 equals the
        // title is returned.
        ViewGroup chart = (ViewGroup) page.findViewById(R.id.hv);
        for (int i = 0; i < chart.getChildCount(); i++) {
            if (chart.getChildAt(i) instanceof HistogramItemView && ((HistogramItemView) chart.getChildAt(i)).getTitle1().equals(title)) {
                return (HistogramItemView) chart.getChildAt(i);
            }
        }
        throw new AssertionError("no bar " + title);
    }

    private static String month(int back) {
        // Wraps back across years: with MONTH 3 and back 5, (3-1-5+24)%12+1 = 9, giving "9月". The
        // +24 keeps the dividend positive for every back value used here.
        return ((MONTH - 1 - back + 24) % 12 + 1) + "月";
    }

    static void drag(View v, float x, float y, float dx, float dy) {
        // All four events share one down time, with the event times stepping 0, 50 and 100 ms, so
        // the view sees a single continuous gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void totalsChartPagingAndPicker() throws Exception {
        BillActivity bills = openBills();
        // Runs the work the screen posted while starting, so the texts read below are filled in.
        shadowOf(getMainLooper()).idle();
        assertEquals(YEAR + "年" + MONTH + "月", text(bills.getWindow().getDecorView(), R.id.tv_timeSelect));
        assertEquals("￥100.0", text(bills.getWindow().getDecorView(), R.id.tv_outSum));
        assertEquals("￥0.0", text(bills.getWindow().getDecorView(), R.id.tv_inSum));
        View out = page(bills, "OUT");
        ViewGroup rows = (ViewGroup) out.findViewById(R.id.ll_container);
        // Row order is fixed: the withdrawal first, then the payment row.
        assertEquals("余额提现", text(rows.getChildAt(0), R.id.tv_remainDetailTitle));
        assertEquals("￥100.0", text(rows.getChildAt(0), R.id.tv_remainDetailMoney));
        assertEquals("余额支付", text(rows.getChildAt(1), R.id.tv_remainDetailTitle));
        assertEquals("订单返利", text(((ViewGroup) page(bills, "IN").findViewById(R.id.ll_container)).getChildAt(0), R.id.tv_remainDetailTitle));
        // six months to a page, this month's bar highlighted and carrying the money
        assertEquals(100f, bar(out, month(0)).getmNum(), 0.001);
        assertEquals(0xFFFF9500, bar(out, month(0)).getmHistogramColor());
        assertEquals(MONTH == 12 ? YEAR + "年" : "", bar(out, month(0)).getTitle2());
        // Five months back is still on the first page of six and after the account began, so its
        // bar is 0 rather than -1.
        assertEquals(0f, bar(out, month(5)).getmNum(), 0.001);
        // paging back: the older page is fetched; months before the account began have no bar
        drag(out.findViewById(R.id.hv), 100, 50, 200, 0);
        Session.idleFor(Duration.ofSeconds(1));
        assertTrue(Session.await(() -> bar(out, month(8)).getmNum() == 0f));
        assertEquals(-1f, bar(out, month(9)).getmNum(), 0.001);
        // the picker: a month back (in January a year back, which keeps the wheel's first month: February)
        bills.findViewById(R.id.tv_timeSelect).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(getMainLooper()).idle();
        // Dragging down by one item's height moves the wheel back by one entry.
        ViewGroup wheel = (ViewGroup) picker.getContentView().findViewById(MONTH == 1 ? R.id.year_wv : R.id.month_wv);
        drag(wheel, 10, wheel.getHeight() / 2f, 0, wheel.getChildAt(0).getHeight());
        picker.getContentView().findViewById(R.id.sure_TV).performClick();
        // For example, with MONTH 5 this is YEAR + "年4月".
        String before = MONTH == 1 ? (YEAR - 1) + "年2月" : YEAR + "年" + month(1);
        assertTrue(Session.await(() -> before.equals(text(bills.getWindow().getDecorView(), R.id.tv_timeSelect))));
        assertEquals("￥0.0", text(bills.getWindow().getDecorView(), R.id.tv_outSum));
        // rows is the same container read earlier, filled again for the month that was picked.
        assertEquals("￥0.0", text(rows.getChildAt(0), R.id.tv_remainDetailMoney));
    }
}
