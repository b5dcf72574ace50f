/*
 * Caps how many characters an EditText accepts, with a default cap of 16.
 */
package com.teltavel.login.widget;

import android.text.InputFilter;
import android.widget.EditText;

public class InputFilterUtil {
    public static final int INPUT_LENGTH_0 = 16;
    public static final int INPUT_LENGTH_1 = 18;

    /**
     * setFilters replaces every filter already on the field, so any earlier filter is dropped.
     */
    public static void inputFilter(EditText vm,int len){ vm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)}); }

    public static void inputFilter(EditText vm){
        inputFilter(vm,INPUT_LENGTH_0);
    }

}
