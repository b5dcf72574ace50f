/*
 * Holds the default-images response: success code, error message and one value with a logo and a
 * background picture, both Strings, null when absent.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;

/**
 * 默认 logo 与背景图
 */
public class logoDefaultBean {
    private int success;
    private String errorMsg;
    private ValueBean value;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * Serializable, unlike the outer class.
     */
    public static class ValueBean implements Serializable {
        private String logo;
        private String background_picture;

        public String getLogo() {
            return logo;
        }

        public String getBackground_picture() {
            return background_picture;
        }
    }
}
