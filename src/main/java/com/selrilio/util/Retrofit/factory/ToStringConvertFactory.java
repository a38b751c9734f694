/*
 * Turns a response body into its full text, but only for calls declared to return String; any
 * other type returns null so Retrofit moves on to the factories after this one.
 */
package com.selrilio.util.Retrofit.factory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands String responses over as the raw body text.
 */
public class ToStringConvertFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    return value.string();
                } finally {
                    // Closing in finally frees the connection even when reading the text throws.
                    value.close();
                }
            }
        };
    }
}
