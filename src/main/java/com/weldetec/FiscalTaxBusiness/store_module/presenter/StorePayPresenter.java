/*
 * Runs the payment screen for a BuyPersonCertData order opened from StoreActivity. getData fills
 * the price fields from the launching Intent and an optional coupon, and the choose methods set
 * the channel and toggle the view's indicators. tobuy asks for confirmation before balance
 * payments and otherwise calls buy, which posts to personCertPay. Based on the channel captured at
 * send time, the reply leads to payback directly, to the Alipay SDK on a worker thread whose
 * result returns through a main-looper Handler, or to a WeChat PayReq.
 */
package com.weldetec.FiscalTaxBusiness.store_module.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BuyPersonCertData;
import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.WXPayBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.ZFBPayBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.store_module.model.StorePayModel;
import com.weldetec.FiscalTaxBusiness.store_module.view.StoreActivity;
import com.weldetec.FiscalTaxBusiness.store_module.view.StorePayActivity;
import com.weldetec.FiscalTaxBusiness.wxapi.WXPayEntryActivity;
import com.weldetec.FiscalTaxBusiness.zfb.PayResult;
import com.google.gson.Gson;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class StorePayPresenter implements IPresenter {
    /**
     * Extra keys read by getData from the launching Intent; the coupon extra uses the literal key
     * coupon_data_key instead.
     */
    public static final String PRODUCT_DATA_KEY = "product_data";

    public static final String FROM_KEY = "from";
    private StorePayActivity view;
    private StorePayModel model;
    /**
     * Class name of the launching activity. Only StoreActivity's name fills the view in getData
     * and lets buy send anything.
     */
    private String from;
    private Serializable product_data;
    /**
     * Selected channel, sent as the type param: YE by default, or WX or ZFB after the choose
     * methods.
     */
    private String type = "YE";
    /**
     * Set while an order or payback request is outstanding, so buy ignores repeated taps. Each
     * response path clears it, but a successful balance order keeps it set until payback answers.
     */
    private boolean isNet;
    private String payType = "APP";
    /**
     * Coupon id sent with the order; it stays empty when no coupon is chosen.
     */
    private String conponId = "";

    public StorePayPresenter(StorePayActivity view) {
        this.view = view;
        this.model = new StorePayModel();
        initHandler();

    }

    private void initHandler() {
        // Bound to the main looper so the result produced on the pay thread is handled on the UI
        // thread, where the view may be touched.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only status 9000 takes the payback path; any other status shows the failure
                // toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (from.equals(StoreActivity.class.getName())) {
                        BuyPersonCertData data = (BuyPersonCertData) product_data;
                        payback(model.getToken(view), "UKEY", data.orderId);
                    }
                } else {
                    isNet = false;
                    view.showToast("支付失败");
                }
            }
        };

        // Run on a new Thread by buy, which sets orderInfo just before starting it. The map
        // returned by payV2 is passed to mHandler as msg.obj.
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(view);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

    }

    /**
     * Sets from and product_data, which buy and chooseCouponBack rely on, so this has to run
     * before them.
     */
    public void getData() {
        Intent intent = view.getIntent();
        from = intent.getStringExtra(FROM_KEY);
        product_data = intent.getSerializableExtra(PRODUCT_DATA_KEY);
        CouponBean.Rows couponData = null;
        if (intent.getSerializableExtra("coupon_data_key") != null) {
            couponData = (CouponBean.Rows) intent.getSerializableExtra("coupon_data_key");
        }
        // Checking isEmpty first keeps equals off a null from; any other origin leaves the price
        // fields unset.
        if (!StringUtil.isEmpty(from) && from.equals(StoreActivity.class.getName())) {
            if (product_data != null) {
                BuyPersonCertData data = (BuyPersonCertData) product_data;
                view.setGoodTitle("商事登记个人数字证书");
                view.setUnitPrice("¥" + data.unitMoney);
                view.setSum("x " + data.sum);
                view.setTotalPrice("¥" + data.money);

                if (couponData != null) {
                    BuyPersonCertData data1 = (BuyPersonCertData) product_data;
                    conponId = couponData.id + "";
                    double totalMoney = data1.money;
                    // Example: a total of 100 with a coupon of 30 shows ¥70.0, subtracted in
                    // BigDecimal so double rounding stays out of the text. When the coupon is
                    // worth as much as the total or more, for example 50 against 50, the price
                    // shown is ¥0.01.
                    if (totalMoney > couponData.value) {
                        view.setPayPrice("¥" + BigDecimal.valueOf(totalMoney).subtract(BigDecimal.valueOf(couponData.value)).toPlainString());
                    } else {
                        view.setPayPrice("¥" + 0.01);
                    }
                    view.setCouponShow("-¥" + couponData.value);
                    view.setCouponShowColor(ContextCompat.getColor(view, R.color.colorPrimary));
                } else {
                    view.setPayPrice("¥" + data.money);
                    view.setCouponShow("点击选择优惠券");
                    view.setCouponShowColor(ContextCompat.getColor(view, R.color.black_middle));
                }
            }
        }


    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * Each choose method leaves exactly one of the three indicators on and sets the type that buy
     * sends and tobuy checks.
     */
    public void chooseYuePay() {
        type = "YE";
        view.changeYuePayChooseState(true);
        view.changeWeixinPayChooseState(false);
        view.changeZfbPayChooseState(false);

    }

    public void chooseWeixinPay() {
        type = "WX";
        view.changeYuePayChooseState(false);
        view.changeWeixinPayChooseState(true);
        view.changeZfbPayChooseState(false);
    }

    public void chooseZfbPay() {
        type = "ZFB";
        view.changeYuePayChooseState(false);
        view.changeWeixinPayChooseState(false);
        view.changeZfbPayChooseState(true);
    }

    public void buy() {
        // Skipped while a request is pending, so repeated taps send one order.
        if (!isNet) {
            if (from.equals(StoreActivity.class.getName())) {
                BuyPersonCertData data = (BuyPersonCertData) product_data;
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", model.getUserInfo(view).getPhone());
                map.put("access_token", model.getToken(view));
                map.put("type", type);
                map.put("conponId", conponId);
                map.put("payType", payType);
                map.put("id", data.orderId);
                isNet = true;
                // Captured so the response is parsed for the channel actually sent, even if the
                // selection changes before the reply arrives.
                final String sentType = type;
                model.post(new Request().tag(view.Tag).url(AppConfig.personCertPay).params(map), new ResponseListener<String>() {
                    @Override
                    public void onSuccess(Call<String> call, String d) {
                        // Balance payments settle in this call. On OK, payback confirms the order
                        // as UKEY, and isNet stays set until payback answers.
                        if (sentType.equals("YE")) {
                            Res res = new Gson().fromJson(d, Res.class);
                            if (res.IsOK()) {
                                payback(model.getToken(view), "UKEY", data.orderId);
                            } else {
                                view.showToast(res.messageModel.messageText);
                                isNet = false;
                            }
                        } else if (sentType.equals("ZFB")) {
                            // isNet is cleared before the Alipay step. On OK, payInfo goes into
                            // orderInfo and payRunnable runs on a new thread, with its result
                            // arriving in mHandler.
                            ZFBPayBean res = new Gson().fromJson(d, ZFBPayBean.class);
                            isNet = false;
                            if (res.IsOK()) {
                                orderInfo = res.dataModel.payInfo;
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                view.showToast(res.messageModel.messageText);
                            }
                        } else if (sentType.equals("WX")) {
                            isNet = false;
                            WXPayBean response = new Gson().fromJson(d, WXPayBean.class);
                            // WeChat success is judged by code 0 instead of IsOK. The PayReq is
                            // filled from the server's fields, and WXPayEntryActivity's static
                            // orderType and orderId are set before MyApplication.api sends it.
                            if (response.messageModel.code.equals("0")) {
                                PayReq request = new PayReq();
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId = response.dataModel.partnerId;
                                request.prepayId = response.dataModel.prepayId;
                                request.nonceStr = response.dataModel.nonceStr;
                                request.timeStamp = response.dataModel.timeStamp;
                                request.packageValue = "Sign=WXPay";
                                request.sign = response.dataModel.sign;
                                request.extData = "app data";
                                WXPayEntryActivity.orderType = "UKEY";
                                WXPayEntryActivity.orderId = data.orderId;
                                MyApplication.api.sendReq(request);
                            } else {
                                view.showToast(response.messageModel.messageText);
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
     * Written by buy on the main thread and read by payRunnable on the pay thread.
     */
    String orderInfo;
    private Runnable payRunnable;
    private Handler mHandler;

    /**
     * Reports a completed payment to paySuccess with the token, order type and id, and every reply
     * or error clears isNet. An OK reply opens PaySuccessActivity with the bean as the data extra;
     * anything else goes to MainActivity.
     */
    private void payback(String token, String type, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", token);
        map.put("type", type);
        map.put("id", id);
        model.post(new Request().tag(view.Tag).params(map).url(AppConfig.paySuccess), new ResponseListener<PayBackBean>() {
            @Override
            public void onSuccess(Call<String> call, PayBackBean model) {
                isNet = false;
                // Reads the current selection, not the type captured in buy, and posts
                // StringEvent(2, "") for balance payments whatever the outcome.
                if (StorePayPresenter.this.type.equals("YE")) {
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

    /**
     * Applies the coupon picker's back_data row with the same pricing rule as getData and records
     * its id. With no row, it clears conponId and restores the full price. product_data must
     * already have been set by getData.
     */
    public void chooseCouponBack(Intent data) {
        BuyPersonCertData data1 = (BuyPersonCertData) product_data;
        Serializable backData = data.getSerializableExtra("back_data");
        if (backData != null) {
            CouponBean.Rows r = (CouponBean.Rows) backData;
            conponId = r.id + "";
            double money = data1.money;
            if (money > r.value) {
                view.setPayPrice("¥" + BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(r.value)).toPlainString());
            } else {
                view.setPayPrice("¥" + 0.01);
            }
            view.setCouponShow("-¥" + r.value);
            view.setCouponShowColor(ContextCompat.getColor(view, R.color.colorPrimary));
        } else {
            conponId = "";
            view.setPayPrice("¥" + data1.money);
            view.setCouponShow("点击选择优惠券");
            view.setCouponShowColor(ContextCompat.getColor(view, R.color.black_middle));
        }
    }

    /**
     * Balance payments ask for confirmation through showAlertWindow first; other channels go
     * straight to buy.
     */
    public void tobuy() {
        if (type.equals("YE")) {
            view.showAlertWindow("使用余额支付商品？");
        } else {
            buy();
        }
    }
}
