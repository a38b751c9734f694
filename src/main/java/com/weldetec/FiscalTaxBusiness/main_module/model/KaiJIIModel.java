/*
 * Contract for reading the stored user profile and whether a login is present.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;

public interface KaiJIIModel {

    UserInfoBean.DataModelBean getUserInfo(Context context);

    boolean getLoginState(Context context);

}
