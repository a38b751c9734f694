/*
 * Receives WeChat Pay results through MyApplication.api, which calls back into onResp. A cancelled
 * or failed payment shows a toast and closes the activity. A successful one either returns to the
 * main screen or, when an order type and id are set, first reports the payment to the server and
 * routes by its reply. Order type and id are static, so every instance of this activity shares
 * them.
 */
package com.weldetec.FiscalTaxBusiness.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * @Description: 微信支付回调类
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Both must be non-null for the server report to run. Being static, they keep their values
     * after this activity finishes.
     */
    public static String orderType, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent in step with the new launch before the SDK parses
        // it.
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled, and only the cancel, common-error and OK codes; any
        // other code leaves the activity open with no message.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MsgUtil.showToast(this, "取消付款！");
                finish();
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                MsgUtil.showToast(this, "支付错误！");
                finish();
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (orderType == null || orderId == null) {
                    finish();
                    MsgUtil.showToast(this, "支付成功");
                    startActivityWithAnim(MainActivity.class);
                    return;
                }
                // The token comes from ShareUtil and is posted as access_token together with the
                // order type and id.
                payback(ShareUtil.getToken(this), orderType, orderId);
            }
        }
    }

    /**
     * 支付成功回调给后台
     */
    private void payback(String token, final String type, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("type", type);
        params.put("id", id);
        RetrofitUtil.post(new Request().tag(Tag).params(params).url(AppConfig.paySuccess), new ResponseListener<PayBackBean>() {
            @Override
            public void onSuccess(Call<String> call, PayBackBean model) {
                finish();
                // Type YECZ also posts StringEvent(2, "") on the default EventBus before
                // navigation.
                if (type.equals("YECZ")) {
                    EventBus.getDefault().post(new StringEvent(2, ""));
                }
                // IsOK picks the next screen. When true, the parsed reply goes to
                // PaySuccessActivity as the data extra; otherwise a success toast shows and the
                // main screen opens.
                if (model.IsOK()) {
                    Intent intent = new Intent(WXPayEntryActivity.this, PaySuccessActivity.class);
                    intent.putExtra("data", model);
                    startActivityWithAnim(intent);
                } else {
                    MsgUtil.showToast(WXPayEntryActivity.this, "支付成功");
                    startActivityWithAnim(MainActivity.class);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                // A failed server report still shows the success toast, since WeChat already
                // returned ERR_OK for this payment.
                finish();
                MsgUtil.showToast(WXPayEntryActivity.this, "支付成功");
                startActivityWithAnim(MainActivity.class);
            }
        });
    }
}
