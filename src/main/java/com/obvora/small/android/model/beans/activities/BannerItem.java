/*
 * Holds one banner URL string as a public field.
 */
package com.obvora.small.android.model.beans.activities;

public class BannerItem {

    public String bannerUrl;
}
