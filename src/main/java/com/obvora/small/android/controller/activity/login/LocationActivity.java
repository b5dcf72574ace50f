package com.obvora.small.android.controller.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.library.util.LocationUtil;
import com.obvora.small.android.util.ToastUtils;

/**
 * 定位：经纬度取自调用方传入的 "latitude"/"longitude"，没有时取当前定位；确认后以结果码 4 返回
 * "locationLatitude"、"locationLongitude" 和 "address"
 */
public class LocationActivity extends FragmentActivity {
    private static final int LOCATION_RESULT = 4;
    private EditText latitudeET, longitudeET, addressET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, 0, pad, pad);
        TextView title = new TextView(this);
        title.setText("‹  定位");
        title.setPadding(0, pad, 0, pad);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        String lat = getIntent().getStringExtra("latitude");
        String lng = getIntent().getStringExtra("longitude");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            lat = String.valueOf(LocationUtil.latitude);
            lng = String.valueOf(LocationUtil.longitude);
        }
        latitudeET = field(root, "纬度", lat);
        longitudeET = field(root, "经度", lng);
        addressET = field(root, "地址", "");
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(sure);
        setContentView(root);
    }

    private EditText field(LinearLayout root, String hint, String value) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setText(value);
        if (!"地址".equals(hint)) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        root.addView(et);
        return et;
    }

    private void submit() {
        try {
            double lat = Double.parseDouble(latitudeET.getText().toString().trim());
            double lng = Double.parseDouble(longitudeET.getText().toString().trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            ToastUtils.makeText("请输入正确的经纬度");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("locationLatitude", latitudeET.getText().toString().trim());
        intent.putExtra("locationLongitude", longitudeET.getText().toString().trim());
        intent.putExtra("address", addressET.getText().toString().trim());
        setResult(LOCATION_RESULT, intent);
        finish();
    }
}
