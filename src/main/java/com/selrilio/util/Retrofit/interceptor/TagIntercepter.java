package com.selrilio.util.Retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Removes the local "tag" header (used only to find calls to cancel) before the request is sent.
 */
public class TagIntercepter implements Interceptor {

    public TagIntercepter() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().removeHeader("tag").build());
    }
}
