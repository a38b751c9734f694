/*
 * Replaces every response body with a ProgressResponseBody. When the request belongs to a
 * registered call, that call's download listener is handed to the wrapper. Calls and listeners are
 * kept in two lists matched by position, so addCall and addDownLoadProgressListener must be called
 * in pairs and in the same order; a matched pair is removed from both lists.
 */
package com.selrilio.util.Retrofit.interceptor;

import com.selrilio.util.Retrofit.body.ProgressResponseBody;
import com.selrilio.util.Retrofit.listener.DownLoadResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

/**
 * 拦截 response ,将响应的body转换为自定义的body，方便获取进度
 */
public class ProgressInterceptor implements Interceptor {
   // call 与 listener 按添加顺序一一对应，拦截时通过 request 找到对应的 call，再把 listener 交给 ProgressResponseBody
    private List<Call> calls = new ArrayList<>();//维护的call列表
    private List<DownLoadResponseListener> listeners = new ArrayList<>();//回调接口

    /**
     * 添加下载进度回调
     *
     * @param listener
     */
    public void addDownLoadProgressListener(DownLoadResponseListener listener) {
        listeners.add(listener);
    }
    /**
     * 向call列表中添加call
     *
     * @param call
     */
    public void addCall(Call call) {
        calls.add(call);
    }

@Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //拦截
        Response response = chain.proceed(request);

        //包装响应体并返回
        ProgressResponseBody progressResponseBody = new ProgressResponseBody();
        //找到对应的call，将listener赋值给ProgressResponseBody
        for (int i = 0; i < calls.size(); i++) {
            // Matching is by reference to the call's Request object; an unmatched response is
            // still wrapped but has no listener, so it reports no progress.
            if (calls.get(i).request() == request) {
                DownLoadResponseListener downLoadProgressLis = listeners.remove(i);
                progressResponseBody.setProgressListener(downLoadProgressLis);
                calls.remove(calls.get(i));
                break;
            }
        }
        progressResponseBody.setSrcResponseBody(response.body());
        return response.newBuilder().body(progressResponseBody).build();
    }
}
