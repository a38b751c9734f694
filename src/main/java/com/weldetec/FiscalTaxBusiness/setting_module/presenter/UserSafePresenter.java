/*
 * Handles the account-safety screen; its only action logs out by showing a notice and opening the
 * login screen, with the calling screen's Tag passed as LoginPresenter.FROM so the login side can
 * tell where it was started from.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.model.UserSafeModel;
import com.weldetec.FiscalTaxBusiness.setting_module.view.UserSafeActivity;

public class UserSafePresenter implements IPresenter{
    private UserSafeActivity view;
    private UserSafeModel model;
    public UserSafePresenter(UserSafeActivity view) {
        this.view=view;
        model=new UserSafeModel();
    }

    @Override
    public void release() {
        // Drops the view reference; quitLogin must not be called after this.
        view=null;
    }

//    退出当前账户,重新登陆
public void quitLogin(){
    view.showToast("已退出");
    Intent intent=new Intent(view, LoginActivity.class);
    intent.putExtra(LoginPresenter.FROM, view.Tag);
    view.startActivity(intent);
}
}
