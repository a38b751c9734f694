/*
 * Adds an upload percent callback, tagged with the file key, to ResponseListener.
 */
package com.selrilio.util.Retrofit.listener;

public interface UploadResponseListener<T> extends ResponseListener<T> {
    /**
     * uploading请求进度回调
     *
     * @param precent 进度
     */
    void onRequestProgress(int precent,String fileKey);
}
