/*
 * Drives the recharge bill screen against the Session test server. A signed-in user first sees the
 * empty-state icon. Eleven recharges are then created and marked paid through direct POST
 * requests, a pull-down drag reloads the list, and scrolling to the end loads the remaining item.
 * A different month is then chosen in the time picker popup, and the empty state must return. The
 * helpers read the shared screen field, so list() and empty() work only after the activity has
 * been built.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recharge bill list of a month: empty state, pull to refresh, load more, another month. */
@RunWith(RobolectricTestRunner.class)
public class RechargeBillActivityTest {
    private RechargeBillActivity screen;

    /**
     * Sends a bodiless POST to the server's base URL plus the given path and query, and returns
     * the whole response body as one string. The "\\A" delimiter matches only at the start of
     * input, so next() reads everything. An error status makes getInputStream throw, and an empty
     * body makes next() throw NoSuchElementException.
     */
    private static String post(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Session.server().url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").next();
        }
    }

    private RecyclerView list() {
        return (RecyclerView) screen.findViewById(R.id.xrv_bill_recharge);
    }

    /**
     * Counts as empty only while the error icon is visible and its drawable was created from the
     * no-order image, so a visible icon showing any other image fails the check.
     */
    private boolean empty() {
        ImageView icon = (ImageView) screen.findViewById(R.id.iv_errorIcon);
        return icon.getVisibility() == View.VISIBLE
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.moren_wudingdan;
    }

    private void scrollToEnd() {
        // Scrolls to the last adapter position, then lets two seconds of simulated time pass so
        // the scroll and the load it triggers can finish before the caller awaits the new count.
        list().smoothScrollToPosition(list().getAdapter().getItemCount() - 1);
        Session.idleFor(Duration.ofSeconds(2));
    }

    /** A finger moving on the view from (x, y) by dy, slowly. */
    private static void drag(View v, float y, float dy) {
        // All three events share down time t, and the move and up come one and two seconds later.
        // The gesture is therefore slow, a drag rather than a fling, at x = 10.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    @Test
    public void monthListPagesAndEmptyState() throws Exception {
        String phone = Session.signIn();
        screen = Robolectric.buildActivity(RechargeBillActivity.class).setup().get();
        assertTrue(Session.await(this::empty));
        // eleven recharges paid this month
        String token = ShareUtil.getToken(screen);
        // Each pass creates a 100 recharge order, reads dataModel.orderId from the JSON reply and
        // reports that order paid. Eleven orders give a first page of 10 after the refresh, then
        // 11 after one load-more.
        for (int i = 0; i < 11; i++) {
            String order = post("/cyy-app/salesman/payRecharge?type=ZFB&payType=APP&money=100&maximum=1&complimentary=0&phone="
                    + phone + "&access_token=" + token);
            String id = JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("dataModel").get("orderId").getAsString();
            post("/cyy-app/salesman/paySuccess?type=YECZ&id=" + id + "&access_token=" + token);
        }
        // Starts at y = 10 and drags down 200 dp, converted to pixels by the display density,
        // which pulls the list to refresh.
        drag(list(), 10, 200 * screen.getResources().getDisplayMetrics().density);
        assertTrue(Session.await(() -> list().getAdapter().getItemCount() == 10));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_errorIcon).getVisibility());
        scrollToEnd();
        assertTrue(Session.await(() -> list().getAdapter().getItemCount() == 11));
        // The second scroll finds nothing more, so the screen toasts and the count must stay at
        // 11.
        scrollToEnd();
        assertTrue(Session.await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(11, list().getAdapter().getItemCount());
        // another month: none there
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.ll_choiceTime).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(getMainLooper()).idle();
        View months = picker.getContentView().findViewById(R.id.wv_3);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The previous month, or February when the current month is January, so other always
        // differs from month. The drag moves one fifth of the wheel's height per month of
        // difference. For month 5 and other 4 it moves down by height/5; in January it moves up by
        // height/5.
        int other = month == 1 ? 2 : month - 1;
        drag(months, months.getHeight() / 2f, (month - other) * months.getHeight() / 5f);
        Session.idleFor(Duration.ofSeconds(1));
        picker.getContentView().findViewById(R.id.tv_yes).performClick();
        assertTrue(Session.await(this::empty));
        // The label is the current year, then 年, the chosen month and 月; for other = 4 it ends in
        // 4月.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年" + other + "月",
                ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(0, list().getAdapter().getItemCount());
    }
}
