/*
 * Custom-layout dialog built only through its Builder, which also wires click listeners onto views
 * inside the inflated layout before build.
 */
package com.obvora.small.android.controller.activity.dialog;

import android.content.Context;
import android.view.View;

/**
 * 自定义布局的居中对话框（同 ProgressDialog），Builder 另可设置布局中按钮的点击
 */
public class CustomerDialog extends ProgressDialog {

    private CustomerDialog(Builder builder) {
        super(builder);
    }

    public static final class Builder extends ProgressDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * view(int) must run first so the layout exists; the id must be in that layout, or
         * findViewById returns null.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        @Override
        public CustomerDialog build() {
            return new CustomerDialog(this);
        }
    }
}
