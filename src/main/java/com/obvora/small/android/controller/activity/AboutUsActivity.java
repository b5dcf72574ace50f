package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.PackageUtil;

/**
 * 关于我们：应用图标、名称和版本号
 */
public class AboutUsActivity extends FragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText("‹  关于我们");
        title.setPadding(pad, pad, pad, pad);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.icon);
        logo.setPadding(pad, pad * 2, pad, pad);
        root.addView(logo);
        TextView name = new TextView(this);
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        root.addView(name);
        TextView version = new TextView(this);
        version.setText("版本号：V" + PackageUtil.getVersionName(this));
        version.setPadding(pad, pad / 2, pad, pad);
        root.addView(version);
        setContentView(root);
    }
}
