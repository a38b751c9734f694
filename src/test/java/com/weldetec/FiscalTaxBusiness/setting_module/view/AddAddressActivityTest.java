/*
 * Drives AddAddressActivity for adding and editing, both launched from the address list so its
 * reload can be observed, and checks the order of the save-time validation. The region wheels are
 * reached by reflection on wheelWindow and turned with synthetic touches. A save finishes the form
 * and starts SuccessActivity, whose title tells an add from an edit. List helpers and teardown
 * come from ExpressMessageActivityTest, so lists opened here are destroyed after each test.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.SuccessActivity;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.weldetec.FiscalTaxBusiness.scan_module.view.ScanActivityTest.toast;
import static com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivityTest.awaitRows;
import static com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivityTest.row;
import static com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An address added, then edited, the list reloaded each time; and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    @After
    public void destroy() {
        // Lists opened through ExpressMessageActivityTest.open are recorded in its static list, so
        // its destroy also tears down the lists opened by this class.
        new ExpressMessageActivityTest().destroy();
    }

    private static void type(AddAddressActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the region wheels, turns the province and city wheels by the given items, confirms. */
    private static void pickRegion(AddAddressActivity a, int provinces, int cities) {
        SettingActivityTest.click(a, R.id.tv_pcd);
        // wheelWindow is a private field read after tv_pcd is clicked. Only its first two wheels
        // are turned, so the third stays at its current item.
        Object wheels = ReflectionHelpers.getField(a, "wheelWindow");
        turn(ReflectionHelpers.getField(wheels, "mWv_1"), provinces);
        turn(ReflectionHelpers.getField(wheels, "mWv_2"), cities);
        ((View) ReflectionHelpers.getField(wheels, "mTv_yes")).performClick();
    }

    private static void turn(WheelView wv, int items) {
        // One item's height is read from the wheel, so moving the finger up by step * items
        // advances exactly that many items. The lift at 2000 ms happens at the same point as the
        // 1000 ms move, so no fling adds more.
        int step = ReflectionHelpers.getField(wv, "itemHeight");
        long t = SystemClock.uptimeMillis();
        wv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wv.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 500 - step * items, 0));
        wv.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 500 - step * items, 0));
    }

    /** Saves the form; returns the title of the success screen shown. */
    private static String save(AddAddressActivity a) {
        SettingActivityTest.click(a, R.id.tv_save);
        // Waits for the form to finish before reading the started intent; reading earlier could
        // see no SuccessActivity yet.
        assertTrue(Session.await(a::isFinishing));
        Intent success = shadowOf(a).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        return success.getStringExtra("title");
    }

    @Test
    public void addThenEditAnAddress() {
        Session.signIn();
        ExpressMessageActivity list = ExpressMessageActivityTest.open(null);
        // A new user has no addresses, so the list shows iv_errorIcon.
        assertTrue(Session.await(() -> list.findViewById(R.id.iv_errorIcon).getVisibility() == View.VISIBLE));
        SettingActivityTest.click(list, R.id.tv_addNewAddress);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("function_add", add.getStringExtra("function_key"));

        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_phone, "13912345678");
        // One item on each of the two wheels gives the region asserted on the next line.
        pickRegion(a, 1, 1);
        assertEquals("广东省深圳市罗湖区", ((TextView) a.findViewById(R.id.tv_pcd)).getText().toString());
        type(a, R.id.et_detailAddress, "示例路1号");
        assertEquals("地址新增成功", save(a));
        // The list reloads by itself after the save, with no refresh gesture, and joins region and
        // detail with a space.
        awaitRows(list, 1);
        assertEquals("广东省深圳市罗湖区 示例路1号", text(row(list, 0), R.id.tv_addressItemAddress));

        ExpressMessageActivityTest.click(row(list, 0), R.id.tv_addressItemEdit);
        AddAddressActivity e = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit form opens prefilled from the row. Only the detail changes, so after the save
        // the list still has one row.
        assertEquals("13912345678", ((TextView) e.findViewById(R.id.et_phone)).getText().toString());
        type(e, R.id.et_detailAddress, "示例路2号");
        assertEquals("地址修改成功", save(e));
        awaitRows(list, 1);
        assertEquals("广东省深圳市罗湖区 示例路2号", text(row(list, 0), R.id.tv_addressItemAddress));
    }

    @Test
    public void formChecksStopAtTheFirstMissingField() {
        Session.signIn();
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each save stops at the first failing field, in the order name, phone, region, detail.
        SettingActivityTest.click(a, R.id.tv_save);
        assertTrue(toast("收货人姓名为空"));
        type(a, R.id.et_name, "王五");
        // A seven-digit phone fails the phone check.
        type(a, R.id.et_phone, "1391234");
        SettingActivityTest.click(a, R.id.tv_save);
        assertTrue(toast("收货人手机号有误"));
        type(a, R.id.et_phone, "13912345678");
        SettingActivityTest.click(a, R.id.tv_save);
        assertTrue(toast("收货人地区为空"));
        // pickRegion(0, 0) confirms the wheels without turning them, which is enough to fill the
        // region.
        pickRegion(a, 0, 0);
        SettingActivityTest.click(a, R.id.tv_save);
        assertTrue(toast("收货人详细地址为空"));
        // No failed save finishes the form.
        assertTrue(!a.isFinishing());
    }
}
