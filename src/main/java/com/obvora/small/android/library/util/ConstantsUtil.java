/*
 * Process-wide static fields that screens read and write to pass picture addresses and shop values
 * to each other. Every value lives until the process ends, and any screen can overwrite it, so a
 * reader gets whichever write came last.
 */
package com.obvora.small.android.library.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间共享的常量和状态
 */
public class ConstantsUtil {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** 店铺图片上传结果：imgOne、imgTwo、imgThree、storeBackgroundPicture 对应的图片地址 */
    public static Map<String, String> pictureMap = new HashMap<>();
    /** 店铺轮播图：image1 到 image5 */
    public static Map<String, String> ShoppictureMap = new HashMap<>();
    /** 选中的商品图标地址 */
    public static String chosedTypeProduct = "";
    /** 当前返现比例 */
    public static String ratioString = "";
    /** 店铺名、店铺 logo、收款码 */
    public static String nameShow = "";
    public static String photoPic = "";
    public static String payCode = "";
    public static int scanAndJumpTime = 0;
}
