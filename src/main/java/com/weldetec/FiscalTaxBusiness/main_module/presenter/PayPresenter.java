/*
 * Drives the payment screen: choosing a channel, submitting the order, running the Alipay or
 * WeChat client step, and confirming the payment with the server. getData reads the launching
 * screen and payload from the intent, and buy posts to one of two endpoints depending on that
 * source. The response then leads down one of three paths. Balance payments go straight to
 * payback. Alipay payments run on a worker thread whose result returns to a main-thread handler
 * that calls payback. WeChat payments hand off to WXPayEntryActivity through its static fields.
 * payback posts the confirmation and opens either the success screen or the main screen. The isNet
 * flag is shared across these callbacks to block duplicate submissions.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BuyPersonCertData;
import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargePayInfo;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.WXPayBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.ZFBPayBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.PayModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PayActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeActivity;
import com.weldetec.FiscalTaxBusiness.store_module.view.StoreActivity;
import com.weldetec.FiscalTaxBusiness.wxapi.WXPayEntryActivity;
import com.weldetec.FiscalTaxBusiness.zfb.PayResult;
import com.google.gson.Gson;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PayPresenter implements IPresenter {
    private PayActivity view;
    //支付渠道 YE余额支付  WX微信支付  ZFB支付宝
    private String type = "YE";
    //设备/渠道  APP
    private String payType = "APP";

    /**
     * The Alipay order string taken from the server response. It is read by payRunnable only when
     * the thread runs, so it must be assigned before the thread is started.
     */
    String orderInfo;
    private PayModel model;
    /**
     * Sent as the type in the confirmation request and handed to WXPayEntryActivity. Only getData
     * assigns it, and only for the recharge source, where it is "YECZ".
     */
    private String productType;
    /**
     * Built once in initHandler and reused: each Alipay payment starts a new Thread around this
     * same runnable.
     */
    private Runnable payRunnable;
    private String orderId;
    //启动源从哪里来
    private String from;
    //传入的参数
    private Serializable data;
    /**
     * True while a payment is in flight, so buy ignores repeated taps. It is set just before each
     * request and cleared on every failure, at the WeChat hand-off, on an Alipay non-success
     * result, and when payback gets a response.
     */
    private boolean isNet;

    /**
     * DATA_KEY is also the key under which payback passes the confirmation bean to
     * PaySuccessActivity, whose presenter reads the same "data" key.
     */
    public static final String FROM_KEY = "from";
    public static final String DATA_KEY = "data";


    public PayPresenter(PayActivity view) {
        this.view = view;
        this.model = new PayModel();
        // Creating the handler and runnable here guarantees they exist before buy can start an
        // Alipay thread.
        initHandler();
    }

    private void initHandler() {
        // Bound to the main looper so the Alipay result, which is produced on the worker thread,
        // is handled where view calls are made.
        final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is the map returned by payV2 in payRunnable. It is the only kind of
                // message this handler receives.
                PayResult payResult = new PayResult((Map<String,String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000是支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the confirmation is sent with the orderId stored from the Alipay
                    // response. For any other source, nothing happens and isNet stays set.
                    if (from.equals(StoreActivity.class.getName())) {
                        //门店订购
                        payback(model.getToken(view),productType,orderId);
                    } else if (from.equals(RechargeActivity.class.getName())) {
                        //余额充值
                        payback(model.getToken(view),productType,orderId);
                    }
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    isNet = false;
                    view.showToast( "支付失败");
                }
            }
        };
        payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why this runs on a separate
                // thread rather than in the response callback.
                PayTask alipay = new PayTask(view);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Message message = new Message();
                message.obj = result;
                mHandler.sendMessage(message);
            }
        };
    }

    public void getData() {
        Intent intent = view.getIntent();
        // from holds the class name of the launching activity. buy, the Alipay handler and payback
        // all compare it with .equals, so getData must run before any of them.
        from = intent.getStringExtra(FROM_KEY);
        data = intent.getSerializableExtra(DATA_KEY);
        //初始化界面
        if (from.equals(RechargeActivity.class.getName())) {
            //余额充值 productType == YECZ
            productType = "YECZ";
            // For a recharge the balance option is hidden and WeChat is preselected, so the
            // balance channel is not offered for topping up the balance.
            view.hideYuePayItem();
            chooseWeixinPay();
        }
    }

    @Override
    public void release() {
        view = null;
    }

    //选择余额支付
    public void chooseYuePay() {
        // Each choose method sets type and marks exactly one of the three options as selected; the
        // other two are cleared.
        type = "YE";
        view.changeYuePayChooseState(true);
        view.changeWeixinPayChooseState(false);
        view.changeZfbPayChooseState(false);
    }

    //选择微信支付
    public void chooseWeixinPay() {
        type = "WX";
        view.changeYuePayChooseState(false);
        view.changeWeixinPayChooseState(true);
        view.changeZfbPayChooseState(false);
    }

    //选择支付宝支付
    public void chooseZfbPay() {
        type = "ZFB";
        view.changeYuePayChooseState(false);
        view.changeWeixinPayChooseState(false);
        view.changeZfbPayChooseState(true);
    }

    public void buy() {
        // While a request or payment is pending, the whole call is a no-op. The same guard
        // protects the store and recharge branches.
        if(!isNet) {
            if (from.equals(StoreActivity.class.getName())) {
                // The store source is expected to pass a BuyPersonCertData; its orderId is the id
                // of the order being paid.
                final BuyPersonCertData data = (BuyPersonCertData) this.data;
                HashMap<String,String> params = new HashMap<>();
                params.put("phone",model.getUserInfo(view).getPhone());
                params.put("access_token",model.getToken(view));
                params.put("type", type);
                params.put("payType", payType);
                params.put("id", data.orderId);
                // The flag is raised before posting, so a second tap during the request is
                // ignored.
                isNet = true;
                // Captures the channel actually sent, so the response is parsed for that channel
                // even if the user picks another option while the request is pending.
                final String sentType = type;
                model.post(new Request().tag(view.Tag).url(AppConfig.personCertPay).params(params), new ResponseListener<String>() {
                    @Override
                    public void onSuccess(Call<String> call, String d) {
                        if (sentType.equals("YE")) {
                            //余额支付
                            Res res = new Gson().fromJson(d,Res.class);
                            if (res.IsOK()) {
                                // A balance payment needs no client step: an OK response goes
                                // straight to confirmation with the store order id.
                                payback(model.getToken(view), productType,data.orderId);
                            } else {
                                view.showToast(res.messageModel.messageText);
                                isNet = false;
                            }
                        } else if (sentType.equals("ZFB")) {
                            //支付宝支付
                            ZFBPayBean res = new Gson().fromJson(d,ZFBPayBean.class);
                            if (res.IsOK()) {
                                // The Alipay path keeps isNet set. It is cleared later by the
                                // handler on failure or by payback's callbacks on success.
                                orderInfo = res.dataModel.payInfo;
                                orderId = res.dataModel.orderId;
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                view.showToast(res.messageModel.messageText);
                                isNet = false;
                            }
                        } else if (sentType.equals("WX")) {
                            //微信支付
                            isNet = false;
                            // isNet was cleared on the line above because the WeChat result is
                            // delivered to WXPayEntryActivity, not to this presenter. A
                            // messageModel code of "0" is treated as success.
                            WXPayBean response = new Gson().fromJson(d,WXPayBean.class);
                            if (response.messageModel.code.equals("0")) {
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WX_APP_ID";
                                req.partnerId = response.dataModel.partnerId;
                                req.prepayId = response.dataModel.prepayId;
                                req.nonceStr = response.dataModel.nonceStr;
                                req.timeStamp = response.dataModel.timeStamp;
                                req.packageValue = "Sign=WXPay";
                                req.sign = response.dataModel.sign;
                                req.extData	= "app data"; // optional
                                // The static fields give WXPayEntryActivity the product type and
                                // order id it needs once the WeChat client returns.
                                WXPayEntryActivity.orderType = productType;
                                WXPayEntryActivity.orderId = data.orderId;
                                MyApplication.api.sendReq(req);
                            } else {
                                view.showToast( response.messageModel.messageText);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable exception) {
                        isNet = false;
                        view.showToast(exception.getMessage());
                    }
                });
            } else if (from.equals(RechargeActivity.class.getName())) {
                // The recharge source is expected to pass a RechargePayInfo carrying the amount
                // fields sent below.
                final RechargePayInfo data = (RechargePayInfo) this.data;
                HashMap<String,String> params = new HashMap<>();
                params.put("phone",model.getUserInfo(view).getPhone());
                params.put("access_token",model.getToken(view));
                params.put("type", type);
                params.put("payType", payType);
                // The numeric fields are sent as strings by concatenating with "". For example, a
                // money value of 100 is sent as "100".
                params.put("money", data.money + "");
                params.put("maximum", data.maximum + "");
                params.put("complimentary", data.complimentary + "");
                isNet = true;
                final String sentType = type;
                model.post(new Request().tag(view.Tag).url(AppConfig.payRecharge).params(params), new ResponseListener<String>() {
                    @Override
                    public void onSuccess(Call<String> call, String d) {
                        // This branch handles only Alipay and WeChat. A balance response from the
                        // recharge endpoint is not processed here.
                        if (sentType.equals("ZFB")) {
                            //支付宝支付
                            ZFBPayBean res = new Gson().fromJson(d,ZFBPayBean.class);
                            if (res.IsOK()) {
                                orderInfo = res.dataModel.payInfo;
                                orderId = res.dataModel.orderId;
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                view.showToast(res.messageModel.messageText);
                                isNet = false;
                            }
                        } else if (sentType.equals("WX")) {
                            //微信支付
                            isNet = false;
                            WXPayBean response = new Gson().fromJson(d,WXPayBean.class);
                            if (response.messageModel.code.equals("0")) {
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WX_APP_ID";
                                req.partnerId = response.dataModel.partnerId;
                                req.prepayId = response.dataModel.prepayId;
                                req.nonceStr = response.dataModel.nonceStr;
                                req.timeStamp = response.dataModel.timeStamp;
                                req.packageValue = "Sign=WXPay";
                                req.sign = response.dataModel.sign;
                                req.extData	= "app data"; // optional
                                WXPayEntryActivity.orderType = productType;
                                // Unlike the store path, the recharge order id comes from the
                                // server response, because the recharge payload carries no order
                                // id.
                                WXPayEntryActivity.orderId = response.dataModel.orderId;
                                MyApplication.api.sendReq(req);
                            } else {
                                view.showToast( response.messageModel.messageText);
                            }
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable exception) {
                        isNet = false;
                        view.showToast(exception.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Posts the confirmation for a paid order. The parameter type is the product type and shadows
     * the channel field of the same name.
     */
    private void payback(String token,String type,String id) {
        HashMap<String,String> params = new HashMap<>();
        params.put("access_token",token);
        params.put("type",type);
        params.put("id",id);
        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.paySuccess), new ResponseListener<PayBackBean>() {
            @Override
            public void onSuccess(Call<String> call, PayBackBean model) {
                // Reaching the server in either direction ends the payment, so the guard is
                // released before the screen changes.
                isNet = false;
                if (from.equals(RechargeActivity.class.getName())) {
                    //更新金额
                    RechargePayInfo data = (RechargePayInfo) PayPresenter.this.data;
                    // Posts event code 2 carrying the stored rebate money plus maximum ×
                    // (complimentary + money). For example, rebate 5, maximum 2, complimentary 10
                    // and money 100 gives 5 + 2 × 110 = 225.
                    EventBus.getDefault().post(new StringEvent(2,(PayPresenter.this.model.getBalanceInfoFromClient(view).getRebate_money() + data.maximum * (data.complimentary + data.money))+""));
                }
                // The callback parameter model is the PayBackBean response and shadows the
                // PayModel field, which is why the line above uses PayPresenter.this.model.
                if (model.IsOK()) {
                    Intent intent = new Intent(view,PaySuccessActivity.class);
                    // The bean goes under DATA_KEY, which PaySuccessPresenter reads with its own
                    // "data" key.
                    intent.putExtra(DATA_KEY,model);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast("支付成功");
                    view.startActivityWithAnim(MainActivity.class);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                // A failed confirmation request still shows the same toast and returns to
                // MainActivity, matching the non-OK branch above.
                isNet = false;
                view.showToast("支付成功");
                view.startActivityWithAnim(MainActivity.class);
            }
        });
    }
}
