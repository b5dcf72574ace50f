/*
 * Holds values shared across the app as public static fields: a host string, an alias type tag and
 * an array of remote image addresses.
 */
package com.obvora.small.android.common;

/**
 * 全局常量类
 */
public class Constants {

    /**
     * Starts empty and is neither final nor guarded, so any code can reassign it at run time, and
     * readers see whatever value was written last.
     */
    public static String Host = "";

    public static final String ALIAS_TYPE = "XQX";
    /**
     * Five remote image address strings, at indexes 0 to 4, in a public mutable array; callers can
     * replace single elements or the whole array.
     */
    public static String[] names = new String[]{"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547198600&di=33baaa8286f619fa0a42d06f96be174b&imgtype=jpg&er=1&src=http%3A%2F%2Fpic21.nipic.com%2F20120518%2F9079390_121503598159_2.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546603882013&di=e56824ecfaa68232359ab69263a5bfc9&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fdc2bffb262eab801646348ebacaa899f7786670f3c1fb-ZSyM5d_fw658",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546603882013&di=be31d814c625b98b893f18f0aad9a75e&imgtype=0&src=http%3A%2F%2Fimg18.3lian.com%2Fd%2Ffile%2F201709%2F21%2Ff498e01633b5b704ebfe0385f52bad20.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546603882013&di=dfdbba059c98bb46ec143c04e1bc865e&imgtype=0&src=http%3A%2F%2Fimg18.3lian.com%2Fd%2Ffile%2F201709%2F21%2F59e94ba7e662f397788f7d101fad511c.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546603882012&di=39bc6671dfdfef5386ee380bfa0c0b21&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fa09289289df694cd6157f997ffa017cc44d4ca9e288fb-OehMYA_fw658"};
}
