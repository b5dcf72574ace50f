/*
 * Entry screen that decides where the app goes next. initView asks for camera, phone-state,
 * coarse-location and storage permissions. Whatever the user answers, the header is hidden and the
 * server's app version record is fetched. If the server reports a newer version with a download
 * link, an update dialog is shown and navigation waits for a button; otherwise actIntent runs at
 * once. actIntent opens LoginActivity or MainActivity depending on the stored token and phone
 * number, starts WebSocketService when needed, and finishes this activity.
 */
package com.obvora.small.android.controller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.pager.CommonAlertDialog2;
import com.obvora.small.android.library.util.Logger;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.PackageUtil;
import com.obvora.small.android.library.util.download.OkGoUtil;
import com.obvora.small.android.library.util.picture.FileUtils;
import com.obvora.small.android.model.beans.login.AppDataInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.network.WebSocketService;
import com.obvora.small.android.network.utils.ServiceUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.util.permission.PermissionListener;
import com.obvora.small.android.util.permission.PermissionUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity {
    /**
     * Kept so the dialogs and the version lookup inside callbacks can use the activity as their
     * context.
     */
    private Context context;
    @Override
    protected void initView() {
        context=this;
        applyPermission(); //检查权限

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_launch;
    }

    /**
     * activity跳转
     */
    private void actIntent(){
        // Both the token and the stored phone number must be non-empty to skip login;
        // ChangePasswordActivity clears the token to force the login branch.
        String token = MSharedPreferencesUtil.getSharedPreferences(BaseApplication.getContext(), "token", "JSESSIONID","");
        String phoneNumber=MSharedPreferencesUtil.getSharedPreferences(this,"LOGIN_CONFIG","LOGIN_FILE_NAME","");
        String loginStatus=MSharedPreferencesUtil.getSharedPreferences(this,"LOGIN_STATUS","LOGIN_STATUS_FILE","");

        if (StringUtil.isEmpty(token)||StringUtil.isEmpty(phoneNumber)) {

            startActivity(LoginActivity.newIntent(this));


        } else {
            // Passes page number 1 to MainActivity as an extra.
            startActivity(MainActivity.newIntent(this,1));

            //判断服务是否开启
            if(!ServiceUtils.isServiceRunning(this, "com.obvora.small.android.network.WebSocketService")) {
                //启动socket长连接服务
                Intent wsi = new Intent(this, WebSocketService.class);
                startService(wsi);
            }

        }
        // Finishing removes the launch screen from the back stack, so pressing back from login or
        // main does not return here.
        finish();
    }

    /**
     * Optional-update dialog that cannot be dismissed by back or by touching outside, so the user
     * must choose. "Update now" navigates first and then starts downloading the package from url
     * into the download directory; "not now" only navigates.
     */
    private void showUpdateInfo(String title, String message,String url) {
        final CommonAlertDialog2 dialog2 = new CommonAlertDialog2(context);
        dialog2.setMessage(message);
        dialog2.setTitle(title);
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setPositiveButton("立即更新", new CommonAlertDialog2.DialogOnClickListener() {

            @Override
            public void onClick(CommonAlertDialog2 dialog, View v) {
                dialog2.dismiss();
                actIntent(); //直接跳转
                new OkGoUtil(LaunchActivity.this).downLoad(url, FileUtils.getDownloadDir(),"小确幸商家端.apk");
            }
        });
        dialog2.setNegativeButton("暂不更新", new CommonAlertDialog2.DialogOnClickListener() {

            @Override
            public void onClick(CommonAlertDialog2 dialog, View v) {
                dialog2.dismiss();
                actIntent(); //直接跳转

            }
        });
        dialog2.show();

    }

    /**
     * Forced-update variant: the same dialog without a negative button, so the only way forward is
     * to accept, which navigates and starts the download.
     */
    private void showUpdateInfo1(String title, String message,String url) {
        final CommonAlertDialog2 dialog2 = new CommonAlertDialog2(context);
        dialog2.setMessage(message);
        dialog2.setTitle(title);
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setPositiveButton("立即更新", new CommonAlertDialog2.DialogOnClickListener() {

            @Override
            public void onClick(CommonAlertDialog2 dialog, View v) {
                dialog2.dismiss();
                actIntent(); //直接跳转
                new OkGoUtil(LaunchActivity.this).downLoad(url, FileUtils.getDownloadDir(),"小确幸商家端.apk");
            }
        });

        dialog2.show();

    }

    /**
     * Fetches the version record for the given client type and ends in either an update dialog or
     * a direct call to actIntent.
     */
    private void getAppDataInfo(String client_type){
        RequestService requestService = new RequestService(this);
        requestService.getAppVersionApi(client_type, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                AppDataInfo beans=gson.fromJson(response,AppDataInfo.class);
                if (beans.success==1){

                    if (beans.value!=null) {
                        if (!StringUtil.isEmpty(beans.value.version)) {

                            // Only a strictly newer server version prompts the user. For example,
                            // installed 1.2.10 against server 1.2.9 compares as 1, so startup goes
                            // straight on.
                            if (compareVersion(PackageUtil.getVersionName(context), beans.value.version) < 0) {
                                //版本不一致进行更新提示
                                if (!StringUtil.isEmpty(beans.value.download_url)) {
                                    // force_update "1" selects the dialog with no decline option
                                    // and passes content as is. The optional dialog falls back to
                                    // a generic message when content is empty.
                                    if (beans.value.force_update.equals("1")){
                                        showUpdateInfo1("发现新版本", beans.value.content,beans.value.download_url);
                                    }else {
                                        if (!StringUtil.isEmpty(beans.value.content)) {
                                            showUpdateInfo("发现新版本", beans.value.content, beans.value.download_url);
                                        } else {
                                            showUpdateInfo("发现新版本", "新版本更新", beans.value.download_url);
                                        }
                                    }
                                } else {
                                    actIntent();
                                }
                            } else {
                                actIntent();
                            }
                        } else {
                            actIntent();
                        }
                    } else {
                        actIntent();
                    }


                } else {
                    actIntent();
                }


            }

            @Override
            public void requestFailure(Call call, String msg) {
                // A failed request never blocks startup; it is logged and navigation proceeds.
                Logger.e("error", "获取网络数据失败");
                actIntent();

            }
        });
    }

    /**
     * Compares dotted versions part by part, using the leading digits of each part and treating
     * missing parts as 0, and returns -1, 0 or 1. For example, 1.2 against 1.2.0 gives 0. 1.10
     * against 1.9 gives 1, because 10 > 9 numerically rather than as text.
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? leadingNumber(a[i]) : 0;
            long y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Parses the digits at the start of s and stops at the first non-digit, so "3-beta" gives 3
     * and "" or "rc1" give 0.
     */
    private static long leadingNumber(String s) {
        long n = 0;
        for (int i = 0; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as unhandled without calling the superclass, so the activity's
        // default back handling is skipped while the launch screen is up.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 申请权限
     */
    private void applyPermission() {

        PermissionUtil PermissionUtil=new PermissionUtil(this);
        // All three callbacks do the same thing, so startup continues whether the permissions are
        // granted, denied or need a rationale.
        PermissionUtil.requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {

                        setHeaderShow(false);
                        getAppDataInfo("1");

                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        setHeaderShow(false);
                        getAppDataInfo("1");

                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {

                        setHeaderShow(false);
                        getAppDataInfo("1");
                    }
                });
    }

}
