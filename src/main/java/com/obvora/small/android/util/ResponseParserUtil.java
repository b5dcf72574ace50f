/*
 * Turns JSON text into objects with Gson and returns fallback values instead of throwing when
 * parsing fails.
 */
package com.obvora.small.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * json解析
 */
public class ResponseParserUtil {

    /**
     * json转对象
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        try {
            // Gson returns null without throwing for null or empty input, so that case returns
            // null rather than the fallback below.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // After a parse error, this falls back to a fresh instance from the no-argument
            // constructor, or to null when that constructor cannot be used.
            return clazz.newInstance();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * json转对象列表
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        try {
            // Each element is read as a JsonObject and then mapped to clazz, so an element that is
            // not an object fails the whole call. A non-array, null or empty input fails too, and
            // every failure returns an empty list.
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> jsonObjectList = new Gson().fromJson(json, type);
            ArrayList<T> arrayList = new ArrayList<>();
            for (JsonObject jsonObject : jsonObjectList) {
                arrayList.add(new Gson().fromJson(jsonObject, clazz));
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

}
