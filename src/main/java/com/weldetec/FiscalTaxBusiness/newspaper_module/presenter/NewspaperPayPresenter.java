/*
 * Drives the newspaper payment screen. It reads the order details passed in the activity's intent,
 * shows the total for the chosen payment method, and submits the order with the balance (YE),
 * WeChat (WX) or Alipay (ZFB) type. getData must run before the choose methods or buy, because
 * they use newspaperPayInfo without a null check. buy posts the order: a balance reply finishes
 * the purchase, a WeChat reply starts the WeChat SDK request, and an Alipay reply stores orderInfo
 * and runs payRunnable on a new thread, whose result reaches the main-thread handler and, on
 * success, payback. The shared isNet flag blocks a second submission while a request is
 * outstanding.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.WXPayBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.ZFBPayBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.newspaper_module.model.NewspaperPayModel;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayActivity;
import com.weldetec.FiscalTaxBusiness.util.BigDecimalUtil;
import com.weldetec.FiscalTaxBusiness.wxapi.WXPayEntryActivity;
import com.weldetec.FiscalTaxBusiness.zfb.PayResult;
import com.google.gson.Gson;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 报纸支付的presenter
 */

public class NewspaperPayPresenter implements IPresenter {

    /**
     * Set to true when buy sends an order, and buy does nothing while it is true. Every reply path
     * clears it except a successful balance payment, so the same presenter cannot submit that
     * order a second time.
     */
    private boolean isNet;
    private NewspaperPayModel model;
    private NewspaperPayActivity view;
    /**
     * Built once in initHandler from the constructor. Each Alipay order starts it on a new Thread,
     * and it reads orderInfo when it runs, so orderInfo must be assigned before that thread
     * starts.
     */
    private Runnable payRunnable; //支付宝支付
    private NewspaperPayInfo newspaperPayInfo;
    /**
     * Alipay order string taken from the server reply's payInfo and handed to PayTask.payV2.
     */
    String orderInfo;

    /**
     * Starts as balance, so getData prices the order with the discount until the user picks
     * another method.
     */
    private String type = "YE";//YE：余额  WX：微信   ZFB：支付宝
    private String payType = "APP";//下单类型  APP(移动端下单)

    public static final String NEWSPAPER_INFO_KEY = "newspaper_info";

    public NewspaperPayPresenter(NewspaperPayActivity view) {
        this.view = view;
        model = new NewspaperPayModel();
        // initHandler must run here so that payRunnable exists before any Alipay reply can start
        // it.
        initHandler();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The caller of the activity must put a serializable NewspaperPayInfo under
        // NEWSPAPER_INFO_KEY. If it is absent nothing is shown and newspaperPayInfo stays null, so
        // later choose or buy calls would fail on it.
        newspaperPayInfo = (NewspaperPayInfo) view.getIntent().getSerializableExtra(NewspaperPayPresenter.NEWSPAPER_INFO_KEY);
        if (newspaperPayInfo != null) {
            view.setNewspaperType(newspaperPayInfo.newsPaperTitle);
            // Only a discount strictly between 0 and 1 counts, and only for balance payment; 0, 1
            // or anything above 1 gives the full price plus postage. Example: discount 0.8, price
            // 100 and postage 20 give 0.8 × 120 = 96, passed to keepDecimal with 2 places.
            if (newspaperPayInfo.newspaperDiscount > 0
                    && newspaperPayInfo.newspaperDiscount < 1) {//有打折
                if (type.equals("YE")) {//余额支付，有打折
                    view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperDiscount * (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage), 2));
                } else {//其他方式支付，没打折
                    view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage, 2));
                }
                // The label is the discount times ten, and it is printed as an integer when that
                // product has no fraction. For 0.5 the product 5.0 equals (int) 5, giving "5折优惠".
                // For 0.75 the product 7.5 differs from 7, giving "7.5折优惠".
                if (newspaperPayInfo.newspaperDiscount * 10 == (int) (newspaperPayInfo.newspaperDiscount * 10)) {
                    view.showDiscount((int) (newspaperPayInfo.newspaperDiscount * 10) + "折优惠");
                } else {
                    view.showDiscount(newspaperPayInfo.newspaperDiscount * 10 + "折优惠");
                }

            } else {//没打折
                view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage, 2));
            }
            view.setCompanyName(newspaperPayInfo.companyName);
            view.setAddress(newspaperPayInfo.expressageAddress);
        }
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * Balance is the only method that applies the discount, and it uses the same 0-to-1 test as
     * getData, so switching back to balance restores the discounted total.
     */
    public void chooseYuePay() {
        type = "YE";
        view.changeYuePayChooseState(true);
        view.changeWeixinPayChooseState(false);
        view.changeZfbPayChooseState(false);
        if (type.equals("YE") && newspaperPayInfo.newspaperDiscount > 0 && newspaperPayInfo.newspaperDiscount < 1) {
            view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperDiscount * (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage), 2));
        } else {
            view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage, 2));
        }
    }

    /**
     * With type now WX the YE branch is not taken, so the total shown is the undiscounted price
     * plus postage.
     */
    public void chooseWeixinPay() {
        type = "WX";
        view.changeYuePayChooseState(false);
        view.changeWeixinPayChooseState(true);
        view.changeZfbPayChooseState(false);
        if (type.equals("YE")) {
            view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperDiscount * (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage), 2));
        } else {
            view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage, 2));
        }
    }

    /**
     * As with WeChat, the total shown is the undiscounted price plus postage.
     */
    public void chooseZfbPay() {
        type = "ZFB";
        view.changeYuePayChooseState(false);
        view.changeWeixinPayChooseState(false);
        view.changeZfbPayChooseState(true);
        if (type.equals("YE")) {
            view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperDiscount * (newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage), 2));
        } else {
            view.setTotalPrice("¥" + BigDecimalUtil.keepDecimal(newspaperPayInfo.newspaperPrice + newspaperPayInfo.postage, 2));
        }
    }

    public void chooseQrcodePay() {

    }

    /**
     * 购买
     */
    public void buy() {
        // Guards against double taps: while an order request is in flight, further calls are
        // ignored.
        if (!isNet) {
            HashMap<String, String> params = new HashMap<>();
            // The parameters come from newspaperPayInfo and from the model's stored token and user
            // info. The current type and the fixed APP order type are sent along with them.
            params.put("access_token", model.getToken(view));
            params.put("type", type);//YE：余额    WX：微信 ZFB：支付宝
            params.put("paper_num", newspaperPayInfo.newsPaperSum + "");//报纸期数
            params.put("payType", payType);//下单类型
            params.put("email", "");
            params.put("newspaper_type", newspaperPayInfo.newsPaperTitle);//报纸的类型
            params.put("billing_information", newspaperPayInfo.invoiceInfo);//发票的抬头
            params.put("consignee", newspaperPayInfo.expressageName);//收件人
            params.put("consigneePhone", newspaperPayInfo.expressagePhone);//电话
            params.put("address", newspaperPayInfo.expressageAddress);//报纸配送的地址
            params.put("isHasExpress", "true");
            params.put("phone", model.getUserInfo(view).getPhone());
            params.put("chineseName", type);
            params.put("id", newspaperPayInfo.orderId);
            params.put("postage", newspaperPayInfo.postage + "");//邮费
            params.put("delivery_mode", "GFPS");
            params.put("merg_order_num", newspaperPayInfo.mergeOrderId);//合并订单号
            // Set before posting so that a second buy during the request is ignored.
            isNet = true;
            final String sentType = type;
            model.post(new Request().tag(view.Tag).url(AppConfig.newspaperPay).params(params), new ResponseListener<String>() {
                @Override
                public void onSuccess(Call<String> call, final String d) {
                    // The type is the one captured when the order was sent.
                    if (sentType.equals("YE")) {
                        // A balance payment needs no further step on the client. An OK reply posts
                        // StringEvent(2, "") and opens PaySuccessActivity with the reply bean,
                        // while a failed reply shows its message and re-enables buying.
                        PayBackBean resBean = new Gson().fromJson(d, PayBackBean.class);
                        if (resBean.IsOK()) {
                            EventBus.getDefault().post(new StringEvent(2, ""));
                            Intent intent = new Intent(view, PaySuccessActivity.class);
                            intent.putExtra("data", resBean);
                            view.startActivityWithAnim(intent);
                        } else {
                            view.showToast(resBean.messageModel.messageText);
                            isNet = false;
                        }
                    } else if (sentType.equals("ZFB")) {
                        ZFBPayBean resBean = new Gson().fromJson(d, ZFBPayBean.class);
                        // Cleared before Alipay is launched so the user can try again if the
                        // payment does not succeed.
                        isNet = false;
                        if (resBean.IsOK()) {
                            orderInfo = resBean.dataModel.payInfo;
                            // payV2 runs on this new thread rather than on the callback thread,
                            // and its result comes back through the main-looper handler.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            view.showToast(resBean.messageModel.messageText);
                        }
                    } else if (sentType.equals("WX")) {
                        isNet = false;
                        WXPayBean resBean = new Gson().fromJson(d, WXPayBean.class);
                        // WeChat success is judged by messageModel.code being "0", while the other
                        // branches use IsOK().
                        if (resBean.messageModel.code.equals("0")) {
                            //调起微信支付
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";

                            req.partnerId = resBean.dataModel.partnerId;
                            req.prepayId = resBean.dataModel.prepayId;
                            req.nonceStr = resBean.dataModel.nonceStr;
                            req.timeStamp = resBean.dataModel.timeStamp;
                            req.packageValue = "Sign=WXPay";
                            req.sign = resBean.dataModel.sign;
                            req.extData = "app data";
                            //保存数据
                            WXPayEntryActivity.orderType = "DB";
                            WXPayEntryActivity.orderId = newspaperPayInfo.orderId;
                            MyApplication.api.sendReq(req);
                        } else {
                            view.showToast(resBean.messageModel.messageText);
                        }
                    }
                }

                @Override
                public void onError(Call<String> call, final Throwable exception) {
                    // Any network failure clears the guard and shows the exception message.
                    isNet = false;
                    view.showToast(exception.getMessage());
                }
            });
        }

    }

    /**
     * orderType is the order kind sent to the server ("DB"); the YE test reads the pay type field.
     */
    private void payback(String token, String orderType, String id) {
        // Reports a finished Alipay payment to the paySuccess endpoint. An OK reply opens
        // PaySuccessActivity. A non-OK reply or a network error shows the success toast and goes
        // to MainActivity.
        HashMap<String, String> params = new HashMap<>();
        //用户唯一标识
        params.put("access_token", token);
        //类型
        params.put("type", orderType);
        //订单id
        params.put("id", id);
        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.paySuccess), new ResponseListener<PayBackBean>() {
            @Override
            public void onSuccess(Call<String> call, PayBackBean model) {
                isNet = false;
                if (type.equals("YE")) {
                    EventBus.getDefault().post(new StringEvent(2, ""));
                }
                if (model.IsOK()) {
                    Intent intent = new Intent(view, PaySuccessActivity.class);
                    intent.putExtra("data", model);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("支付成功");
                    view.startActivityWithAnim(MainActivity.class);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                isNet = false;
                view.showToast("支付成功");
                view.startActivityWithAnim(MainActivity.class);
            }
        });
    }

    private void initHandler() {
        // Bound to the main looper so that handleMessage can update the view even though the
        // message is sent from the Alipay worker thread.
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj holds the result map from payV2. Any status other than the success value
                // takes the failure branch, which clears the guard and shows a toast.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                    //通知后台支付结果
                    payback(model.getToken(view), "DB", newspaperPayInfo.orderId);
                } else {//支付失败
                    isNet = false;
                    view.showToast("支付失败");
                }
            }
        };
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(view);
                // payV2 blocks until the Alipay flow ends, which is why this runnable is run only
                // on a worker thread. The true argument asks the SDK to show its loading
                // indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
    }

    public void toPay() {
        // Balance payment first asks the user to confirm in a dialog, while the other methods
        // submit straight away.
        if (type.equals("YE")) {
            view.showAlertWindow("使用余额支付商品？");
        } else {
            buy();
        }
    }
}
