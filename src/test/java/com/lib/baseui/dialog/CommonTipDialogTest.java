package com.lib.baseui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonTipDialogTest {

    @Test
    public void eachButtonReachesItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        BaseDialog.OnDialogClickListener listener = new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View rootView, int buttonIndex) {
                clicks.add(((TextView) rootView.findViewById(R.id.message_tv)).getText() + "/" + buttonIndex);
            }
        };
        CommonDialog dialog = CommonTipDialog.create(activity).setTitle("提示").setMessage("删除相册？")
                .setLeftButton("取消", listener).setRightButton("确定", listener).show(activity);
        ShadowLooper.idleMainLooper();

        View root = dialog.getDialog().getRootView();
        assertEquals("提示", ((TextView) root.findViewById(R.id.title_tv)).getText().toString());
        root.findViewById(R.id.left_btn).performClick();
        root.findViewById(R.id.right_btn).performClick();
        assertEquals(Arrays.asList("删除相册？/0", "删除相册？/1"), clicks);
    }
}
