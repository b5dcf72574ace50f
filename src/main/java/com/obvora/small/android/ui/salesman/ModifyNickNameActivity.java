/*
 * Lets the user edit a nickname that arrives in the "nickName" intent extra. The title bar's back
 * button closes the screen without sending anything. The save button posts the non-empty text on
 * the default EventBus as command 122 and closes. The edit field is bound with ButterKnife.
 * initView depends on the value that init read.
 */
package com.obvora.small.android.ui.salesman;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.common.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends BaseLuckActivity {
    @BindView(R.id.activity_input_edit)
    EditText editText;
    /**
     * Null when the intent carries no "nickName" extra; initView then leaves the field empty.
     */
    String nickName;

    @Override
    public void init() {
        nickName = getIntent().getStringExtra("nickName");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Guards against both a null and an empty name.
        if (!TextUtils.isEmpty(nickName)) {
            editText.setText(nickName);
            // Puts the cursor after the last character so the user can edit from the end.
            editText.setSelection(nickName.length());
        }
    }

    @Override
    public void setViewsValue() {
        // Uses a custom title layout whose back and save buttons are wired here instead of in
        // onClickDispatch.
        setupNavigationView(R.layout.view_input_title, true)
                .initBaseNavigation(this)
                .setOnClickListener(R.id.view_input_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnClickListener(R.id.view_input_title_save, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveNickName();
                    }
                });
    }

    @Override
    public void onClickDispatch(View v) {

    }

    private void saveNickName() {
        String _nickName = editText.getText().toString();
        // Empty input only shows a toast; the screen stays open and nothing is posted.
        if (TextUtils.isEmpty(_nickName)) {
            showToast("请输入昵称", true);
        } else {
            // Subscribers recognise the new name by command 122 and read it from data.
            EventBusUtils.Events<String> e = new EventBusUtils.Events<>(122);
            e.data = _nickName;
            EventBus.getDefault().post(e);
            // Closes only after the event is posted, so a listener receives the name before the
            // user returns.
            finish();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_input;
    }
}
