/*
 * Fills the payment-success screen from the PayBackBean passed in the launching intent. Empty
 * fields are shown with fixed defaults, and the channel code is turned into a label.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.selrilio.util.common.StringUtil;

public class PaySuccessPresenter implements IPresenter {
    private PaySuccessActivity view;
    public static final String DATA = "data";

    public PaySuccessPresenter(PaySuccessActivity view) {
        this.view = view;
    }

    public void initUI() {
        Intent intent = view.getIntent();
        if (intent != null) {
            // The key "data" matches PayPresenter.DATA_KEY, which is the key under which payback
            // puts the bean.
            PayBackBean p = (PayBackBean) intent.getSerializableExtra(DATA);
            // An empty amount is shown as "¥0". The order number, time and channel fall back to an
            // empty string instead.
            if (StringUtil.isEmpty(p.dataModel.money)) {
                view.setPrice("¥0");
            } else {
                view.setPrice("¥" + p.dataModel.money);
            }
            if (StringUtil.isEmpty(p.dataModel.order_num)) {
                view.setOrderId("");
            } else {
                view.setOrderId(p.dataModel.order_num);
            }
            if (StringUtil.isEmpty(p.dataModel.pay_time)) {
                view.setTime("");
            } else {
                view.setTime(p.dataModel.pay_time);
            }
            if (StringUtil.isEmpty(p.dataModel.pay_type)) {
                view.setType("");
            } else {
                // Only YE, WX and ZFB map to labels; any other code leaves the type blank.
                if (p.dataModel.pay_type.equals("YE")) {
                    view.setType("余额");
                } else if (p.dataModel.pay_type.equals("WX")) {
                    view.setType("微信");
                } else if (p.dataModel.pay_type.equals("ZFB")) {
                    view.setType("支付宝");
                } else {
                    view.setType("");
                }
            }
        }
    }

    @Override
    public void release() {
        view = null;
    }
}
