/*
 * Holds home page cover data: a status block of success code, date, tag and error message around a
 * nested ValueBean with a carousel figure string and a store background picture string. Each field
 * has a plain getter and setter with no validation.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;

/**
 * @Description: 首页数据详情列表，展示轮播图及商家封面图
 */
public class QueryCoverBean implements Serializable {

    /**
     * A numeric status that is 0 until set; no boolean conversion happens here.
     */
    private int success;
    private String currentDate;
    private long tag;
    /**
     * Null until set, so check getValue before calling the picture getters.
     */
    private ValueBean value;
    private String errorMsg;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * A static nested type whose two strings stay null until their setters run.
     */
    public static class ValueBean {

        private String carousel_figure;
        private String store_background_picture;

        public String getStore_background_picture() {
            return store_background_picture;
        }

        public void setStore_background_picture(String store_background_picture) {
            this.store_background_picture = store_background_picture;
        }

        public String getCarousel_figure() {
            return carousel_figure;
        }

        public void setCarousel_figure(String carousel_figure) {
            this.carousel_figure = carousel_figure;
        }
    }
}
