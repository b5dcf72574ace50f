/*
 * An activity that only runs the base creation step and sets no content view of its own.
 */
package com.obvora.small.android.controller.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class ReadingPicturesH extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
