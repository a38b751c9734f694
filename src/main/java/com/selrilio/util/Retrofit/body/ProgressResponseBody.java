/*
 * Wraps a downloaded ResponseBody so reading it reports progress. source() wraps the original
 * source once in a counting ForwardingSource. Each read adds the bytes returned to a running
 * total, turns it into a whole percent of contentLength, and posts that percent to the listener on
 * the main looper when it changes. The wrapped body must be set through setSrcResponseBody before
 * any overridden method is called, since all three delegate to it.
 */
package com.selrilio.util.Retrofit.body;

import android.os.Handler;
import android.os.Looper;

import com.selrilio.util.Retrofit.listener.DownLoadResponseListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装完成的ResponseBody
 *
 */

public class ProgressResponseBody extends ResponseBody {
    //需要包装的ResponseBody
    private ResponseBody srcResponseBody;
    private DownLoadResponseListener progressListener;//回调接口
    private BufferedSource bufferedSource;//包装完成的BufferedSource
    private int oldPoint = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());//运行在主线程的 Handler

    public ResponseBody getSrcResponseBody() {
        return srcResponseBody;
    }

    public void setSrcResponseBody(ResponseBody srcResponseBody) {
        this.srcResponseBody = srcResponseBody;
    }

    public int getOldPoint() {
        return oldPoint;
    }

    public void setOldPoint(int oldPoint) {
        this.oldPoint = oldPoint;
    }

    public DownLoadResponseListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(DownLoadResponseListener progressListener) {
        this.progressListener = progressListener;
    }


    @Override
    public MediaType contentType() {
        return srcResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return srcResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so repeated source() calls share one stream
        // and one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(createSource(srcResponseBody.source()));
        }
        return bufferedSource;
    }
    /**
     * @描述： 包装完成的Source
     */
    private Source createSource(BufferedSource source) {
        return new ForwardingSource(source) {
            long currTotalSize = 0L;//当前读取字节数
            int prePrecent=0;//记录进度，用于判断是否需要刷新数据(防止重复调用)
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long size = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                //回调，如果contentLength()不知道值，会返回-1
                if (progressListener != null && srcResponseBody.contentLength() != -1) {
                    // With an unknown length of -1 nothing is counted at all, and the
                    // end-of-stream -1 adds nothing to the total.
                    currTotalSize += size == -1 ? 0 : size;
                    // For example, 3000 bytes read of 12000 gives 25.
                    final int precent = (int) ((double)currTotalSize / srcResponseBody.contentLength() * 100);
                    if(precent != prePrecent && size != -1){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressListener.onResponseProgress(precent);

                            }
                        });
                    }
                    // Recording the percent after every counted read means the next callback fires
                    // only when the whole percent moves on.
                    prePrecent = precent;

                }
                return size;
            }
        };
    }
}
