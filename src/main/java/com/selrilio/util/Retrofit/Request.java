/*
 * Fluent holder for one HTTP request's URL, tag, form parameters, files, bitmaps and headers. Each
 * setter returns the same instance so calls chain.
 */
package com.selrilio.util.Retrofit;

import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Request {
    //path
    public String url;
    //请求的tag
    public String tag = "";
    // post请求的参数
    public Map<String, String> params = new HashMap<>();
    // post请求的文件参数
    public Map<String, File> files = new HashMap<>();
    // post请求的图片参数
    public Map<String, Bitmap> bitmaps = new HashMap<>();
    //请求头部参数
    public Map<String, String> headers = new HashMap<>();

    /**
     * Same as new Request(): the maps start empty, url starts null and tag starts as an empty
     * string.
     */
    public static Request create() {
        return new Request();
    }

    public Request url(String url) {
        this.url = url;
        return this;
    }

    public Request tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Setters replace the map itself rather than merging into it, and passing null leaves that
     * field null.
     */
    public Request params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public Request files(Map<String, File> files) {
        this.files = files;
        return this;
    }

    public Request bitmaps(Map<String, Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        return this;
    }

    public Request headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
