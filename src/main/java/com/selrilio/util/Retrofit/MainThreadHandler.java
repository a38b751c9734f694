/*
 * Delivers Retrofit string responses and failures to a ResponseListener on the Android main thread
 * by posting each to a Handler on the main looper. A successful body is passed on as is when the
 * listener's type is String or Object, and parsed with JsonUtil otherwise. Empty, null or
 * invalid-token bodies become token errors. Unsuccessful statuses and transport failures map to
 * DefException codes, a 401 body is inspected for error fields, and some failure messages produce
 * no callback.
 */
package com.selrilio.util.Retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.JsonUtil;
import com.selrilio.util.common.Util;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainThreadHandler implements ThreadHandler {
    /**
     * Bound to the main looper explicitly, so posting works even when this object is created on a
     * background thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public <T> void onResponse(final Call<String> call, final Response<String> response, final ResponseListener<T> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Resolved before the listener null check. A null result falls back to Object,
                // which sends the body through unparsed.
                Class clazz = Util.getTypeClass(listener);
                if (clazz == null) {
                    clazz = Object.class;
                }
                if (listener != null) {
                    if (response.isSuccessful()) {
                        // A 2xx reply still counts as an expired token when its body is empty, is
                        // the literal text null, or contains "error":"invalid_token"; all three
                        // yield TOKENFAIL.
                        if (!TextUtils.isEmpty(response.body()) && !"null".equals(response.body()) && !response.body().contains("\"error\":\"invalid_token\"")) {
                            //当泛型为String或者Object时不解析
                            if (clazz.getSimpleName().equals(String.class.getSimpleName())||clazz.getSimpleName().equals(Object.class.getSimpleName())) {
                                listener.onSuccess(call, (T) response.body());
                            } else {
                                //TODO 后期看有必要可以判断字符是否有null，解决json解析报错的问题
                                T model = null;
                                try {
                                    model = JsonUtil.jsonToBean(response.body(), clazz);
                                } catch(IllegalStateException|JsonParseException e) {
                                    listener.onError(call, new DefException("服务器发生错误", DefException.SERVICEERROR));
                                } catch (Exception e) {
                                    listener.onError(call, e);
                                }
                                // onSuccess fires only for a non-null model. After an error above
                                // only onError runs, and a parse result of null triggers neither
                                // callback.
                                if (model != null) {
                                    listener.onSuccess(call, model);
                                }
                            }
                        } else {
                            listener.onError(call, new DefException("token已失效", DefException.TOKENFAIL));
                        }

                    } else {
                        if (response.raw().isRedirect()) {//重定向
                            listener.onError(call, new DefException("请求被重定向", DefException.REQUESTREDIRECT));
                        } else if (response.code() >= 400 && response.code() < 500) {//http 4xx错误
                            String errorInfo = null;
                            if (response.message().equalsIgnoreCase("Unauthorized")) {
                                //这里可以把异常信息传回去，记得提醒是否token失效或者用户名密码错误
                                try {
                                    errorInfo = response.errorBody().string();
                                    if (errorInfo == null) {
                                        errorInfo = "";
                                    }
                                    // Fields are checked in priority order: an error of
                                    // invalid_token gives TOKENFAIL, then error_description, then
                                    // error, then the raw body, each as UNAUTHORIED. For
                                    // {"error":"invalid_grant","error_description":"Bad
                                    // credentials"} the message is Bad credentials.
                                    JSONObject jsonObject = new JSONObject(errorInfo);
                                    String error_description = jsonObject.optString("error_description");
                                    String error = jsonObject.optString("error");
                                    if (error.equals("invalid_token")) {
                                        listener.onError(call, new DefException("登录过期", DefException.TOKENFAIL));
                                    } else if (!error_description.equals("")) {
                                        listener.onError(call, new DefException(error_description, DefException.UNAUTHORIED));
                                    } else if (!error.equals("")) {
                                        listener.onError(call, new DefException(error, DefException.UNAUTHORIED));
                                    } else {
                                        listener.onError(call, new DefException(errorInfo, DefException.UNAUTHORIED));
                                    }
                                } catch (JSONException e) {
                                    listener.onError(call, new DefException(errorInfo, DefException.JSONEXCEPTION));
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    listener.onError(call, new DefException(errorInfo, DefException.IOEXCEPTION));
                                    e.printStackTrace();
                                }
                            } else if (response.code() == 404) {
                                listener.onError(call, new DefException("资源不存在", DefException.NOTFINDRESOURCE));
                            } else {
                                listener.onError(call, new DefException("客户端请求错误", DefException.CLIENTERROR));
                            }
                        } else if (response.code() >= 500) {//http 500错误
                            listener.onError(call, new DefException("服务器发生错误", DefException.SERVICEERROR));
                        } else {
                            // Reached for codes below 400 that are not redirects, for example HTTP
                            // 304 Not Modified.
                            listener.onError(call, new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t, final ResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Host lookup failure and socket timeout get their own codes. The instanceof
                    // checks also match subclasses.
                    if (t instanceof UnknownHostException) {
                        listener.onError(call, new DefException("网络错误", DefException.NETEXCEPTION));
                    } else if (t instanceof SocketTimeoutException) {
                        listener.onError(call, new DefException("连接超时", DefException.TIMEOVEREXCEPTION));
                    } else {
                        // A throwable whose message is exactly Canceled or Socket closed produces
                        // no callback at all. Every other throwable is passed on as is.
                        if (!"Canceled".equals(t.getMessage())){
                            if (!"Socket closed".equals(t.getMessage())) {
                                listener.onError(call, t);
                            }
                        }
                    }
                }
            }
        });
    }
}
