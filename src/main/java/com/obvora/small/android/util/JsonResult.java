package com.obvora.small.android.util;

/**
 * 接口返回的通用结构 {success, errorMsg, value}，用于校验返回内容能否解析
 */
public class JsonResult {
    public int success;
    public String errorMsg;
    public Object value;
}
