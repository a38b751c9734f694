/*
 * Runs the certificate payment screen. getDataAndInitUI loads CompanyCertOrderInfo from the
 * "order_info" intent extra and must run first, because every other method reads orderInfo.
 * addValidYear and reduceValidYear keep validYear between one and three and redraw the price as
 * orderInfo.price times validYear. yuePay charges the balance and, if that succeeds, calls payback
 * to confirm before leaving the screen.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.CompanyCertPayModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertPayActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.PayBackBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PaySuccessActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CompanyCertPayPresener implements IPresenter {
    private CompanyCertPayActivity view;
    private CompanyCertPayModel model;
    private CompanyCertOrderInfo orderInfo;

    /**
     * True while a payment request chain is running; checkPay will not show the pay dialog while
     * it is set.
     */
    private boolean isNet;
    /**
     * Number of years being bought. addValidYear and reduceValidYear keep it within 1 to 3, and it
     * is sent as yearLimit.
     */
    private int validYear = 1;

    public CompanyCertPayPresener(CompanyCertPayActivity view) {
        this.view = view;
        model = new CompanyCertPayModel();
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 余额支付
     */
    public void yuePay(){
        // Set before the request so checkPay stops offering the dialog. Every failure path and
        // both payback outcomes reset it.
        isNet = true;
        view.showLoadingWindow();
        HashMap<String,String> param = new HashMap<>();
        param.put("access_token",model.getToken(view));
        param.put("type","YE");
        param.put("payType","APP");
        param.put("chineseName", "YE");
        param.put("id",orderInfo.id);
        param.put("yearLimit",validYear+"");
        // The legal-person phone is optional, so an empty field is sent as an empty string.
        param.put("corporation_phone", StringUtil.isEmpty(view.getOperPhone()) ? "" : view.getOperPhone());
        param.put("phone",model.getUserInfo(view).getPhone());
        model.post(new Request().tag(view.Tag).url(AppConfig.CompanyCertorderPay).params(param), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res res) {
                if(res.IsOK()){
                    // On success the loading window and isNet are left as they are, because
                    // payback clears them once the confirmation call returns.
                    payback(model.getToken(view), "APC", orderInfo.id);
                }else {
                    view.hideLoadingWindow();
                    isNet = false;
                    view.showToast("支付失败");
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                isNet = false;
                view.hideLoadingWindow();
                view.showToast(t.getMessage());
            }
        });
    }

    /**
     * 支付施放回调
     */
    private void payback(String token, final String type, final String id){
        HashMap<String,String> param = new HashMap<>();
        param.put("access_token",token);
        param.put("type",type);
        param.put("id",id);
        model.post(new Request().tag(view.Tag).params(param).url(AppConfig.paySuccess), new ResponseListener<PayBackBean>() {
            @Override
            public void onSuccess(Call<String> call,  PayBackBean model) {
                view.hideLoadingWindow();
                isNet = false;
                // This screen pays from the balance only, so the event with code 2 is always posted.
                EventBus.getDefault().post(new StringEvent(2, ""));
                if(model.IsOK()){
                    Intent intent = new Intent(view, PaySuccessActivity.class);
                    intent.putExtra("data", model);
                    view.startActivityWithAnim(intent);
                }else {
                    view.showToast("支付成功");
                    view.startActivityWithAnim(MainActivity.class);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                view.hideLoadingWindow();
                isNet = false;
                view.showToast("支付成功");
                view.startActivityWithAnim(MainActivity.class);
            }
        });
    }

    /**
     * 初始化数据
     */
    public void getDataAndInitUI(){
        orderInfo = (CompanyCertOrderInfo) view.getIntent().getSerializableExtra("order_info");
        view.setOperName(orderInfo.operName);
        view.setCompanyName(orderInfo.companyName);
        view.setPrice("¥" + orderInfo.price*validYear);
        view.setValidYear(validYear + "");
    }

    /**
     * 增加有效时间
     */
    public void addValidYear(){
        // At 3 only a toast is shown. From 2 the count goes to 3 and the price becomes three times
        // orderInfo.price.
        if(validYear==3){
            view.showToast("有效期最多三年");
        }else {
            validYear++;
            view.setPrice("¥"+ orderInfo.price*validYear);
            view.setValidYear(validYear + "");
        }
    }

    /**
     * 减少有效时间
     */
    public void reduceValidYear(){
        // Mirrors addValidYear: at 1 only a toast is shown, so validYear never drops below one.
        if(validYear==1){
            view.showToast("有效期最少一年");
        }else {
            validYear--;
            view.setPrice("¥"+ orderInfo.price*validYear);
            view.setValidYear(validYear + "");
        }
    }

    /**
     * 检查支付信息
     */
    public void checkPay(){
        // An empty phone passes, while a non-empty one must satisfy StringUtil.isMobileNO. While
        // isNet is set, this method does nothing at all, not even a toast.
        if(!StringUtil.isEmpty(view.getOperPhone()) && !StringUtil.isMobileNO(view.getOperPhone())){
            view.showToast("请输入正确的法人电话或不输入");
        }else if(!isNet){
            view.showYuePayAlertWindow("余额支付¥" + orderInfo.price * validYear + "?");
        }
    }
}
