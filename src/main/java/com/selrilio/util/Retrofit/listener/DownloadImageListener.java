package com.selrilio.util.Retrofit.listener;

import android.graphics.Bitmap;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Same shape as DownloadFileListener, but the result is delivered as a Bitmap instead of a File.
 */
public interface DownloadImageListener {
    /**
     * 显示下载进度
     *
     * @param precent 进度百分比
     */
    void onProgress( int precent);
    /**
     * 请求成功
     *
     * @param t 下载的图片
     */
    void onSuccess(Call<ResponseBody> call, Bitmap t);

    /**
     * 请求失败
     *
     * @param e exception
     */
    void onError(Call<ResponseBody> call, Throwable e);
}
