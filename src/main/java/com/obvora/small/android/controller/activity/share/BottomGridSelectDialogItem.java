/*
 * Plain holder for one share-grid cell; icon stays 0 and text stays null until their setters are
 * called.
 */
package com.obvora.small.android.controller.activity.share;

/**
 * 分享宫格中的一项：图标与文字
 */
public class BottomGridSelectDialogItem {
    private int icon;
    private String text;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
