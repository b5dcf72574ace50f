// Stand-in for youth Banner 1.x's BannerConfig.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0, CIRCLE_INDICATOR = 1;
}
