package com.weldetec.FiscalTaxBusiness.main_module.bean;

/**
 * Reply of the token request.
 */
public class UserLoginBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
