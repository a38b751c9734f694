package com.selrilio.util.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 解析
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Throws JsonParseException (or IllegalStateException) on bad input; never returns null.
     * The raw Class parameter lets callers assign the result to their own type variable.
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToBean(String json, Class clazz) {
        Object result = GSON.fromJson(json, clazz);
        if (result == null) {
            throw new JsonParseException("empty json");
        }
        return (T) result;
    }
}
