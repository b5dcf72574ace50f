/*
 * A mutable holder of one int, so every holder of the same object sees the change made by
 * setPosition.
 */
package com.obvora.small.android.view.ui.view;

/**
 * 单选列表当前选中的位置，-1 表示未选
 */
public class ChoicePosition {
    private int position;

    public ChoicePosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
