/*
 * Backs the settings screen: it gates entry to the express-message screen on the user's check
 * state and disabled flag, and fetches the service hotline before opening the contact screen. The
 * user info is read once through SettingModel when the presenter is built, so later changes are
 * not seen until a new presenter is created. Each method talks to the SettingActivity held in
 * view, so none may run after release() has cleared it.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.SystemConfigBean;
import com.weldetec.FiscalTaxBusiness.setting_module.model.SettingModel;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ContactActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.view.SettingActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import retrofit2.Call;

public class SettingPresenter implements IPresenter {
    private SettingActivity view;
    private SettingModel model;
    /**
     * Snapshot taken in the constructor; baseCheck reads it and nothing here reloads it.
     */
    private UserInfoBean.DataModelBean userInfo;

    public SettingPresenter(SettingActivity view) {
        this.view = view;
        model = new SettingModel();
        userInfo = model.getUserInfo(view);
    }

    @Override
    public void release() {
        // Only the view is dropped; a request still in flight from getServicePhone would call back
        // into a null view.
        view = null;
    }

    //检查快递信息
    public void checkExpressMessage() {
        boolean checkResult = baseCheck();
        if (checkResult) {
            view.startActivityWithAnim(ExpressMessageActivity.class);
        }
    }

    //基本判断
    public boolean baseCheck() {
        boolean result = true;
        // Any check state other than 3 fails first, so a disabled flag is only looked at once the
        // state equals 3.
        if (userInfo.getCheckState() != 3) {
            view.showToast("您还未认证，请认证");
            result = false;
        } else if (userInfo.isDisable()) {
            view.showToast("您的专家号不可用，请联系客服");
            result = false;
        }
        return result;
    }

    //获取客服热线号码
    public void getServicePhone() {
        // The loading window is hidden in both the success and the error callback, so every
        // request path closes it.
        view.showLoadingWindow();
        model.post(new Request().tag(view.Tag).url(AppConfig.getServiceTelephone), new ResponseListener<SystemConfigBean>() {
            @Override
            public void onSuccess(Call<String> call, SystemConfigBean systemConfigBean) {
                if (systemConfigBean.IsOK()) {
                    Intent intent = new Intent(view, ContactActivity.class);
                    // The hotline value travels to ContactActivity as the "data" extra.
                    intent.putExtra("data", systemConfigBean.dataModel.systemConfigValue);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast(systemConfigBean.messageModel.messageText);
                }
                view.hideLoadingWindow();
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                view.hideLoadingWindow();
                view.showToast(t.getMessage());
            }
        });
    }
}
