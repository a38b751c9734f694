/*
 * Logs each HTTP exchange when enabled. The request is first sent down the chain and timed, then
 * the URL, method, content types and every request and response header are logged. POST bodies are
 * logged by type: form fields as decoded name=value pairs, multipart parts by their
 * Content-Disposition, and non-file part values as UTF-8 text. A JSON, XML, plain-text or HTML
 * response body is read in full, logged and replaced by a new body holding the same text, while
 * other bodies pass on unread. With logging off, the request goes straight through.
 */
package com.selrilio.util.Retrofit.interceptor;

import com.selrilio.util.common.MsgUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 日志拦截器
 */
public class LogingInterceptor implements Interceptor {
    private boolean islog = true;

    public boolean islog() {
        return islog;
    }

    public void setIslog(boolean islog) {
        this.islog = islog;
    }

    public LogingInterceptor(boolean islog) {
        this.islog = islog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!islog) {//判断是否打印日志

            return chain.proceed(chain.request());
        } else {
            Request request = chain.request();

            // Timing spans only chain.proceed, so the logged duration covers the exchange and the
            // interceptors after this one, but none of the logging below.
            long startTime = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            //停止时间
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            String method = request.method();

            MsgUtil.showLog("\n");
            MsgUtil.showLog("----------Start----------------");
            MsgUtil.showLog("url:::" + chain.request().url() + "\ntime::" + new Date());

            MsgUtil.showLog("| request-method:" + method);

            MsgUtil.showLog("| request-type:" + (request.body() == null ? null : request.body().contentType()));
            //获取请求头，输出请求头信息
            for (int i = 0; i < request.headers().size(); i++) {
                String heardValue = request.headers().value(i);
                String heardName = request.headers().name(i);
                MsgUtil.showLog("| request-head-->  " + heardName + "---" + heardValue);
            }

            MsgUtil.showLog("| response-type:" + (response.body() == null ? null : response.body().contentType())
                    + " Content-Disposition:" + response.header("Content-Disposition"));
            //获取相应头，输出相应头信息
            for (int i = 0; i < response.headers().size(); i++) {
                String heardValue = response.headers().value(i);
                String heardName = response.headers().name(i);
                MsgUtil.showLog("| response-head-->  " + heardName + "---" + heardValue);
            }
            //判断请求方式
            if ("POST".equals(method)) {
                StringBuilder sb = new StringBuilder();
                if (request.body() instanceof FormBody) {
                    FormBody body = (FormBody) request.body();
                    //得到请求参数信息
                    for (int i = 0; i < body.size(); i++) {
                        // Form values are stored percent-encoded, so each is decoded back to text;
                        // for example a+b%3D1 logs as a b=1.
                        sb.append(body.encodedName(i) + "=" + URLDecoder.decode(body.encodedValue(i), "utf-8") + ",");
                    }

                    // Drops the trailing comma, turning a=1,b=2, into a=1,b=2; an empty form
                    // leaves the builder empty.
                    if (sb.length() >= 1)
                        sb.delete(sb.length() - 1, sb.length());

                    MsgUtil.showLog("| RequestParams:{" + sb.toString() + "}");
                } else if (request.body() instanceof MultipartBody) {
                    MultipartBody body = (MultipartBody) request.body();

                    for (int i = 0; i < body.parts().size(); i++) {
                        MultipartBody.Part part = body.parts().get(i);
                        String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                        // File parts are logged by header only, so file contents are never copied
                        // into the log.
                        if (disposition != null && disposition.contains("filename")) {
                            MsgUtil.showLog("part-->Content-Disposition：" + part.headers().get("Content-Disposition"));
                            continue;
                        }
                        RequestBody requestBody = part.body();
                        // Each remaining part body is written into an in-memory Buffer to read its
                        // text; this happens after the request was already sent.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        String charset = "utf-8";
                        MsgUtil.showLog("part-->Content-Disposition：" + disposition + " value \"" + buffer.readString(Charset.forName(charset)) + " \"");
                    }
                }
            } else if ("GET".equals(method)) {

            }

            // This local flag shadows the field and only decides how the response body is handled.
            boolean islog = checkResponseLog(request, response);
            if (islog) {
                //获得返回的数据
                String content = response.body().string();
                MsgUtil.showLog("| Response:" + content);

                MsgUtil.showLog("----------End:" + duration + "毫秒----------");

                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), content))
                        .build();
            } else {
                MsgUtil.showLog("----------End:" + duration + "毫秒----------");
                // Non-text bodies are handed on unread, so their stream is still intact for the
                // caller.
                return response.newBuilder()
                        .body(response.body())
                        .build();
            }
        }
    }


    /**
     * 判断返回的消息类型
     *
     * @param request  请求Request
     * @param response 响应Response
     * @return true--日志输出，false--不输出
     */
    private boolean checkResponseLog(Request request, Response response) {
        // Matching is by substring of the full content type, so application/json; charset=utf-8
        // also counts; a missing body or content type means the body is not logged.
        return response.body() != null && response.body().contentType() != null
                && (response.body().contentType().toString().contains("text/json")
                || response.body().contentType().toString().contains("application/json")
                || response.body().contentType().toString().contains("text/xml")
                || response.body().contentType().toString().contains("text/plain")
                || response.body().contentType().toString().contains("text/html"));
    }
}
