/*
 * Holds carousel and background picture strings plus a list of ProductBean entries, and
 * ProductBean also implements Serializable.
 */
package com.obvora.small.android.model.beans.activities;

import java.io.Serializable;
import java.util.List;

public class MerchantFrontBean implements Serializable {

    public String carouselFigure;
    public String storeBackgroundPicture;
    public List<ProductBean> recordMpList;

}
