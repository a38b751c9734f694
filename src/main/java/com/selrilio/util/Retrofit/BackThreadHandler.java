/*
 * Turns a finished Retrofit string response into a typed success or a coded error for a
 * ResponseListener, on a newly started thread. Successful bodies are parsed with JsonUtil into the
 * class Util.getTypeClass gives for the listener. Failed responses are sorted by redirect, 4xx,
 * 5xx or other status into DefException codes. Failures of the call itself go straight to the
 * listener on the calling thread.
 */
package com.selrilio.util.Retrofit;

import android.os.Handler;
import android.os.Message;

import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.JsonUtil;
import com.selrilio.util.common.Util;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BackThreadHandler implements ThreadHandler {
    private final Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }
    };

    @Override
    public <T> void onResponse(final Call<String> call, final Response<String> response, final ResponseListener<T> listener) {
        // Each response starts its own thread, so listener callbacks run off the main thread and a
        // listener that touches UI must switch threads itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null listener means the response is dropped with no work done.
                if (listener != null) {
                    if (response.isSuccessful()) {
                        //TODO 后期看有必要可以判断字符是否有null，解决json解析报错的问题
                        T model;
                        try {
                            // Only RuntimeException from parsing is caught. It becomes a
                            // JSONEXCEPTION error, and the return stops onSuccess from also
                            // firing.
                            model = JsonUtil.jsonToBean(response.body(), Util.getTypeClass(listener));
                        } catch (RuntimeException e) {
                            listener.onError(call, new DefException(e.getMessage(), DefException.JSONEXCEPTION));
                            e.printStackTrace();
                            return;
                        }
                        listener.onSuccess(call, model);
                    } else {
                        // Checked before the status ranges, using OkHttp's notion of a redirect
                        // status such as 301, 302, 307 or 308.
                        if (response.raw().isRedirect()) {//重定向
                            listener.onError(call, new DefException("请求被重定向", DefException.REQUESTREDIRECT));
                        } else if (response.code() >= 400 && response.code() < 500) {//http 4xx错误
                            String errorInfo = null;
                            // This matches the HTTP reason phrase, not the status code, so a 401
                            // whose reason text differs lands in the 404 or client-error branch
                            // instead.
                            if (response.message().equalsIgnoreCase("Unauthorized")) {
                                //这里可以把异常信息传回去，记得提醒是否token失效或者用户名密码错误
                                try {
                                    errorInfo = response.errorBody().string();
                                    if (errorInfo == null) {
                                        errorInfo = "";
                                    }
                                    // An empty body fails here with JSONException. For a body like
                                    // {"error_description":"bad token"} that text becomes the
                                    // message; when the key is missing, optString gives an empty
                                    // string and the raw body is used instead.
                                    JSONObject jsonObject = new JSONObject(errorInfo);
                                    String error_description = jsonObject.optString("error_description");
                                    if (!error_description.equals("")) {
                                        listener.onError(call, new DefException(error_description, DefException.UNAUTHORIED));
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
                            } else {
                                if (response.code() == 404) {
                                    listener.onError(call, new DefException("资源不存在", DefException.NOTFINDRESOURCE));
                                } else {
                                    listener.onError(call, new DefException("客户端请求错误", DefException.CLIENTERROR));
                                }
                            }
                        } else if (response.code() >= 500) {//http 500错误
                            listener.onError(call, new DefException("服务器发生错误", DefException.SERVICEERROR));
                        } else {
                            // The remaining codes, such as 1xx or a 3xx OkHttp does not count as a
                            // redirect, surface as a plain IOException such as "HTTP 304 Not
                            // Modified".
                            listener.onError(call, new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                    }
                }

            }
        }).start();
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t, final ResponseListener listener) {
        // Failures are passed on unchanged and on the caller's thread, with no host-lookup or
        // timeout mapping.
        if (listener != null) {
            listener.onError(call, t);
        }
    }
}
