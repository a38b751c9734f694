/*
 * Contains two tests of the company form. The first opens the search screen from the name field as
 * a separate activity using SearchCompanyActivityTest.pick and feeds its result back. It checks
 * the name, credit code and region, turns the region wheels with simulated drags, and fills the
 * remaining fields. After submitting, it checks the success intent, the check state and region
 * stored on the device, and the server's user record. It also checks that the success screen leads
 * to MainActivity. The second test submits rows that each hold one bad field and checks the
 * matching toast each time.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.SuccessActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company details from the lookup and the region wheels, submitted: the user is authenticated. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Drags a wheel up by the given number of items, as a finger would. */
    private static void turn(Object wheelWindow, String wheel, int items) {
        // Both the wheel inside the popup and its item height in pixels are private, so they are
        // read by reflection.
        WheelView wv = ReflectionHelpers.getField(wheelWindow, wheel);
        int step = ReflectionHelpers.getField(wv, "itemHeight");
        long t = SystemClock.uptimeMillis();
        // The gesture is a down at y 500, a move up by step*items, and an up at that same point.
        // For example, itemHeight 40 and items 2 move the finger to y 420. The up comes a second
        // after the move at the same position, so the drag has no speed left to carry the wheel
        // further.
        wv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wv.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 500 - step * items, 0));
        wv.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 500 - step * items, 0));
    }

    @Test
    public void lookedUpCompanyAndRegionAuthenticate() {
        String phone = Session.signIn();
        CompanyInfoActivity a = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        TakePictureActivityTest.click(a, R.id.tv_companyName);
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        // Robolectric only records the start, so the search screen is built here from the captured
        // intent.
        SearchCompanyActivity s = Robolectric.buildActivity(SearchCompanyActivity.class, search.intent).setup().get();
        SearchCompanyActivityTest.pick(s, "郑州示例财", "郑州示例财税服务有限公司");
        // The search screen's result intent is handed back to the form, as the system would do.
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals("郑州示例财税服务有限公司", text(a, R.id.tv_companyName));
        assertEquals("91410105MA40000011", text(a, R.id.et_creditCode));
        assertEquals("河南省郑州市金水区", text(a, R.id.tv_address));

        TakePictureActivityTest.click(a, R.id.tv_address);
        Object wheels = ReflectionHelpers.getField(a, "wheelWindow");
        // Turns the first wheel two items on and the second one item on; the next assertion
        // expects the region text this selection produces.
        turn(wheels, "mWv_1", 2);
        turn(wheels, "mWv_2", 1);
        ((View) ReflectionHelpers.getField(wheels, "mTv_yes")).performClick();
        assertEquals("安徽省芜湖市镜湖区", text(a, R.id.tv_address));
        ((EditText) a.findViewById(R.id.et_detailAddress)).setText("示例路8号");
        ((EditText) a.findViewById(R.id.et_email)).setText("li@example.com");
        TakePictureActivityTest.click(a, R.id.tv_sure);
        // The submit reply comes on other threads, so finishing is polled.
        assertTrue(Session.await(a::isFinishing));

        Intent success = shadowOf(a).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("认证成功", success.getStringExtra("title"));
        Context device = RuntimeEnvironment.getApplication();
        // After a successful submit the device must hold check state 3 and the chosen province and
        // city.
        assertEquals(3, ShareUtil.getCheckState(device));
        assertEquals("安徽省", ShareUtil.getProvince(device));
        assertEquals("芜湖市", ShareUtil.getCity(device));
        Map<String, Object> info = Session.server().userInfo(phone);
        // The server stores the wheel region text joined directly with the detail address.
        assertEquals("安徽省芜湖市镜湖区示例路8号", info.get("address"));
        assertEquals("91410105MA40000011", info.get("social_code"));

        // Builds SuccessActivity from the captured intent to check its title and where its button
        // leads.
        SuccessActivity done = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        assertEquals("认证成功", text(done, R.id.tv_title));
        TakePictureActivityTest.click(done, R.id.tv_sure);
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fieldChecks() {
        Session.signIn();
        CompanyInfoActivity a = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        // Each row holds name, credit code, region, detail address, email and the expected toast.
        // Each row spoils exactly one field, in field order. For example, the second row's code
        // has 17 characters instead of 18, and the last row's email has no part after a dot.
        String[][] cases = {
                {"", "91410105MA40000011", "河南省郑州市中原区", "示例路1号", "li@example.com", "请输入公司名称"},
                {"示例公司", "91410105MA4000001", "河南省郑州市中原区", "示例路1号", "li@example.com", "请输入正确的统一社会信用代码"},
                {"示例公司", "91410105MA40000011", "", "示例路1号", "li@example.com", "请选择地址"},
                {"示例公司", "91410105MA40000011", "河南省郑州市中原区", "", "li@example.com", "请输入详细地址"},
                {"示例公司", "91410105MA40000011", "河南省郑州市中原区", "示例路1号", "li@example", "请输入正确的邮箱"}};
        // The same activity is reused; every field is overwritten each round, so no bad value
        // carries over to the next row.
        for (String[] c : cases) {
            ((TextView) a.findViewById(R.id.tv_companyName)).setText(c[0]);
            ((EditText) a.findViewById(R.id.et_creditCode)).setText(c[1]);
            ((TextView) a.findViewById(R.id.tv_address)).setText(c[2]);
            ((EditText) a.findViewById(R.id.et_detailAddress)).setText(c[3]);
            ((EditText) a.findViewById(R.id.et_email)).setText(c[4]);
            TakePictureActivityTest.click(a, R.id.tv_sure);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected submits may start an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
