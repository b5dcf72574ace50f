/*
 * Shows a withdrawal-progress screen whose title is set through the base navigation. Its one
 * action is the finish button, which reports RESULT_OK to the launching screen and closes this
 * one.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.lib.baseui.ui.activity.BaseActivity;

public class ExtractProgressActivity extends BaseActivity {

    @BindView(R.id.change_extract_progress_finish_btn)
    Button mChangeExtractProgressFinishBtn;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_change_extract_progress;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(ExtractProgressActivity.this, "提现进度");
    }

    @Override
    public void onClickDispatch(View view) {
    }

    /**
     * Clicks reach this method through the generated ExtractProgressActivity_ViewBinding, not
     * through onClickDispatch.
     */
    @OnClick({R.id.change_extract_progress_finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_extract_progress_finish_btn:
                // The result is set before finish so that the caller receives RESULT_OK in
                // onActivityResult instead of the default cancelled result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
