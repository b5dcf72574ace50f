/*
 * Converts JSON to objects through one shared Gson instance. json2bean reads text straight into
 * the given class.
 */
package com.obvora.small.android.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 与对象互转
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T json2bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * json 可以是 JSON 文本，也可以是已解析出的内容（如 DeResultBean 的 value）
     */
    public static <T> List<T> json2beanList(Object json, Class<T> cls) {
        // Content that is already parsed is serialized back to JSON text first, so both kinds of
        // input go through the same typed parse.
        String text = json instanceof String ? (String) json : gson.toJson(json);
        // getParameterized builds List<cls> at runtime, so each element becomes a cls instance
        // rather than a generic map.
        return gson.fromJson(text, TypeToken.getParameterized(List.class, cls).getType());
    }
}
