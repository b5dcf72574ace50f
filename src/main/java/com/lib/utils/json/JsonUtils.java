package com.lib.utils.json;

import com.google.gson.Gson;

/**
 * JSON 解析
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The object json describes, or null when json is empty or not valid. */
    public static <T> T parser(Class<T> clazz, String json) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
