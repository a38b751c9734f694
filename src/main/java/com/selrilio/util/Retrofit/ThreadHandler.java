/*
 * Contract for handing a Retrofit string response or call failure to a ResponseListener; each
 * implementation picks the thread that runs the callbacks.
 */
package com.selrilio.util.Retrofit;

import com.selrilio.util.Retrofit.listener.ResponseListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description: 线程调度
 */
public interface ThreadHandler {
    <T> void onResponse(Call<String> call, final Response<String> response, final ResponseListener<T> listener);

    void onFailure(Call<String> call, final Throwable t, final ResponseListener listener);
}
