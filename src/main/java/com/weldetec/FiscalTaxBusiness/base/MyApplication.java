/*
 * Runs once per process. onCreate stores the singleton, configures Retrofit with
 * AppConfig.BASE_URL and installs an EventBus default built with MyEventBusIndex. It then
 * registers with WeChat, starts JPush and parses the region file into AllCity. Activities register
 * through addActivity and removeActivity, and exit finishes whatever is still listed before
 * killing the process.
 */
package com.weldetec.FiscalTaxBusiness.base;

import android.app.Activity;
import android.app.Application;

import com.selrilio.util.Retrofit.RetrofitUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.MyEventBusIndex;
import com.weldetec.FiscalTaxBusiness.main_module.bean.AllCity;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up the network layer, EventBus, WeChat, push and the region lists, and
 * keeps the open activities so exit() can close them all.
 */
public class MyApplication extends Application {
    /**
     * WeChat app id, used both to create api and to register the app with WeChat.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /** Region lists shipped in assets, loaded into AllCity at start. */
    public static final String REGION_FILE = "allcity.json";

    public static IWXAPI api;
    private static MyApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before anything else so getInstance returns this object to code that runs during the
        // rest of onCreate.
        instance = this;
        super.onCreate();
        RetrofitUtil.initDefault(AppConfig.BASE_URL, false);
        // installDefaultEventBus must run before the first EventBus.getDefault() call; if a
        // default instance already exists, EventBus throws.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        JPushInterface.init(this);
        loadRegions();
    }

    private void loadRegions() {
        StringBuilder sb = new StringBuilder();
        try {
            // Lines are appended with no separator, so line breaks in the file are dropped before
            // AllCity parses the text.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(REGION_FILE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error AllCity is left unfilled rather than being handed a partial string.
            return;
        }
        AllCity.getInstance().fromString(sb.toString());
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterates over a copy, so an activity that removes itself through removeActivity during
        // finish does not break the loop with a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
