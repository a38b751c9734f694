/*
 * Reads the cached user profile, and decides login state from the token stored in ShareUtil.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.common.StringUtil;

public class KaiJiModel implements KaiJIIModel {

    /**
     * Static and not final, so a reassignment changes the text for every reader.
     */
    public static String WELCOME_TEXT_FOR_NOT_LOGIN = "欢迎您回来～";

    @Override
    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

    @Override
    public boolean getLoginState(Context context) {
        // An empty token means logged out; any other stored value means logged in, without
        // checking the token's content.
        if (!StringUtil.isEmpty(ShareUtil.getToken(context))) {
            return true;
        }
        return false;
    }
}
