/*
 * Drives the order list screen through Robolectric against orders that OrderHook.add creates for
 * the signed-in phone. The tests cover paging, keyword search, pull-to-refresh, the filter panel,
 * row folding, where each pay button leads, and expiry and empty-list handling. Each test signs
 * in, seeds its orders and only then opens the activity, because setup() already sends the first
 * page request. Rows arrive asynchronously, so every read of a row is preceded by awaitRows, and
 * every click idles briefly so that its request and UI work run before the next assertion.
 */
package com.weldetec.FiscalTaxBusiness.order_module.view;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertPayActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.FormActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayInfoActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.OrderHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list (search, filter, pages), a row expanded, an unpaid order's payment resumed. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * setup() runs create, start and resume, so the activity has already asked for its first page
     * when this returns.
     */
    private static OrderActivity open() {
        return Robolectric.buildActivity(OrderActivity.class).setup().get();
    }

    private static RecyclerView list(OrderActivity a) {
        return (RecyclerView) a.findViewById(R.id.xrl_order);
    }

    /**
     * Delegates to Session.awaitRows. Tests call it after each loading action, because the view
     * holds the old rows until the response is handled.
     */
    private static void awaitRows(OrderActivity a, int n) {
        Session.awaitRows(list(a), n);
    }

    private static View row(OrderActivity a, int position) {
        return Session.row(list(a), position);
    }

    /**
     * Casts the found view to TextView, so an id naming any other kind of view throws
     * ClassCastException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        // The 300 ms idle lets the click's request and its follow-up UI work finish before the
        // caller asserts.
        Session.idleFor(Duration.ofMillis(300));
    }

    /** A finger drag on the list: down, slowly by dy, rest, up (no fling). */
    private static void drag(View v, float dy) {
        // Twenty moves 20 ms apart spread dy evenly, so dy -3000 advances 150 px per step and the
        // last step lands at 400 ms.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // A negative dy starts 5 px above the bottom edge and drags up to load the next page; a
        // positive dy starts 5 px below the top and pulls down to refresh.
        float y = dy < 0 ? v.getHeight() - 5 : 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        // The finger rests at its end point until 1000 ms and lifts at 1100 ms, so release
        // velocity is near zero and no fling scrolls further.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static String toast() {
        // This waits for any toast, so a toast left from earlier in the same test satisfies it at
        // once; callers reset ShadowToast first when that matters.
        Session.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listPagesSearchAndRefresh() {
        String phone = Session.signIn();
        // The newspaper order is added first, so with the newest rows on top it becomes the 21st
        // row.
        OrderHook.add(phone, "报纸刊登", "遗失声明", "郑州报业公司", 120);
        for (int i = 0; i < 20; i++) {
            OrderHook.add(phone, "企业证书", "专家版", "证书公司" + i, 300);
        }
        OrderActivity a = open();
        // The test expects pages of ten: 21 orders show as 10, 20, then 21 rows, one page per
        // upward drag.
        awaitRows(a, 10);
        assertEquals("企业证书", text(row(a, 0), R.id.tv_orderItemType));
        drag(list(a), -3000);
        awaitRows(a, 20);
        drag(list(a), -3000);
        awaitRows(a, 21);

        ((TextView) a.findViewById(R.id.et_searchWord)).setText("报业");
        click(a.getWindow().getDecorView(), R.id.tv_searchOrder);
        // Only the newspaper company's name contains the search word, so one row remains.
        awaitRows(a, 1);
        assertEquals("报纸刊登", text(row(a, 0), R.id.tv_orderItemType));

        // This matching order is added after the search, so the refresh must pick it up.
        OrderHook.add(phone, "报纸刊登", "清算公告", "报业二公司", 150);
        // Scrolling to the top first makes the downward drag a pull-to-refresh rather than a
        // scroll. The reload keeps the search word, giving two rows with the new order first.
        list(a).scrollToPosition(0);
        drag(list(a), 600);
        awaitRows(a, 2);
        assertEquals("公司：报业二公司", text(row(a, 0), R.id.tv_orderItemCompany));
    }

    @Test
    public void filterByTypeKindAndState() {
        String phone = Session.signIn();
        // Only this order carries check_state 已完成; the other three are unpaid.
        OrderHook.add(phone, "企业证书", "微信版", "甲公司", 300, "check_state", "已完成");
        OrderHook.add(phone, "企业证书", "专家版", "乙公司", 300);
        OrderHook.add(phone, "报纸刊登", "遗失声明", "丙公司", 120);
        OrderHook.add(phone, "报纸刊登", "清算公告", "丁公司", 150);
        OrderActivity a = open();
        awaitRows(a, 4);
        View root = a.getWindow().getDecorView();
        click(root, R.id.tv_topRight);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_filterContainer).getVisibility());

        // Choosing the newspaper type shows its kind choices and hides ll_sourseType, which comes
        // back for the certificate type.
        click(root, R.id.cb_newspaperType);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_newspaperType).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_sourseType).getVisibility());
        // cb_qsgg together with cb_wfk keeps only the unpaid 清算公告 order, 丁公司.
        click(root, R.id.cb_qsgg);
        click(root, R.id.cb_wfk);
        click(root, R.id.tv_filterYes);
        awaitRows(a, 1);
        assertEquals("公司：丁公司", text(row(a, 0), R.id.tv_orderItemCompany));

        click(root, R.id.tv_topRight);
        click(root, R.id.cb_companyCertType);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sourseType).getVisibility());
        // The certificate type with cb_yfk leaves only 甲公司, and its row hides the pay button
        // because the order is already settled.
        click(root, R.id.cb_yfk);
        click(root, R.id.tv_filterYes);
        awaitRows(a, 1);
        assertEquals("公司：甲公司", text(row(a, 0), R.id.tv_orderItemCompany));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.tv_orderItemPay).getVisibility());
    }

    @Test
    public void rowExpandsAndFolds() {
        String phone = Session.signIn();
        OrderHook.add(phone, "企业证书", "专家版", "展开公司", 300);
        OrderActivity a = open();
        awaitRows(a, 1);
        // Rows start folded. A tap on tv_orderItemDetail unfolds ll_orderItemDetail and relabels
        // the toggle 收起; a second tap folds it again.
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.ll_orderItemDetail).getVisibility());
        click(row(a, 0), R.id.tv_orderItemDetail);
        View r = row(a, 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_orderItemDetail).getVisibility());
        assertEquals("公司：展开公司", text(r, R.id.tv_orderItemCompany));
        assertEquals("收起", text(r, R.id.tv_orderItemDetail));
        click(r, R.id.tv_orderItemDetail);
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.ll_orderItemDetail).getVisibility());
    }

    private static Intent pay(OrderActivity a, int position) {
        // Taps the row's pay button and waits until a start is recorded. getNextStartedActivity
        // consumes that intent, so the next call sees only its own start.
        click(row(a, position), R.id.tv_orderItemPay);
        assertTrue(Session.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void resumesPaymentByKindAndStep() {
        String phone = Session.signIn();
        // One order is seeded per payment route. Newest first, rows 0 to 4 are: the newspaper
        // order; the certificate without chapter_pic; the one with only chapter_pic; the one with
        // chapter_pic and certifi_form_file; and the personal certificate.
        OrderHook.add(phone, "个人证书", "专家版", "钥匙公司", 80);
        OrderHook.add(phone, "企业证书", "专家版", "齐全公司", 300, "chapter_pic", "/files/s.png", "certifi_form_file", "/files/f.pdf");
        OrderHook.add(phone, "企业证书", "专家版", "有章公司", 300, "chapter_pic", "/files/s.png");
        String certId = (String) OrderHook.add(phone, "企业证书", "专家版", "无章公司", 280, "operator_phone", "13900000000").get("id");
        String newsId = (String) OrderHook.add(phone, "报纸刊登", "遗失声明", "报纸公司", 120, "content", "遗失营业执照正本",
                "creditCode", "91410100MA000000X").get("id");
        OrderActivity a = open();
        awaitRows(a, 5);

        // A newspaper order resumes at NewspaperPayInfoActivity, with its id, content, title,
        // company and price packed in the payInfo extra.
        Intent news = pay(a, 0);
        assertEquals(NewspaperPayInfoActivity.class.getName(), news.getComponent().getClassName());
        NewspaperPayInfo info = (NewspaperPayInfo) news.getSerializableExtra("payInfo");
        assertEquals(newsId, info.orderId);
        assertEquals("遗失营业执照正本", info.newspaperContent);
        assertEquals("遗失声明", info.newsPaperTitle);
        assertEquals("报纸公司", info.companyName);
        assertEquals(120, info.newspaperPrice, 0);

        // A certificate without a seal picture resumes at seal upload with order_info. One with a
        // seal but no form file goes to FormActivity, and one with both goes to
        // CompanyCertPayActivity.
        Intent seal = pay(a, 1);
        assertEquals(UploadSealActivity.class.getName(), seal.getComponent().getClassName());
        CompanyCertOrderInfo order = (CompanyCertOrderInfo) seal.getSerializableExtra("order_info");
        assertEquals(certId, order.id);
        assertEquals("无章公司", order.companyName);
        assertEquals(280, order.price, 0);
        assertEquals("13900000000", order.operatorPhone);
        assertEquals(FormActivity.class.getName(), pay(a, 2).getComponent().getClassName());
        assertEquals(CompanyCertPayActivity.class.getName(), pay(a, 3).getComponent().getClassName());
        // a kind that this list doesn't pay takes its loading window down again
        click(row(a, 4), R.id.tv_orderItemPay);
        // The application shadow's latest popup is the newest one shown in the test, which here is
        // the window opened by the tap on row 4.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void expiredTokenGoesToLoginAndEmptyListsShowTips() {
        Session.signIn();
        // An unrecognized token makes the first page request fail as expired. The screen then
        // toasts 登录过期 and starts LoginActivity with its own class name in "from".
        ShareUtil.setToken(RuntimeEnvironment.getApplication(), "expired");
        OrderActivity a = open();
        assertEquals("登录过期", toast());
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(OrderActivity.class.getName(), login.getStringExtra("from"));

        Session.signIn();
        // After a fresh sign-in with no orders, the empty first page shows iv_tip with the
        // moren_wudingdan picture.
        OrderActivity empty = open();
        ImageView tip = (ImageView) empty.findViewById(R.id.iv_tip);
        assertTrue(Session.await(() -> tip.getVisibility() == View.VISIBLE));
        assertEquals(R.mipmap.moren_wudingdan, shadowOf(tip.getDrawable()).getCreatedFromResId());

        String phone = Session.signIn();
        // Exactly ten orders fill the first page, so the drag asks for a second page that comes
        // back empty and toasts 没有更多数据.
        for (int i = 0; i < 10; i++) {
            OrderHook.add(phone, "企业证书", "专家版", "整页公司" + i, 300);
        }
        OrderActivity full = open();
        awaitRows(full, 10);
        // Clears the earlier 登录过期 toast so that toast() waits for the new one.
        ShadowToast.reset();
        drag(list(full), -3000);
        assertEquals("没有更多数据", toast());
    }
}
