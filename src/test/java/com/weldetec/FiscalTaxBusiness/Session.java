package com.weldetec.FiscalTaxBusiness;

import android.content.Context;

import com.google.gson.Gson;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import standin.StandInServer;

/** Test helper: an account on the stand-in server, signed in on the device as a login leaves it. */
public final class Session {
    public static final String PASSWORD = "123456";
    private static int next = 1000;

    private Session() {
    }

    public static StandInServer server() {
        return StandInServer.shared();
    }

    /** A new phone number, registered on the stand-in with PASSWORD. */
    public static synchronized String newAccount() {
        String phone = "1380000" + (next++);
        server().register(phone, PASSWORD);
        return phone;
    }

    /** Registers a new account, then stores its token, user data and balance as LoginPresenter does; returns the phone. */
    public static String signIn() {
        String phone = newAccount();
        store(phone);
        return phone;
    }

    /** Stores the (possibly changed) account's token, user data and balance on the device, once the app's requests are answered. */
    public static void store(String phone) {
        // an answer still on its way would overwrite what is stored here
        settle();
        Context context = RuntimeEnvironment.getApplication();
        String token = server().token(phone);
        Gson gson = new Gson();
        UserInfoBean info = gson.fromJson(post("/cyy-app/salesman/getAppUserInfo", "access_token=" + token), UserInfoBean.class);
        ShareUtil.updateUserInfoToClient(context, info.getDataModel());
        BalanceBean balance = gson.fromJson(post("/cyy-app/billandbank/getRebateMoney", "access_token=" + token + "&phone=" + phone), BalanceBean.class);
        ShareUtil.updateBalanceInfo(context, balance.getDataModel());
        ShareUtil.setToken(context, token);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads); false after 10 s. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * Runs the main looper until every request the app has made is answered and handed to its screen. It asks the
     * client's dispatcher, not RetrofitUtil's call list, which worker threads change unsynchronised.
     */
    public static void settle() {
        if (!await(() -> {
            try {
                java.lang.reflect.Field client = com.selrilio.util.Retrofit.RetrofitUtil.class.getDeclaredField("initClient");
                client.setAccessible(true);
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        })) {
            throw new AssertionError("requests still unanswered");
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the list holds n rows and has laid them out. */
    public static void awaitRows(android.support.v7.widget.RecyclerView list, int n) {
        org.junit.Assert.assertTrue(await(() -> list.getAdapter().getItemCount() == n));
        idleFor(Duration.ofMillis(100));
    }

    /** The view of the list's row at the position, scrolled to. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper's clock run on by the given time. */
    public static void idleFor(Duration d) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(d);
    }

    private static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                return sc.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
