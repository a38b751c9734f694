/*
 * Adds a download percent callback to the success and error callbacks.
 */
package com.selrilio.util.Retrofit.listener;

public interface DownLoadResponseListener<T> extends ResponseListener<T> {

    /**
     * 显示下载进度
     *
     * @param precent 进度百分比
     */
    void onResponseProgress( int precent);
}
