package com.weldetec.FiscalTaxBusiness.base;

import com.weldetec.FiscalTaxBusiness.AppConfig;

import standin.StandInServer;

/**
 * The manifest's application, pointed at the stand-in server (stubs/server) before it starts:
 * robolectric.properties names it for the tests and the start.
 */
public class StandInApplication extends MyApplication {
    @Override
    public void onCreate() {
        String url = StandInServer.shared().url();
        AppConfig.BASE_URL = url;
        AppConfig.BASE_URL_FILE = url;
        AppConfig.BASE_URL_QCC = url;
        super.onCreate();
    }
}
