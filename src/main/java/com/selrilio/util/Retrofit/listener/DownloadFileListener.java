package com.selrilio.util.Retrofit.listener;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Unlike ResponseListener, these callbacks take a Call of ResponseBody, the raw download, rather
 * than a Call of String.
 */
public interface DownloadFileListener {
    /**
     * 显示下载进度
     *
     * @param precent 进度百分比
     */
    void onProgress( int precent);
    /**
     * 请求成功
     *
     * @param t 下载的文件
     */
    void onSuccess(Call<ResponseBody> call, File t);

    /**
     * 请求失败
     *
     * @param e exception
     */
    void onError(Call<ResponseBody> call, Throwable e);
}
