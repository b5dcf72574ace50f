/*
 * Holds merchant display data: logo, pay QR code, background and carousel pictures, name, two
 * counts and two ratio strings.
 */
package com.obvora.small.android.model.beans.activities;

public class MerchantItem {

    public String storeLogo;
    public String payQRCode;
    public String storeBackgroundPicture;
    public String name;
    public String mFollowedCount;
    public String mLikeslCount;
    public String carouselFigure;
    public String ratio;
    public String integral_ratio;


}
