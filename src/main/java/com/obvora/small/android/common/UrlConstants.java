/*
 * Keeps the base address for the server interface in a private constant.
 */
package com.obvora.small.android.common;

/**
 *公共接口
 */
public class UrlConstants {
    private final static String URL_BASE = "http://api.host.example/";
}
