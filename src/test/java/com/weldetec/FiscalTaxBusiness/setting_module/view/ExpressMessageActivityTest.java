/*
 * Exercises the address list screen: paging past ten rows, setting and deleting the default,
 * opening edit, and pick mode when started from StoreActivity. Addresses are created by posting to
 * the server through ScanActivityTest.standIn. The default is checked both in ShareUtil and on the
 * server. Every activity opened through open is recorded in a static list that the @After method
 * destroys, and AddAddressActivityTest reuses these helpers and that teardown.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.weldetec.FiscalTaxBusiness.scan_module.view.ScanActivityTest.standIn;
import static com.weldetec.FiscalTaxBusiness.scan_module.view.ScanActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list and its pages, the default, delete, edit and pick. */
@RunWith(RobolectricTestRunner.class)
public class ExpressMessageActivityTest {
    /**
     * The list is static so that activities opened from other test classes are registered here
     * too; destroy empties it after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The lists stay subscribed to EventBus until destroyed. */
    @After
    public void destroy() {
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        opened.clear();
    }

    static ExpressMessageActivity open(Intent intent) {
        // A null intent opens the plain list, and an intent whose "from" is StoreActivity opens it
        // for picking. The 300 ms idle lets the first page request go out.
        ActivityController<ExpressMessageActivity> c = Robolectric.buildActivity(ExpressMessageActivity.class, intent).setup();
        opened.add(c);
        Session.idleFor(Duration.ofMillis(300));
        return c.get();
    }

    static RecyclerView list(ExpressMessageActivity a) {
        return (RecyclerView) a.findViewById(R.id.xrl_expressMessage);
    }

    static void awaitRows(ExpressMessageActivity a, int n) {
        Session.awaitRows(list(a), n);
    }

    static View row(ExpressMessageActivity a, int position) {
        return Session.row(list(a), position);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(View v, int id) {
        v.findViewById(id).performClick();
        Session.idleFor(Duration.ofMillis(100));
    }

    /** A finger drag up the list to its end, no fling. */
    private static void dragUp(View v) {
        // Twenty moves of 150 px take the finger 3000 px up. It then rests 600 ms at the end
        // before lifting, so release velocity is near zero.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - 150 * i, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 3000, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - 3000, 0));
    }

    private static Object serverDefault(String phone) throws Exception {
        Map<?, ?> a = (Map<?, ?>) standIn("/cyy-app/userShippingAddress/searchByUserId", "phone=" + phone).get("dataModel");
        // dataModel is null when the user has no default, and null is returned then.
        return a == null ? null : a.get("user_name");
    }

    @Test
    public void pagesDefaultDeleteEditAndPick() throws Exception {
        String phone = Session.signIn();
        for (int i = 1; i <= 11; i++) {
            // acquiesce_in=0 adds each address as non-default. The phone suffix i % 10 keeps
            // eleven digits, so i = 11 gives 13900000001.
            standIn("/cyy-app/userShippingAddress/addShippingAddress", "acquiesce_in=0&phone=" + phone + "&user_name="
                    + URLEncoder.encode("收件人" + i, "UTF-8") + "&user_phone=1390000000" + (i % 10) + "&district="
                    + URLEncoder.encode("河南省郑州市中原区", "UTF-8") + "&address=" + i);
        }
        Context device = RuntimeEnvironment.getApplication();
        ExpressMessageActivity a = open(null);
        // Rows come in creation order, ten per page, and the drag loads the eleventh.
        awaitRows(a, 10);
        dragUp(list(a));
        awaitRows(a, 11);

        // Making row 1 (收件人2) the default relabels its button and stores that user_name both
        // locally and on the server.
        click(row(a, 1), R.id.tv_addressItemSetDefault);
        assertTrue(toast("已设为默认地址"));
        assertEquals("默认地址", text(row(a, 1), R.id.tv_addressItemSetDefault));
        assertEquals("收件人2", ShareUtil.getDefaultAddressInfo(device).user_name);
        assertEquals("收件人2", serverDefault(phone));

        click(row(a, 1), R.id.tv_addressItemDelete);
        ((View) ReflectionHelpers.getField(ReflectionHelpers.getField(a, "alertWindow"), "tvSure")).performClick();
        assertTrue(toast("删除成功"));
        awaitRows(a, 10);
        assertEquals("收件人3", text(row(a, 1), R.id.tv_addressItemName));
        assertEquals("", ShareUtil.getDefaultAddressInfo(device).user_name);
        assertNull(serverDefault(phone));

        click(row(a, 0), R.id.tv_addressItemEdit);
        // Edit starts the form with function_update and the row's AddressBean.Rows in data_key.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("function_update", edit.getStringExtra("function_key"));
        assertEquals("收件人1", ((AddressBean.Rows) edit.getSerializableExtra("data_key")).user_name);

        ExpressMessageActivity pick = open(new Intent().putExtra("from", "StoreActivity"));
        awaitRows(pick, 10);
        // In pick mode a row tap returns that row in back_data and finishes. After the deletion,
        // row 2 holds 收件人4.
        row(pick, 2).performClick();
        assertTrue(pick.isFinishing());
        assertEquals("收件人4", ((AddressBean.Rows) shadowOf(pick).getResultIntent().getSerializableExtra("back_data")).user_name);
    }
}
