/*
 * Wraps another RequestBody so uploads report progress: writeTo routes the network sink through a
 * counting ForwardingSink, the source body writes into it, and each write turns the running byte
 * total into a whole percent of the length. A changed percent is posted to the listener on the
 * main looper with the stored fileKey. The source body must be set before OkHttp calls
 * contentType, contentLength or writeTo, since all three delegate to it.
 */
package com.selrilio.util.Retrofit.body;

import android.os.Handler;
import android.os.Looper;

import com.selrilio.util.Retrofit.listener.UploadResponseListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装源请求体，在写入时统计已写入字节数，并在主线程回调上传进度。
 * 请求参数由持有的源请求体写出，不受影响。
 */
public class ProgressRequestBody extends RequestBody {
    private UploadResponseListener progressListener;//上传进度的回调接口
    private RequestBody srcRequestBody;
    private final Handler handler = new Handler(Looper.getMainLooper());//运行在主线程的 Handler
    /**
     * Passed unchanged to every progress callback, so one listener can tell which file or part the
     * percent belongs to.
     */
    private String fileKey;

    public  UploadResponseListener getProgressListener() {
        return progressListener;
    }

    public  void setProgressListener(UploadResponseListener progressListener) {
        this.progressListener = progressListener;
    }

    public RequestBody getSrcRequestBody() {
        return srcRequestBody;
    }

    public void setSrcRequestBody(RequestBody srcRequestBody) {
        this.srcRequestBody = srcRequestBody;
    }
    @Override
    public MediaType contentType() {
        return srcRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return srcRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built around each call's sink, as a retry or redirect writes the
        // body again to a new one; its byte count and last percent start over.
        //包装 sink，用于统计写入进度
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        // 写入
        srcRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;
            //上传进度
            int prePrecent=0;
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write and cached; a length of zero is asked
                // for again on each later write.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                // Clamping keeps the percent at or below 100; with a length of 1000 and 1200 bytes
                // counted, the total is held at 1000.
                if (bytesWritten > contentLength) {
                    bytesWritten = contentLength;
                }
                // Worked example: 512 of 2048 bytes gives 0.25 * 100, truncated to 25.
                int precent = (int) ((double)bytesWritten / contentLength * 100);
                // Posting only on a change gives at most one callback per whole percent instead of
                // one per buffer write.
                if(precent != prePrecent && progressListener != null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressListener.onRequestProgress(precent,fileKey);
                        }
                    });
                }
                prePrecent = precent;
            }
        };
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
