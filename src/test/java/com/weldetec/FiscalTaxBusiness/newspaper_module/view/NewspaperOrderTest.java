/*
 * Covers what follows a finished notice: the preview creates an order, and the order form sets
 * copies, postage, invoice text and address. An order can be merged with an earlier paid one, and
 * the pay screen charges the balance or hands off to other pay channels. Tests reuse
 * NewspaperNoticeTest's helpers and build each screen from the extras the step before produced.
 * Amounts are checked against the balance the server holds for the signed-in phone. order runs a
 * real preview to get an order, and sendTo adds the fields the form would fill, so the pay screen
 * can open without the form.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivity;
import com.selrilio.util.common.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.CO;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.CREDIT;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.alertText;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.click;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.clickInPopup;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.company;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.next;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.popup;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.start;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.text;
import static com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperNoticeTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The preview makes the order, the order form, the merge and the payment. */
@RunWith(RobolectricTestRunner.class)
public class NewspaperOrderTest {

    /** Counts the events on which the workbench reloads the balance. */
    public static class BalanceWatch {
        int refreshes;

        @Subscribe
        public void on(StringEvent e) {
            // Only code 2 is counted; other codes posted during payment are ignored.
            refreshes += e.getCode() == 2 ? 1 : 0;
        }
    }

    /** Signed in with this much balance. */
    private static String signIn(double balance) {
        String phone = Session.signIn();
        // Both balance fields get the same amount. balance reads rebate_money back, and the
        // payment tests see it go down.
        Session.server().balance(phone).put("rebate_money", balance);
        Session.server().balance(phone).put("accumulated_balance", balance);
        Session.store(phone);
        return phone;
    }

    private static double balance(String phone) {
        // The value is read as a Number and converted, so the check works whatever numeric type
        // the map holds.
        return ((Number) Session.server().balance(phone).get("rebate_money")).doubleValue();
    }

    /** A free-text notice sent from the preview: the order form's data. */
    private static NewspaperPayInfo order(String content) {
        NewspaperData data = new NewspaperData();
        data.title = "遗失声明";
        data.content = content;
        data.isCustom = true;
        PreviewContentActivity preview = start(PreviewContentActivity.class, new Intent().putExtra("data", data).putExtra("company_data", company()));
        // The correctness box has to be ticked first; otherwise the pay click only shows a toast.
        click(preview, R.id.cb_sureCorrect);
        click(preview, R.id.tv_toPay);
        return (NewspaperPayInfo) next(preview).getSerializableExtra("payInfo");
    }

    /** As the order form hands it on: two copies, postage 10, a receiver. */
    private static NewspaperPayInfo sendTo(NewspaperPayInfo info) {
        // These fields are set directly so the pay screen can be opened without the form. The form
        // charges 10 postage for 1 or 2 copies.
        info.newsPaperSum = 2;
        info.postage = 10;
        info.expressageName = "李四";
        info.expressagePhone = "13900139000";
        info.expressageAddress = "广东省深圳市南山区科技园路2号";
        return info;
    }

    /** Pays on the pay screen from the balance, answering the confirm dialog. */
    private static NewspaperPayActivity payFromBalance(NewspaperPayActivity pay) {
        // With the balance method selected, tv_pay opens a confirm alert, and tv_alertSure sends
        // the payment.
        click(pay, R.id.tv_pay);
        assertEquals("使用余额支付商品？", alertText());
        clickInPopup(R.id.tv_alertSure);
        return pay;
    }

    private static NewspaperPayActivity payScreen(Intent extras) {
        return start(NewspaperPayActivity.class, extras);
    }

    private static AddressBean.Rows address() {
        // Rows is an inner class, so creating one needs an AddressBean instance.
        AddressBean.Rows rows = new AddressBean().new Rows();
        rows.user_name = "李四";
        rows.phone = "13900139000";
        // The district joins province, city and county with dashes; the form shows them without
        // dashes, followed by the street address.
        rows.district = "广东省-深圳市-南山区";
        rows.address = "科技园路2号";
        return rows;
    }

    private static void pickAddress(Activity form) {
        click(form, R.id.rl_address);
        Intent list = next(form);
        assertEquals(ExpressMessageActivity.class.getName(), list.getComponent().getClassName());
        // The address list is answered with RESULT_OK and the row under back_data.
        shadowOf(form).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("back_data", address()));
    }

    @Test
    public void previewWithAChangedIssueDateCreatesTheOrder() {
        Session.signIn();
        NewspaperData data = new NewspaperData();
        data.title = "遗失声明";
        data.checkDate = "2015年03月05日";
        data.content = CO + "遗失营业执照正本,统一社会信用代码：" + CREDIT + ",核发日期：2015年03月05日,声明作废";
        PreviewContentActivity screen = start(PreviewContentActivity.class, new Intent().putExtra("data", data).putExtra("company_data", company()));
        assertEquals("核发日期：2015-03-05", text(screen, R.id.tv_checkDate));
        click(screen, R.id.tv_toPay);
        // Paying is refused while the correctness box is unticked.
        assertEquals("请确认登报内容是否有误", toast());

        click(screen, R.id.tv_updateCheckDate);
        View days = popup().findViewById(R.id.wv_3);
        long t = SystemClock.uptimeMillis();
        // the day wheel pulled up to its end: the 31st of March
        days.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100000, 0));
        // Dragging from y 100000 to 0 over one second spins the wheel as far as it goes. idleFor
        // lets it settle before tv_yes is clicked.
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 0, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 0, 0));
        Session.idleFor(Duration.ofSeconds(1));
        clickInPopup(R.id.tv_yes);
        assertEquals("核发日期：2015-03-31", text(screen, R.id.tv_checkDate));
        // The picked date is written back into the content in its 年月日 form.
        String changed = data.content.replace("2015年03月05日", "2015年03月31日");
        assertEquals(changed, text(screen, R.id.tv_newspaperContent));

        click(screen, R.id.cb_sureCorrect);
        click(screen, R.id.tv_toPay);
        // With the box ticked, paying first asks to confirm the check date in dash form.
        assertEquals("确认核发日期:2015-03-31", alertText());
        clickInPopup(R.id.tv_alertSure);
        Intent form = next(screen);
        assertEquals(NewspaperPayInfoActivity.class.getName(), form.getComponent().getClassName());
        NewspaperPayInfo info = (NewspaperPayInfo) form.getSerializableExtra("payInfo");
        assertEquals(changed, info.newspaperContent);
        assertEquals(CO, info.companyName);
        // The price is 2 per character as StringUtil.caculateTextSum counts them, and the discount
        // is 0.9.
        assertEquals(2 * StringUtil.caculateTextSum(changed), info.newspaperPrice, 0);
        assertEquals(0.9, info.newspaperDiscount, 0);
        assertTrue(info.orderId.length() > 0);
        assertNull(info.rows); // nothing paid yet to merge with
    }

    @Test
    public void orderFormCopiesInvoiceAndAddress() {
        String phone = Session.signIn();
        // The signed-in user's company name and social code fill the invoice by default.
        // rb_userCompany switches it to the notice company's name and credit code.
        Session.server().userInfo(phone).put("company_name", "深圳财税服务有限公司");
        Session.server().userInfo(phone).put("social_code", "91440300SERVICE01X");
        Session.store(phone);
        NewspaperPayInfo info = new NewspaperPayInfo();
        info.newspaperPrice = 100;
        info.companyName = CO;
        info.creditCode = CREDIT;
        NewspaperPayInfoActivity form = start(NewspaperPayInfoActivity.class, new Intent().putExtra("payInfo", info));
        // The form starts at 2 copies, so a price of 100 plus postage 10 gives 110.0.
        assertEquals("2", text(form, R.id.tv_newspaperSum));
        assertEquals("总价：¥110.0元", text(form, R.id.tv_totalPrice));
        assertEquals("深圳财税服务有限公司91440300SERVICE01X", text(form, R.id.et_invoiceInfo));
        click(form, R.id.rb_userCompany);
        assertEquals(CO + CREDIT, text(form, R.id.et_invoiceInfo));
        click(form, R.id.iv_addNewspaperSum);
        // A third copy raises postage by 2: 100 + 12 = 112.0.
        assertEquals("总价：¥112.0元", text(form, R.id.tv_totalPrice));
        click(form, R.id.tv_topay);
        // Paying is refused until an address is chosen.
        assertEquals("请选择收报人地址", toast());

        pickAddress(form);
        assertEquals("收报人：李四", text(form, R.id.tv_expressageName));
        assertEquals("广东省深圳市南山区科技园路2号", text(form, R.id.tv_expressageAddress));
        assertEquals(View.GONE, form.findViewById(R.id.tv_addressTip).getVisibility());
        click(form, R.id.tv_topay);
        Intent pay = next(form);
        assertEquals(NewspaperPayActivity.class.getName(), pay.getComponent().getClassName());
        NewspaperPayInfo sent = (NewspaperPayInfo) pay.getSerializableExtra("newspaper_info");
        // The pay screen receives 3 copies, postage 12, the notice company's invoice text and the
        // receiver's phone.
        assertEquals(3, sent.newsPaperSum);
        assertEquals(12, sent.postage, 0);
        assertEquals(CO + CREDIT, sent.invoiceInfo);
        assertEquals("13900139000", sent.expressagePhone);
    }

    @Test
    public void postageRuleAndTheLimitsOfCopies() {
        Session.signIn();
        NewspaperPayInfo info = new NewspaperPayInfo();
        info.newspaperPrice = 100;
        NewspaperPayInfoActivity form = start(NewspaperPayInfoActivity.class, new Intent().putExtra("payInfo", info));
        // At 1 copy the postage is still 10, so the total is 110.0 again; going below 1 is
        // refused.
        click(form, R.id.iv_subtractNewspaperSum);
        assertEquals("1", text(form, R.id.tv_newspaperSum));
        assertEquals("总价：¥110.0元", text(form, R.id.tv_totalPrice));
        click(form, R.id.iv_subtractNewspaperSum);
        assertEquals("最少选择1份报纸", toast());
        // From 1 copy, 29 clicks reach the cap of 30. Postage is then 10 + 2 × (30 − 2) = 66, for
        // a total of 166.0, and a 31st click is refused.
        for (int i = 0; i < 29; i++) {
            click(form, R.id.iv_addNewspaperSum);
        }
        assertEquals("30", text(form, R.id.tv_newspaperSum));
        assertEquals("总价：¥166.0元", text(form, R.id.tv_totalPrice));
        click(form, R.id.iv_addNewspaperSum);
        assertEquals("最对选择30份报纸", toast());
    }

    @Test
    public void mergesWithAnEarlierPaidOrderForLessPostage() {
        String phone = signIn(1000);
        NewspaperPayActivity first = payFromBalance(payScreen(new Intent().putExtra("newspaper_info", sendTo(order(CO + "遗失公章,声明作废")))));
        // The first order is paid in full from the balance, and its order number comes back in the
        // success data.
        String firstNum = ((PayBackBean) next(first).getSerializableExtra("data")).dataModel.order_num;
        NewspaperPayInfo second = order(CO + "遗失财务章,声明作废");
        // The second order's rows list the first one as an order it can merge with.
        assertEquals(firstNum, second.rows.get(0).getOrder_num());

        NewspaperPayInfoActivity form = start(NewspaperPayInfoActivity.class, new Intent().putExtra("payInfo", second));
        pickAddress(form);
        click(form, R.id.tv_topay);
        // When a mergeable order exists, paying from the form asks first, and the sure button
        // leads to MergeOrderActivity instead of the pay screen.
        clickInPopup(R.id.tv_alertSure); // 去合并付款
        MergeOrderActivity merge = start(MergeOrderActivity.class, next(form));
        click(merge, R.id.tv_pay);
        assertEquals("请选择要合并的订单", toast());
        RecyclerView list = merge.findViewById(R.id.xrv_mergeOrder);
        // The list is measured and laid out by hand so that getChildAt(0) returns a row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.getChildAt(0));
        // Once the earlier order is picked, the total is the price plus postage 4.
        assertEquals("总价：¥" + (second.newspaperPrice + 4) + "元", text(merge, R.id.tv_totalPrice));
        click(merge, R.id.tv_pay);
        Intent toPay = next(merge);
        NewspaperPayInfo merged = (NewspaperPayInfo) toPay.getSerializableExtra("newspaper_info");
        // The merged order carries the earlier order number as mergeOrderId.
        assertEquals(firstNum, merged.mergeOrderId);

        double before = balance(phone);
        payFromBalance(payScreen(toPay));
        assertTrue(Session.await(() -> balance(phone) < before));
        // The charge is 0.9 × (price + 4), rounded to cents; for a price of 100 that is 93.6.
        assertEquals(Math.round(0.9 * (second.newspaperPrice + 4) * 100) / 100.0, before - balance(phone), 0.001);
    }

    @Test
    public void paysFromTheBalanceWithTheDiscount() {
        String phone = signIn(500);
        NewspaperPayInfo info = sendTo(order(CO + "遗失公章,声明作废"));
        // The charge is 0.9 × (price + postage 10), rounded to two decimals; for a price of 100
        // that is 99.0.
        double amount = Math.round(0.9 * (info.newspaperPrice + 10) * 100) / 100.0;
        NewspaperPayActivity pay = payScreen(new Intent().putExtra("newspaper_info", info));
        assertEquals("¥" + amount, text(pay, R.id.tv_totalPrice));
        assertEquals("9折优惠", text(pay, R.id.tv_discount));
        // Switching to ll_zfbPay drops the discount and shows the full price. Switching back to
        // ll_yuePay restores the discounted amount.
        click(pay, R.id.ll_zfbPay);
        assertEquals("¥" + (info.newspaperPrice + 10), text(pay, R.id.tv_totalPrice));
        click(pay, R.id.ll_yuePay);

        BalanceWatch watch = new BalanceWatch();
        EventBus.getDefault().register(watch);
        payFromBalance(pay);
        Intent success = next(pay);
        EventBus.getDefault().unregister(watch);
        // By the time the success screen is started, exactly one code-2 event has arrived.
        assertEquals(1, watch.refreshes);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success data's money holds the charged amount as text, and the server balance drops
        // by the same amount.
        assertEquals(String.valueOf(amount), ((PayBackBean) success.getSerializableExtra("data")).dataModel.money);
        assertEquals(500 - amount, balance(phone), 0.001);
    }

    @Test
    public void refusalsAndTheOtherWaysToPay() {
        // A balance of 10 is below the total of price plus postage 10, so the balance payment is
        // refused and nothing is charged.
        String phone = signIn(10);
        NewspaperPayInfo info = sendTo(order(CO + "遗失公章,声明作废"));
        NewspaperPayActivity pay = payFromBalance(payScreen(new Intent().putExtra("newspaper_info", info)));
        assertTrue(Session.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(10, balance(phone), 0);
        click(pay, R.id.ll_zfbPay);
        click(pay, R.id.tv_pay);
        // the real Alipay SDK answers "not paid"
        assertTrue(Session.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // WeChat is not installed here: the request goes out and nothing more happens
        click(pay, R.id.ll_weixinPay);
        click(pay, R.id.tv_pay);
        Session.idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(10, balance(phone), 0);
    }
}
