/*
 * Opens a three-level province, city and county picker, fed from the bundled asset JSON that Gson
 * parses into Province objects.
 */
package com.lib.pickview.org.jaaksi.pickerview.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.pickview.org.jaaksi.pickerview.data.Province;
import com.lib.pickview.org.jaaksi.pickerview.picker.OptionPicker;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择: the areas come from the asset file province.json
 * ([{"name","code","city":[{"name","code","area":[{"name","code"}]}]}]); without it the picker is empty.
 */
public class AreasPickerTools {

    public static OptionPicker showAreas(Context context, OptionPicker.OnOptionSelectListener listener) {
        OptionPicker picker = new OptionPicker(context, 3, listener);
        picker.setData(loadProvinces(context));
        picker.show();
        return picker;
    }

    static List<Province> loadProvinces(Context context) {
        // Any failure, such as a missing asset or malformed JSON, yields an empty list, and
        // try-with-resources closes the reader on both paths. An empty file parses to null, which
        // setData replaces with an empty list.
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
