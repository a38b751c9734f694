/*
 * Retrofit endpoint declarations that each take a full URL through @Url and send the request tag
 * as a header named tag, alongside any extra headers.
 */
package com.selrilio.util.Retrofit;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    @GET
    Call<String> get(@Url String url, @Header("tag") String tag, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Same request as get, returned as an RxJava Observable instead of a Call.
     */
    @GET
    Observable<String> getO(@Url String url, @Header("tag") String tag, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Parameters are sent as a form-encoded body, not as a query string.
     */
    @FormUrlEncoded
    @POST
    Call<String> post(@Url String url, @Header("tag") String tag, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @POST
    Call<String> upLoadFile(@Url String url, @Header("tag") String tag, @HeaderMap Map<String, String> headers, @Body MultipartBody params);

    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String url, @Header("tag") String tag, @HeaderMap Map<String, String> headers);

    @GET
    Call<String> downLoadBitmap(@Url String url, @Header("tag") String tag, @HeaderMap Map<String, String> headers);
}
