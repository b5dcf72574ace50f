/*
 * Shows the installed version name and drives the update flow for this screen. A click on the
 * update row hands off to UpdateTools.tryUpdate, and results that come back through
 * checkUpdateCallback compare the installed version code with the server's. The dialog's update
 * button asks the presenter to download the file. The presenter's progress and completion
 * callbacks then drive that same dialog, so commonProgressDialog must already exist from
 * showUpdateDialog before any download callback arrives.
 */
package com.obvora.small.android.ui.about;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.UpdateBean;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.widget.CommonProgressDialog;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.device.PackageUtils;

import ent.oneweone.cn.update.InstallUtil;
import ent.oneweone.cn.update.UpdateTools;

import java.io.File;

@Presenter(AboutPresenter.class)
public class AboutActivity extends BaseLuckActivity<IAboutContact.IAboutPresenter> implements IAboutContact.IAboutView {

    @BindView(R.id.activity_about_version)
    TextView version;
    int i = 0;
    CommonProgressDialog commonProgressDialog;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_about;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.about_title);
        // The label is a fixed prefix plus the version name, which is read from the package each
        // time this runs.
        version.setText("当前版本：" + PackageUtils.getVersionName(this));
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void checkUpdateCallback(UpdateBean updateBean) {
        // A null bean is ignored without showing anything.
        if (updateBean == null) {
            return;
        }
        // Equal codes count as up to date. For example, installed 12 and server 12 gives the
        // toast, while installed 12 and server 13 opens the dialog.
        if (PackageUtils.getVersionCode(this) >= updateBean.getVersion_code()) {
            ToastUtils.show(" 您已是最新版本");
        } else {
            showUpdateDialog(updateBean);
        }
    }

    @Override
    public void downLoadProgress(long downed, long total) {
        // Both counts are narrowed to int before they reach the dialog.
        commonProgressDialog.setProgress((int) downed, (int) total);
    }

    @Override
    public void downLoadCompleted(boolean status, String filePath) {
        if (status) {
            ToastUtils.show("apk下载完毕");
            // The path is used only on success; on failure this argument carries a message
            // instead.
            InstallUtil.installApk(new File(filePath), this);
        } else {
            ToastUtils.show("apk下载出错");
        }
        // This runs in both branches, so the dialog is closed whether the download succeeded or
        // failed.
        commonProgressDialog.getDialog().dismiss();
    }

    @OnClick(R.id.activity_about_version_update)
    void checkUpdate() {
        UpdateTools.tryUpdate(mContext, true);
    }


    private void showUpdateDialog(final UpdateBean updateBean) {
        commonProgressDialog = CommonProgressDialog.create(this);
        commonProgressDialog.setMessage(updateBean.getDesc());
        commonProgressDialog.setTitle("发现新版本");
        // A forced update offers no way to postpone
        if (updateBean.getForce() != 1) {
            commonProgressDialog.setLeftButton("下次再说", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View v, int position) {
                    commonProgressDialog.getDialog().dismiss();
                }
            });
        }

        commonProgressDialog.setRightButton("立即更新", new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View v, int position) {
                // The bean's filename is used as the download address.
                getPresenter().downLoad(AboutActivity.this, updateBean.getFilename());
            }
        });
        commonProgressDialog.show(this);
    }
}
