/*
 * Wraps Retrofit and OkHttp behind static methods for GET, POST, multipart upload and downloads to
 * a file or a Bitmap, all sharing one Retrofit instance, one service proxy and one list of
 * in-flight calls. initDefault must run once before any request; it builds the default client, the
 * Retrofit instance, the service proxy and the result-posting ThreadHandler. baseUrl and client
 * swap the shared Retrofit for the next request only, because every request method calls restore
 * right after enqueueing. Text requests hand their results to the ThreadHandler, while downloads
 * stream the body on a new thread and post progress and results to the main looper. Each enqueued
 * call stays in the shared list until it finishes, fails or is cancelled, which lets cancelAll and
 * cancelByTag reach it.
 */
package com.selrilio.util.Retrofit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.selrilio.util.Retrofit.body.ProgressRequestBody;
import com.selrilio.util.Retrofit.factory.ToStringConvertFactory;
import com.selrilio.util.Retrofit.interceptor.LogingInterceptor;
import com.selrilio.util.Retrofit.interceptor.ProgressInterceptor;
import com.selrilio.util.Retrofit.interceptor.TagIntercepter;
import com.selrilio.util.Retrofit.listener.DownloadFileListener;
import com.selrilio.util.Retrofit.listener.DownloadImageListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps all state in static fields and has a private constructor, so the class is used only
 * through its static methods.
 */
public class RetrofitUtil {
    private static RetrofitUtil mDefault;
    private OkHttpClient client;
    private static Retrofit mRetrofit;
    private static RetrofitInterface retrofitInterface;
    private static LogingInterceptor logingInterceptor;
    private static TagIntercepter tagIntercepter;
    private static ProgressInterceptor progressInterceptor;
    private static OkHttpClient initClient;
    private static String mBaseUrl;
    private static String mInitBaseUrl;
    /**
     * In-flight calls, added on enqueue and removed on completion, failure or cancellation;
     * cancelAll and cancelByTag work from this list.
     */
    private static ArrayList<Call> calls;
    /**
     * Receives the Call<String> results of get, post and upLoadFile and passes them on to the
     * listener.
     */
    private static ThreadHandler threadHandler;
    /**
     * Fallback used when initDefault gets no ThreadHandler.
     */
    private static ThreadHandler DEFALUT_HANDLER = new MainThreadHandler();
    /**
     * Set only as the last step of initDefault; every request method throws INITNOTCALL while it
     * is false, and initDefault throws INITCALLED once it is true.
     */
    private static boolean isInit = false;//是否初始化

    /**
     * sdk 默认初始化 baseUrl与默认PostThreadHandler
     *
     * @param baseUrl
     * @param islog
     * @param client
     * @param PostThreadHandler
     */
    public static void initDefault(String baseUrl, boolean islog, OkHttpClient client, ThreadHandler PostThreadHandler) {
        // initDefault may succeed only once; a second call throws instead of rebuilding the client
        // and Retrofit.
        if (isInit) {
            throw new DefException("init is called", DefException.INITCALLED);
        }
        if (baseUrl == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        calls = new ArrayList<>();
        logingInterceptor = new LogingInterceptor(true);
        tagIntercepter = new TagIntercepter();
        progressInterceptor = new ProgressInterceptor();
        mInitBaseUrl = baseUrl;
        // With no client given, the default client chains the tag, logging and progress
        // interceptors in that order, with 60 s read and write timeouts and a 10 s connect
        // timeout.
        if (client == null) {
            initClient = new OkHttpClient.Builder()
                    .addInterceptor(tagIntercepter)
                    .addInterceptor(logingInterceptor)//用于app端请求报文以及服务器返回报文的本地打印
                    .addInterceptor(progressInterceptor)//用于上传/下载过程中进度回调
                    .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(60, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                    .build();
        } else {
            initClient = client;
        }
        // A null handler falls back to the shared MainThreadHandler.
        if (PostThreadHandler != null) {
            threadHandler = PostThreadHandler;
        } else {
            threadHandler = DEFALUT_HANDLER;
        }
        // ToStringConvertFactory is the only converter factory added here, and the service methods
        // built from it return Call<String> for get, post and upload.
        mRetrofit = new Retrofit.Builder()
                .client(initClient)
                .baseUrl(baseUrl)
                .addConverterFactory(new ToStringConvertFactory())
                .build();
        mRetrofit = mRetrofit.newBuilder()
                .baseUrl(baseUrl)
                .build();
        // The logging interceptor is always created with true, and this call then switches its
        // output to the caller's choice.
        logingInterceptor.setIslog(islog);
        // The service proxy is bound to this Retrofit instance, so it is created again each time
        // mRetrofit is replaced.
        retrofitInterface = mRetrofit.create(RetrofitInterface.class);
        isInit = true;
    }

    /**
     * The shorter overloads chain down to the full one; initDefault(url) means logging on, the
     * default client and the main-thread handler.
     */
    public static void initDefault(String baseUrl, boolean islog, OkHttpClient client) {
        initDefault(baseUrl, islog, client, null);
    }

    public static void initDefault(String baseUrl, boolean islog) {
        initDefault(baseUrl, islog, null);
    }

    public static void initDefault(String baseUrl) {
        initDefault(baseUrl, true);
    }

    private RetrofitUtil() {

    }

    /**
     * 动态baseUrl设置
     *
     * @param baseUrl
     */
    public static void baseUrl(String baseUrl) {
        if (baseUrl == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        // newBuilder keeps the current client and converter and changes only the base URL; the
        // next request's restore call puts the initial base URL back.
        mRetrofit = mRetrofit.newBuilder()
                .baseUrl(baseUrl)
                .build();
        retrofitInterface = mRetrofit.create(RetrofitInterface.class);
    }

    /**
     * 动态设置OkHttpClient配置
     */
    public static void client(OkHttpClient client) {
        // Copies the given client and adds the logging and progress interceptors to the copy, then
        // rebuilds Retrofit around it; mRetrofit and the interceptors come from initDefault, so
        // that must run first.
        OkHttpClient okHttpClient = client.newBuilder()
                .addInterceptor(logingInterceptor)
                .addInterceptor(progressInterceptor)
                .build();
        mRetrofit = mRetrofit.newBuilder()
                .client(okHttpClient)
                .build();
        retrofitInterface = mRetrofit.create(RetrofitInterface.class);
    }

    /**
     * 取消所有请求
     */
    public static void cancelAll() {
        // Calls are collected first and removed after the loop so the index-based loop never walks
        // a list it is shrinking.
        List<Call> shouldRomveCalls = new ArrayList<>();
        for (int i = 0, size = calls.size(); i < size; i++) {
            Call call = calls.get(i);
            // Calls that are already cancelled are dropped from the list too, so afterwards calls
            // is empty.
            if (!call.isCanceled()) {
                call.cancel();
                shouldRomveCalls.add(call);
            } else {
                shouldRomveCalls.add(call);
            }
        }
        for (int i = 0; i < shouldRomveCalls.size(); i++) {
            calls.remove(shouldRomveCalls.get(i));
        }
    }

    /**
     * 按Tag取消某一类请求
     */
    public static void cancelByTag(String tag) {
        List<Call> shouldRomveCalls = new ArrayList<>();
        for (int i = 0, size = calls.size(); i < size; i++) {
            Call call = calls.get(i);
            // Matches the request's "tag" header against the argument; matching calls are
            // cancelled if needed and then removed after the loop.
            if (call.request().header("tag").equals(tag)) {
                if (!call.isCanceled()) {
                    call.cancel();
                    shouldRomveCalls.add(call);
                } else {
                    shouldRomveCalls.add(call);
                }
            }
        }
        for (int i = 0; i < shouldRomveCalls.size(); i++) {
            calls.remove(shouldRomveCalls.get(i));
        }
    }

    /**
     * 恢复到初始状态
     */
    public static void restore() {
        // Puts back the client and base URL from initDefault, which undoes any earlier baseUrl or
        // client call.
        mRetrofit = mRetrofit.newBuilder()
                .client(initClient)
                .baseUrl(mInitBaseUrl)
                .build();
        retrofitInterface = mRetrofit.create(RetrofitInterface.class);

    }

    /**
     * 普通get请求
     */
    public static <T> void get(final Request request, final ResponseListener<T> listener) {
        // The same three checks open every request method: initialised, a base URL present and a
        // non-null request URL.
        if (!isInit) {
            throw new DefException("not init", DefException.INITNOTCALL);
        }
        if (mRetrofit.baseUrl() == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        if (request.url == null) {
            throw new DefException("Url miss", DefException.URLLOSE);
        }
        // Passes the tag, headers and params of the Request object to the service method, which
        // returns the body as a String.
        final Call<String> stringCall = retrofitInterface.get(request.url, request.tag, request.headers, request.params);
        // Registered before enqueue so a cancel issued at once can still find the call.
        calls.add(stringCall);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The ThreadHandler decides on which thread the listener runs; the call leaves the
                // list once the handler has been invoked.
                threadHandler.onResponse(call, response, listener);
                calls.remove(stringCall);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                threadHandler.onFailure(call, t, listener);
                calls.remove(stringCall);
            }
        });
        // Runs right after enqueue, so a baseUrl or client override applies to exactly one request
        // and later ones use the initial setup again.
        restore();
    }

    /**
     * 普通post请求
     *
     * @param request
     * @param listener
     */
    public static <T> void post(final Request request, final ResponseListener<T> listener) {
        if (!isInit) {
            throw new DefException("not init", DefException.INITNOTCALL);
        }
        if (mRetrofit.baseUrl() == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        if (request.url == null) {
            throw new DefException("Url miss", DefException.URLLOSE);
        }
        // Same flow as get, only the service method differs.
        final Call<String> stringCall = retrofitInterface.post(request.url, request.tag, request.headers, request.params);
        calls.add(stringCall);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                threadHandler.onResponse(call, response, listener);
                calls.remove(stringCall);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                threadHandler.onFailure(call, t, listener);
                calls.remove(stringCall);
            }
        });
        restore();
    }

    /**
     * 文件下载
     *
     * @param parentPath 父文件路径
     * @param fileName   文件名，为空时从响应头Content-Disposition中解析
     * @param request
     * @param listener
     */
    public static void downLoadFile(final String parentPath, final String fileName, final Request request, final DownloadFileListener listener) {
        if (!isInit) {
            throw new DefException("not init", DefException.INITNOTCALL);
        }
        if (mRetrofit.baseUrl() == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        if (request.url == null) {
            throw new DefException("Url miss", DefException.URLLOSE);
        }
        // Returns the raw ResponseBody so the bytes can be streamed to disk instead of being
        // turned into a String.
        final Call<ResponseBody> call = retrofitInterface.downLoadFile(request.url, request.tag, request.headers);
        calls.add(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Only 2xx responses reach this branch; the body is read on a new thread so that
                // streaming does not occupy the callback thread.
                if (response.isSuccessful()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String filename = null;
                            // Without a caller-given name the name comes from Content-Disposition,
                            // e.g. attachment; filename="a.pdf" loses its spaces, splits on ';'
                            // into attachment and filename="a.pdf", and the first part that
                            // contains "filename" is chosen.
                            if (fileName == null) {
                                String header = response.raw().header("Content-Disposition");
                                if (header != null) {
                                    header = header.replaceAll(" ", "");
                                    String[] dis = header.split(";");
                                    for (int i = 0; i < dis.length; i++) {
                                        if (dis[i].contains("filename")) {
                                            filename = dis[i];
                                            break;
                                        }
                                    }
                                    // Takes the text between the first and last double quote, so
                                    // filename="a.pdf" becomes a.pdf.
                                    if (filename.contains("\"") && filename.indexOf("\"") != filename.lastIndexOf("\"")) {
                                        filename = filename.substring(filename.indexOf("\"") + 1, filename.lastIndexOf("\""));
                                    }
                                    // Drops any directory part of the server's name, so the file
                                    // is written directly inside parentPath.
                                    filename = lastPathSegment(filename);
                                } else {
                                    // With no Content-Disposition header the name is the current
                                    // thread's running time in milliseconds.
                                    filename = "" + SystemClock.currentThreadTimeMillis();
                                }
                            } else {
                                filename = fileName;
                            }
                            // With a null body the call is just removed from the list and the
                            // listener gets no callback.
                            if (response.body() != null) {
                                writeResponseBodyToDisk(call, parentPath, filename, response.body(), listener);
                            } else {
                                if (calls.contains(call)) {
                                    calls.remove(call);
                                }
                            }
                        }
                    }).start();
                } else if (response.raw().isRedirect()) {
                    // Non-2xx results are mapped to DefException codes: redirects first, then 4xx,
                    // 5xx and a generic IOException for the rest.
                    listener.onError(call, new DefException("请求被重定向", DefException.REQUESTREDIRECT));
                } else if (response.code() >= 400 && response.code() < 500) {

                    // A 4xx whose status message is "Unauthorized" carries the server's error
                    // body; its JSON error_description becomes the message when present.
                    if (response.message().equalsIgnoreCase("Unauthorized")) {
                        String body = null;
                        try {
                            body = response.errorBody().string();
                            if (body == null) {
                                body = "";
                            }
                            // optString yields "" for a missing key, so the else branch falls back
                            // to the whole error body as the message.
                            String error_description = new JSONObject(body).optString("error_description");
                            if (!error_description.equals("")) {
                                listener.onError(call, new DefException(error_description, DefException.UNAUTHORIED));
                            } else {
                                listener.onError(call, new DefException(body, DefException.UNAUTHORIED));
                            }
                        } catch (JSONException e) {
                            // If the body is not JSON, the raw body text becomes the message with
                            // code JSONEXCEPTION.
                            listener.onError(call, new DefException(body, DefException.JSONEXCEPTION));
                            e.printStackTrace();

                        } catch (IOException e) {
                            // If reading the error body fails, body is still null and that null
                            // becomes the message.
                            listener.onError(call, new DefException(body, DefException.IOEXCEPTION));
                            e.printStackTrace();
                        }

                    } else {
                        // Other 4xx codes split into 404, reported as NOTFINDRESOURCE, and
                        // everything else as CLIENTERROR.
                        if (response.code() == 404) {
                            listener.onError(call, new DefException("资源不存在", DefException.NOTFINDRESOURCE));
                        } else {
                            listener.onError(call, new DefException("客户端请求错误", DefException.CLIENTERROR));
                        }
                    }
                } else if (response.code() >= 500) {
                    listener.onError(call, new DefException("服务器发生错误", DefException.SERVICEERROR));
                } else {
                    // Codes outside the other branches, e.g. 304 which is not a redirect, end here
                    // as "HTTP 304 <message>".
                    listener.onError(call, new IOException("HTTP " + response.code() + " " + response.message()));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    // Unknown host and socket timeout become DefExceptions with their own codes;
                    // any other failure is passed through unchanged.
                    if (t instanceof UnknownHostException) {//网络错误
                        listener.onError(call, new DefException("网络错误", DefException.NETEXCEPTION));
                    } else if (t instanceof SocketTimeoutException) {
                        listener.onError(call, new DefException("连接超时", DefException.TIMEOVEREXCEPTION));
                    } else if (!t.getMessage().equals("Canceled")) {
                        listener.onError(call, t);
                    }
                }
                // Removed whatever the failure type, even when the listener is null.
                calls.remove(call);
            }
        });
        restore();
    }

    /**
     * 文件下载到内存中->保存到Bitmap中
     *
     * @param request
     * @param listener
     */
    public static void downLoadImage(final Request request, final DownloadImageListener listener) {
        if (!isInit) {
            throw new DefException("not init", DefException.INITNOTCALL);
        }
        if (mRetrofit.baseUrl() == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        if (request.url == null) {
            throw new DefException("Url miss", DefException.URLLOSE);
        }
        // Uses the same raw-body service method as file downloads; the bytes are kept in memory
        // instead of on disk.
        final Call<ResponseBody> call = retrofitInterface.downLoadFile(request.url, request.tag, request.headers);
        calls.add(call);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The error mapping below matches downLoadFile branch for branch, only the
                // listener type differs.
                if (response.isSuccessful()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.body() != null) {
                                writeResponseBodyToMemory(call, response.body(), listener);
                            } else {
                                if (calls.contains(call)) {
                                    calls.remove(call);
                                }
                            }
                        }
                    }).start();
                } else if (response.raw().isRedirect()) {
                    listener.onError(call, new DefException("请求被重定向", DefException.REQUESTREDIRECT));
                } else if (response.code() >= 400 && response.code() < 500) {

                    if (response.message().equalsIgnoreCase("Unauthorized")) {
                        String body = null;
                        try {
                            body = response.errorBody().string();
                            if (body == null) {
                                body = "";
                            }
                            String error_description = new JSONObject(body).optString("error_description");
                            if (!error_description.equals("")) {
                                listener.onError(call, new DefException(error_description, DefException.UNAUTHORIED));
                            } else {
                                listener.onError(call, new DefException(body, DefException.UNAUTHORIED));
                            }
                        } catch (JSONException e) {
                            listener.onError(call, new DefException(body, DefException.JSONEXCEPTION));
                            e.printStackTrace();

                        } catch (IOException e) {
                            listener.onError(call, new DefException(body, DefException.IOEXCEPTION));
                            e.printStackTrace();
                        }

                    } else {
                        if (response.code() == 404) {
                            listener.onError(call, new DefException("资源不存在", DefException.NOTFINDRESOURCE));
                        } else {
                            listener.onError(call, new DefException("客户端请求错误", DefException.CLIENTERROR));
                        }
                    }
                } else if (response.code() >= 500) {
                    listener.onError(call, new DefException("服务器发生错误", DefException.SERVICEERROR));
                } else {
                    listener.onError(call, new IOException("HTTP " + response.code() + " " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    if (t instanceof UnknownHostException) {//网络错误
                        listener.onError(call, new DefException("网络错误", DefException.NETEXCEPTION));
                    } else if (t instanceof SocketTimeoutException) {
                        listener.onError(call, new DefException("连接超时", DefException.TIMEOVEREXCEPTION));
                    } else if (!t.getMessage().equals("Canceled")) {
                        listener.onError(call, t);
                    }
                }
                calls.remove(call);
            }
        });
        restore();
    }

    /**
     * 文件下载到内存中->保存到Bitmap中 辅助方法
     */
    private static void writeResponseBodyToMemory(final Call<ResponseBody> call, ResponseBody body, final DownloadImageListener listener) {
        // Progress and results are posted to the main looper because this method runs on the
        // worker thread started in downLoadImage.
        final Handler handler = new Handler(Looper.getMainLooper());
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        int precent = 0;
        int prePresent = 0;
        try {
            byte[] byteReader = new byte[1024];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = body.byteStream();
            outputStream = new ByteArrayOutputStream();
            // Checks for cancellation before each 1 KB read, so cancelling stops the copy within
            // one chunk.
            while (!call.isCanceled()) {
                int read = inputStream.read(byteReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(byteReader, 0, read);
                fileSizeDownloaded += read;
                // Percent is downloaded bytes over contentLength, capped at 100; for a 3072-byte
                // body the three reads give 33, 66 and 100.
                if ((int) (((double) fileSizeDownloaded / (double) fileSize) * 100.0) > 100) {
                    precent = 100;
                } else {
                    precent = (int) (((double) fileSizeDownloaded / (double) fileSize) * 100.0);
                }
                // Posts progress only when the integer percent changes, so many small reads within
                // one percent cause one callback.
                if (precent != prePresent) {
                    final int finalPrecent = precent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(finalPrecent);
                        }
                    });
                }
                prePresent = precent;
            }
            outputStream.flush();

        } catch (IOException e) {
            // the result is decided below from the progress reached
        } finally {
            // After cancellation the call is only removed from the list, on the main thread, and
            // neither onSuccess nor onError fires.
            if (call.isCanceled()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (calls.contains(call)) {
                            calls.remove(call);
                        }
                    }
                });
            } else {
                // Success is judged by reaching 100 percent, so a stream that ends early or throws
                // midway ends in onError.
                if (precent == 100) {
                    final ByteArrayOutputStream finalOutputStream = outputStream;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // BitmapFactory.decodeByteArray returns null for bytes it cannot
                            // decode, and that null is what onSuccess receives.
                            byte[] bytes = finalOutputStream.toByteArray();
                            listener.onSuccess(call, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                            calls.remove(call);
                        }
                    });
                } else {
                    // onError runs straight on the worker thread, not through the handler, and the
                    // call stays in the list.
                    listener.onError(call, new DefException("下载失败", DefException.IOEXCEPTION));

                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 上传文件 包含参数、文件String->File、Bitmap
     *
     * @param request
     * @param listener
     */
    public static <T> void upLoadFile(final Request request, final UploadResponseListener<T> listener) {
        if (!isInit) {
            throw new DefException("not init", DefException.INITNOTCALL);
        }
        if (mRetrofit.baseUrl() == null) {
            throw new DefException("baseUrl miss", DefException.BASEURLLOSE);
        }
        if (request.url == null) {
            throw new DefException("Url miss", DefException.URLLOSE);
        }
        // Builds a form-data multipart body from three maps, params, files and bitmaps, all of
        // which must be non-null because each is iterated.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //params
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            builder.addFormDataPart(key, val);
        }
        //files
        for (Map.Entry<String, File> entry : request.files.entrySet()) {
            String key = entry.getKey();
            File val = entry.getValue();
            // Each file part is wrapped so that upload progress reaches the listener tagged with
            // the part's key; the MIME type comes from FileUtil.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody();
            FileUtil.getMimeTypeFromFile(val);
            progressRequestBody.setSrcRequestBody(RequestBody.create(MediaType.parse(FileUtil.getMimeTypeFromFile(val)), val));
            progressRequestBody.setFileKey(key);
            progressRequestBody.setProgressListener(listener);
            builder.addFormDataPart(key, val.getName(), progressRequestBody);

        }
        //bitmaps
        for (Map.Entry<String, Bitmap> entry : request.bitmaps.entrySet()) {
            String key = entry.getKey();
            Bitmap val = entry.getValue();
            ProgressRequestBody progressRequestBody = new ProgressRequestBody();
            progressRequestBody.setSrcRequestBody(RequestBody.create(MediaType.parse("image/*"), BitmapUtil.Bitmap2Bytes(val)));
            progressRequestBody.setFileKey(key);
            progressRequestBody.setProgressListener(listener);
            builder.addFormDataPart(key, key + ".png", progressRequestBody);
        }

        MultipartBody requestBody = builder.build();
        // The finished multipart body goes to the service together with the tag and headers, and
        // the rest matches get and post.
        final Call<String> stringCall = retrofitInterface.upLoadFile(request.url, request.tag, request.headers, requestBody);
        calls.add(stringCall);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                threadHandler.onResponse(call, response, listener);
                calls.remove(stringCall);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                threadHandler.onFailure(call, t, listener);
                calls.remove(stringCall);
            }
        });
        restore();
    }

    /**
     * 取文件名的最后一段，不含目录部分
     */
    private static String lastPathSegment(String name) {
        // File.getName keeps only the text after the last separator, so ../../x.txt becomes x.txt.
        String base = new File(name).getName();
        // An empty name or a lone . or .. would not name a file inside the folder, so the thread's
        // running time in milliseconds is used instead.
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return "" + SystemClock.currentThreadTimeMillis();
        }
        return base;
    }

    /**
     * 文件下载到本地文件 辅助方法
     */
    private static void writeResponseBodyToDisk(final Call<ResponseBody> call, String parentPath, String fileName, ResponseBody body, final DownloadFileListener listener) {
        // Like the memory variant, this runs on the download worker thread and posts progress and
        // success to the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Creates missing parent folders before the output stream opens, since FileOutputStream
        // fails when the folder is absent.
        final File files = new File(parentPath);
        if (!files.exists()) {
            files.mkdirs();
        }
        // The file is opened for writing, which replaces any existing file of the same name.
        final File downloadedFile = new File(parentPath + File.separator + fileName);
        int precent = 0;
        try {
            byte[] fileReader = new byte[1024];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(downloadedFile);
            int prePresent = 0;
            // The same 1 KB loop and capped percent as writeResponseBodyToMemory, e.g. a 2048-byte
            // body reports 50 and then 100.
            while (!call.isCanceled()) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                if ((int) (((double) fileSizeDownloaded / (double) fileSize) * 100.0) > 100) {
                    precent = 100;
                } else {
                    precent = (int) (((double) fileSizeDownloaded / (double) fileSize) * 100.0);
                }
                if (precent != prePresent) {
                    final int finalPrecent = precent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(finalPrecent);
                        }
                    });
                }
                prePresent = precent;
            }
            outputStream.flush();

        } catch (IOException e) {
            // the result is decided below from the progress reached
        } finally {
            // A cancelled download only leaves the list; any partly written file stays on disk.
            if (call.isCanceled()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (calls.contains(call)) {
                            calls.remove(call);
                        }
                    }
                });
            } else {
                // onSuccess receives the File written at parentPath/fileName and the call then
                // leaves the list.
                if (precent == 100) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(call, downloadedFile);
                            calls.remove(call);
                        }
                    });
                } else {
                    // onError runs on the worker thread and leaves the call in the list.
                    listener.onError(call, new DefException("保存失败", DefException.IOEXCEPTION));
                }
            }
        }
        // Both streams are closed after the try block finishes, whatever its outcome, and a
        // failure while closing is ignored.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
        }
    }
}
