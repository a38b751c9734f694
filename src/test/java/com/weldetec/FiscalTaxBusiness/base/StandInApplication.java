package com.weldetec.FiscalTaxBusiness.base;

import com.selrilio.util.Retrofit.RetrofitUtil;
import com.weldetec.FiscalTaxBusiness.AppConfig;

import standin.StandInServer;

/**
 * The manifest's application, pointed at the stand-in server (stubs/server) before it starts:
 * robolectric.properties names it for the tests and the start.
 */
public class StandInApplication extends MyApplication {
    /** One storage folder for the whole run: FileConfig fixes its paths at first use, Robolectric gives each test its own. */
    private static java.nio.file.Path storage;

    @Override
    public void onCreate() {
        try {
            if (storage == null) {
                storage = java.nio.file.Files.createTempDirectory("standin-storage");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // ButterKnife's click debouncing is process-wide; a test that ends mid-debounce must not block the next one's clicks
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String url = StandInServer.shared().url();
        AppConfig.BASE_URL = url;
        AppConfig.BASE_URL_FILE = url;
        AppConfig.BASE_URL_QCC = url;
        // each test is a new start of the process: no subscriber of an earlier test's screens hears this one's
        // events, and the network layer is set up afresh, with no answer to an earlier test's request in it
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field init = RetrofitUtil.class.getDeclaredField("isInit");
            init.setAccessible(true);
            if (init.getBoolean(null)) {
                RetrofitUtil.cancelAll();
                init.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
