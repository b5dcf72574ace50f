package com.obvora.small.android.model.beans.activities;

public class NewsBean {

    /**
     * content : 内容
     * file : 图片
     * title : 标题
     */

    public String content;
    /**
     * Fields default to null when the data leaves them out.
     */
    public String file;
    public String title;
}
