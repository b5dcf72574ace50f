package com.lib.common.permmison;

import android.content.Intent;

/**
 * 运行时权限回调事件适配
 */
public abstract class PerCompatCallbackAdpt implements PermissionCompatCallback{
    /**
     * 权限被拒绝
     * @param REQUEST_CODE
     */
    public void refuse(int REQUEST_CODE){}
    /**
     * 权限允许
     * @param REQUEST_CODE
     */
    public void ok(int REQUEST_CODE){}

    /**
     * 去设置
     * @param REQUEST_CODE
     */
    public void goSettings(int REQUEST_CODE){}

    /**
     * 用户去到了设置界面，这里抛出去一个回调接口来回执
     * @param intent
     */
    public void onActivityResult(Intent intent){}
}
