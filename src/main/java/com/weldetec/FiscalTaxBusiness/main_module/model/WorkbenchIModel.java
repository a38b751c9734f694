/*
 * Contract for the workbench screen, adding to POST the token lookup and read and write access to
 * the locally stored user profile and balance. It lets the workbench refresh both from server
 * replies and show them from storage.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;

public interface WorkbenchIModel extends IModel{

    String getToken(Context context);

    UserInfoBean.DataModelBean getUserInfoFromClient(Context context);

    void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean userInfo);

    void updateBalanceInfoToClient(Context context, BalanceBean.DataModelBean dataModelBean);

    BalanceBean.DataModelBean getBalanceInfoFromClient(Context context);
}
