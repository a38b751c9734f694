/*
 * Opens PersonMessageActivity with an IDCBean.DataModel whose name, number and address hold the
 * server's placeholder reading. next() fills the three fields, sets the confirm box, taps next and
 * returns the latest toast. The first test submits corrected values and checks that the face
 * screen starts and that the server record holds the name and ID number. The second test checks
 * each refusal in turn.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details read from the card (here "未识别") are corrected, confirmed and submitted. */
@RunWith(RobolectricTestRunner.class)
public class PersonMessageActivityTest {

    private static PersonMessageActivity open() {
        IDCBean.DataModel read = new IDCBean.DataModel();
        // A chained assignment gives all three fields the same placeholder.
        read.name = read.num = read.address = "未识别";
        return Robolectric.buildActivity(PersonMessageActivity.class, new Intent().putExtra("data", read)).setup().get();
    }

    private static String next(PersonMessageActivity a, String name, String idNum, String address, boolean tick) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_idNum)).setText(idNum);
        ((EditText) a.findViewById(R.id.et_address)).setText(address);
        ((CheckBox) a.findViewById(R.id.cb_person_message)).setChecked(tick);
        TakePictureActivityTest.click(a, R.id.tv_next);
        // Returns the latest toast, which may be left over from an earlier tap if this one showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void correctedDetailsAreSubmitted() {
        String phone = Session.signIn();
        PersonMessageActivity a = open();
        assertEquals("未识别", ((EditText) a.findViewById(R.id.et_name)).getText().toString());

        next(a, "李示例", "41010519900307123X", "河南省郑州市金水区示例路2号", true);
        // The next screen starts only after the server answers, so it is polled with peek, which
        // leaves the intent for the get below.
        assertTrue(Session.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(BioAssayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> info = Session.server().userInfo(phone);
        assertEquals("李示例", info.get("name"));
        assertEquals("41010519900307123X", info.get("idCardNo"));
    }

    @Test
    public void fieldChecks() {
        Session.signIn();
        PersonMessageActivity a = open();
        // A name of a single space is refused like an empty one.
        assertEquals("请输入姓名", next(a, " ", "41010519900307123X", "郑州", true));
        assertEquals("请输入正确的身份证号码", next(a, "李示例", "未识别", "郑州", true));
        // This number differs from the accepted one only in its last character, so the last
        // character is checked against the rest.
        assertEquals("请输入正确的身份证号码", next(a, "李示例", "410105199003071231", "郑州", true));
        // A lower-case x passes the number check, since the refusal here is about the empty
        // address.
        assertEquals("请输入户籍所在地", next(a, "李示例", "41010519900307123x", "", true));
        // With all fields valid, an unticked box is still refused.
        assertEquals("请确认信息无误", next(a, "李示例", "41010519900307123X", "郑州", false));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
