/*
 * Drives the company search screen. Typing fills a list from the lookup service. shown() lays the
 * list out at 480x800 and finds a row by name. pick() types, waits for the row, taps it, and
 * returns the CompanyInfo sent back under "back_data". The first test checks the picked company's
 * fields, including the region split into province, city and district. The second test checks that
 * short input empties the list, checks the clear button, and checks that a failed detail lookup
 * ends with a toast, a hidden loading popup, and the screen still open.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company lookup against the stand-in of the lookup API, and the region of the picked company. */
@RunWith(RobolectricTestRunner.class)
public class SearchCompanyActivityTest {

    /** The names the list shows, once it has been laid out. */
    static TextView shown(Activity a, String name) {
        // Looks up the company list view by id.
        RecyclerView list = a.findViewById(R.id.xrv_company);
        // The activity is never made visible, so the list is measured and laid out here; without
        // this it has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Only rows attached as children within the 800 px height are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_item_companyName);
            if (item.getText().toString().equals(name)) {
                return item;
            }
        }
        // Null until an answer has filled the list with that name; callers poll on this.
        return null;
    }

    /**
     * Reads the number of items the list's adapter currently holds.
     */
    static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.xrv_company)).getAdapter().getItemCount();
    }

    /** Types a name, picks it from the list, and returns what the screen hands back. */
    static CompanyInfo pick(SearchCompanyActivity a, String typed, String name) {
        ((EditText) a.findViewById(R.id.et_companyName)).setText(typed);
        // Waits for the typed text's lookup answer to put the named row in the list.
        assertTrue(Session.await(() -> shown(a, name) != null));
        // Looks the row up again to get a freshly laid-out view for the click.
        shown(a, name).performClick();
        // Waits for the pick to close the screen.
        assertTrue(Session.await(a::isFinishing));
        // The returned company is read only after the result code is checked to be OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return (CompanyInfo) shadowOf(a).getResultIntent().getSerializableExtra("back_data");
    }

    @Test
    public void pickedCompanyComesBackWithItsRegion() {
        // Builds the search screen with no starting intent.
        SearchCompanyActivity a = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        CompanyInfo c = pick(a, "郑州示例", "郑州示例财税服务有限公司");
        assertEquals("郑州示例财税服务有限公司", c.companyName);
        assertEquals("91410105MA40000011", c.creditCode);
        assertEquals("河南省", c.province);
        assertEquals("郑州市", c.city);
        assertEquals("金水区", c.district);
        assertEquals("金水区示例路1号", c.detailAddress);
        assertEquals("2036-02-28", c.EndDate);
        assertEquals("存续", c.Status);
    }

    @Test
    public void shortInputClearsListAndFailedLookupHidesLoading() {
        SearchCompanyActivity a = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        EditText input = a.findViewById(R.id.et_companyName);
        input.setText("郑州示例");
        // This input must bring exactly two matches.
        assertTrue(Session.await(() -> count(a) == 2));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_delete).getVisibility());
        // The shorter input must empty the list at once, without waiting for any answer.
        input.setText("郑州");
        assertEquals(0, count(a));
        // The clear button must empty the field and become invisible.
        TakePictureActivityTest.click(a, R.id.iv_delete);
        assertEquals("", input.getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_delete).getVisibility());

        input.setText("深圳示例");
        assertTrue(Session.await(() -> shown(a, "深圳示例科技有限公司") != null));
        // Pointing the lookup base URL at port 1 on the local host makes the detail request fail
        // to connect; the finally block puts the saved URL back for later tests.
        String qcc = AppConfig.BASE_URL_QCC;
        AppConfig.BASE_URL_QCC = "http://127.0.0.1:1";
        try {
            shown(a, "深圳示例科技有限公司").performClick();
            // Any toast counts as the failure having been reported.
            assertTrue(Session.await(() -> ShadowToast.getTextOfLatestToast() != null));
        } finally {
            AppConfig.BASE_URL_QCC = qcc;
        }
        // The loading popup sits inside the private loadingWindow object, so both are read by
        // reflection.
        PopupWindow loading = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "loadingWindow"), "pop");
        assertFalse(loading.isShowing());
        assertFalse(a.isFinishing());
    }
}
