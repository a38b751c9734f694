/*
 * Robolectric tests of the certificate business menu (QrCodeActivity) and its detail screen. menu
 * signs a user in and sets checkState 3 and a company name on the server profile. It lays the
 * given key/value pairs over those defaults, stores the profile, and opens the menu with FROM_ALL.
 * detail clicks a row, opens the started screen visible, and waits for its QR image. click runs
 * the main looper and returns the latest toast. The tests check the price label and the price
 * inside the decoded link, the price limits, and the gates that refuse rows for non-personal
 * members, areas not served, and users who are not authenticated.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.QrCodePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The certificate business menu with its gates, and the QR detail: price, QR image, label, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeDetailActivityTest {

    /** The menu as the My tab opens it, for a signed-in user with the given profile values. */
    private static QrCodeActivity menu(Object... keysAndValues) {
        String phone = Session.signIn();
        Map<String, Object> info = Session.server().userInfo(phone);
        info.put("checkState", 3);
        info.put("company_name", "郑州某某有限公司");
        // Arguments go key then value, so an odd count throws ArrayIndexOutOfBoundsException.
        // Later pairs overwrite the defaults above, as checkState 1 does in the last test.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            info.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Stores the edited profile before the menu is built.
        Session.store(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class).putExtra(QrCodePresenter.FROM, QrCodePresenter.FROM_ALL);
        return Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
    }

    private static String click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs work the click posted so any toast it raises exists before it is read. If the click
        // raised none, an older toast is returned.
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static QrCodeDetailActivity detail(QrCodeActivity menu, int row) {
        click(menu, row);
        Intent open = shadowOf(menu).getNextStartedActivity();
        QrCodeDetailActivity detail = Robolectric.buildActivity(QrCodeDetailActivity.class, open).setup().visible().get();
        ImageView qr = detail.findViewById(R.id.iv_myQrcode);
        // The detail screen is ready only once its QR image turns visible.
        assertTrue(Session.await(() -> qr.getVisibility() == View.VISIBLE));
        return detail;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void personalNewCertificateQrCodeWithPriceAndShare() throws Exception {
        QrCodeDetailActivity detail = detail(menu("user_is_flag", 1), R.id.ll_personCertBuilding);
        assertEquals("个人-新办", text(detail, R.id.tv_businessContent));
        assertEquals("郑州某某有限公司", text(detail, R.id.tv_companyName));
        // 150 is the price this row starts at, and the same value closes the decoded link.
        assertEquals("二维码价格:150元", text(detail, R.id.tv_qrcodePrice));
        assertTrue(MyQrCodeActivityTest.qrText(detail.findViewById(R.id.iv_myQrcode)).endsWith("&apply_type=APPLY&type=person&price=150"));

        ((EditText) detail.findViewById(R.id.et_priceInput)).setText("400");
        // The new price of 400 must reach both the label and the link inside the code.
        click(detail, R.id.tv_changePrice);
        assertTrue(Session.await(() -> text(detail, R.id.tv_qrcodePrice).equals("二维码价格:400元")));
        assertTrue(MyQrCodeActivityTest.qrText(detail.findViewById(R.id.iv_myQrcode)).endsWith("&price=400"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sharing relies on the storage permission granted just above; it shows a success toast
        // and starts a chooser.
        assertEquals("分享成功", click(detail, R.id.tv_topRight));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void priceBoundsAndMenuGates() throws Exception {
        // user_level_odc 1 with a division opens the company renewal row; level 2, further down,
        // gets the area refusal instead.
        QrCodeDetailActivity detail = detail(menu("user_level_odc", 1, "administrative_division", "河南省-郑州市"), R.id.ll_companyCertRenew);
        assertEquals("企业-续费", text(detail, R.id.tv_businessContent));
        EditText price = detail.findViewById(R.id.et_priceInput);
        // An empty price field is refused with its own toast.
        assertEquals("请输入价格", click(detail, R.id.tv_changePrice));
        // 601 is one above the limit of 600 and 219 is one below the floor of 220, so both edges
        // are checked.
        price.setText("601");
        assertEquals("最高输入600元", click(detail, R.id.tv_changePrice));
        price.setText("219");
        assertEquals("最低输入220元", click(detail, R.id.tv_changePrice));

        // user_is_flag 0 blocks the personal new-certificate row.
        assertEquals("非个人会员无法办理此业务", click(menu("user_is_flag", 0), R.id.ll_personCertBuilding));
        assertEquals("该区域暂未开通此服务", click(menu("user_level_odc", 2), R.id.ll_companyCertRenew));
        QrCodeActivity unauthenticated = menu("checkState", 1);
        // checkState 1 blocks the row and also starts AuthenticationActivity.
        assertEquals("您尚未认证，请先去认证", click(unauthenticated, R.id.ll_companyCertBuilding));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(unauthenticated).getNextStartedActivity().getComponent().getClassName());
    }
}
