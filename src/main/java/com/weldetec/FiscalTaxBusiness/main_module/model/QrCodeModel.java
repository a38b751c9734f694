/*
 * Reads the cached user profile from ShareUtil; unlike the other QR-code models, it sends no
 * requests and implements no model interface.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

public class QrCodeModel {

    public UserInfoBean.DataModelBean getUserInfo(Context context) {
       return ShareUtil.getUserInfo(context);
    }
}
