package com.selrilio.util.Retrofit.listener;

import retrofit2.Call;

/**
 * 请求回调接口
 */
public interface ResponseListener<T> {

    /**
     * 请求成功
     *
     * @param t call数据
     */
    void onSuccess(Call<String> call, T t);

    /**
     * 请求失败
     *
     * @param e exception
     */
    void onError(Call<String> call, Throwable e);


}
