package com.weldetec.FiscalTaxBusiness.main_module.bean;

/**
 * Update file on the server: version code, apk path, level ("0" = forced) and the change text.
 */
public class AppUpdateInfoBean {
    private String verCode;
    private String path;
    private String levels;
    private String contents;

    public String getVerCode() {
        return verCode;
    }

    public String getPath() {
        return path;
    }

    public String getLevels() {
        return levels;
    }

    public String getContents() {
        return contents;
    }
}
