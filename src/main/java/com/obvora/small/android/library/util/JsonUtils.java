package com.obvora.small.android.library.util;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.List;

public class JsonUtils {
    /**
     * json 转对象
     *
     * @param str json字符串
     * @param tClass 转换对象
     * @param <T> 目标类型
     * @return 转换对象
     * @throws IOException
     */
    public static <T> T parse(String str, Class<T> tClass) throws IOException {
        // Null or empty text, or a null class, returns null without calling fastjson.
        if (str == null || "".equals(str) || tClass == null) return null;
        T vo = JSON.parseObject(str, tClass);
        return vo;
    }

    /**
     * json 转对象数组
     *
     * @param str json字符串
     * @param tClass 转换对象
     * @param <T> 目标类型
     * @return 转换对象
     * @throws IOException
     */
    public static <T> List<T> parseArray(String str, Class<T> tClass) throws IOException {
        // Null or empty text, or a null class, returns null rather than an empty list.
        if (str == null || "".equals(str) || tClass == null) return null;
        List<T> vo = JSON.parseArray(str, tClass);
        return vo;
    }

    /**
     * 对象转json字符串
     *
     * @param vo 对象
     * @return json字符串
     * @throws IOException
     */
    public static String generate(Object vo) throws IOException {
        // A null object returns null, not the text "null".
        if (vo == null) return null;
        String jsonStr = JSON.toJSONString(vo);
        return jsonStr;
    }
}
