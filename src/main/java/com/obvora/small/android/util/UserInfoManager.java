/*
 * Persists the logged-in user's state in key-value preferences: the user type, user info and shop
 * info as JSON strings, and the login token. saveToken and cleanToken also add or remove a push
 * alias derived from the token, but only when the push library already holds a device token. The
 * verification helpers each reload the shop record through getShopInfo and map its verify_status
 * string to a boolean. A missing shop or empty status falls into each helper's default case.
 */
package com.obvora.small.android.util;

import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.obvora.small.android.common.Constants;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.data.bean.user.UserInfoBean;
import com.lib.utils.json.JsonUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 用户信息管理类
 */
public class UserInfoManager {

    /**
     * Source-only annotation restricting the int passed to saveUserType to the two constants
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UserInfoManager.UserType.USER_TYPE_BUSINESS,
        UserInfoManager.UserType.USER_TYPE_PAYEE})
    public @interface UserType {
        int USER_TYPE_BUSINESS = 1;
        int USER_TYPE_PAYEE = 2;
    }

    public static void saveUserType(@UserType int type) {
        PreferencesUtils.getInstance().putInt("user_type", type);
    }

    public static boolean isShopUser() {
        // When no type has been saved, the default makes the user count as a shop user.
        return PreferencesUtils.getInstance().getInt("user_type", UserType.USER_TYPE_BUSINESS) == UserType.USER_TYPE_BUSINESS;
    }

    public static void saveUserInfo(UserInfoBean userInfoBean) {

        if (userInfoBean == null) return;

        // getUserInfo reads this back with a JSON parser, so the round trip relies on the bean's
        // toString producing JSON.
        PreferencesUtils.getInstance()
            .putString("user_info", userInfoBean.toString());
    }

    public static UserInfoBean getUserInfo() {

        String userInfoStr =
            PreferencesUtils.getInstance().getString("user_info", "");

        if (!TextUtils.isEmpty(userInfoStr)) {
            return JsonUtils.parser(UserInfoBean.class, userInfoStr);
        }

        return null;
    }

    public static void saveShopInfo(String shopInfo) {

        PreferencesUtils.getInstance()
            .putString("shop_info", shopInfo);
    }

    public static void saveShopInfo(Shop shopBean) {

		// Both overloads write the shop_info key, so the last write wins; getShopInfo parses it
		// back through ResponseParserUtil.
		String shopInfo = new Gson().toJson(shopBean);
        PreferencesUtils.getInstance()
            .putString("shop_info", shopInfo);
    }

    public static Shop getShopInfo() {

        String shopInfoStr =
            PreferencesUtils.getInstance().getString("shop_info", "");

        // The empty check also covers the value written by cleanUserInfo, so after clearing this
        // returns null.
        if (!TextUtils.isEmpty(shopInfoStr)) {
			return ResponseParserUtil.jsonToObject(shopInfoStr, Shop.class);
        }
        return null;
    }

    /**
     * 保存token
     * @param token token
     */
    public static void saveToken(String token) {

        // An empty token is ignored, so it neither replaces a stored token nor touches the push
        // alias.
        if(TextUtils.isEmpty(token)) return;

        if (!TextUtils.isEmpty(MessageSharedPrefs.getInstance(Utils.getApp()).getDeviceToken())) {
            PushAgent pushAgent = PushAgent.getInstance(Utils.getApp());
            //如果已经注册过 直接添加别名即可
            String alias = EncryptUtils.encryptMD5ToString(token).toLowerCase();
            Log.e("MyApp", "===================upush register alias");
            pushAgent.addAlias(alias, Constants.ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean success, String message) {
                }
            });
        }

        PreferencesUtils.getInstance().putString("token", token);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return PreferencesUtils.getInstance().getString("token", "");
    }

    /**
     * 清除token
     */
    public static void cleanToken(){

        if (!TextUtils.isEmpty(MessageSharedPrefs.getInstance(Utils.getApp()).getDeviceToken())) {
            PushAgent pushAgent = PushAgent.getInstance(Utils.getApp());
            //删除别名
            String alias = EncryptUtils.encryptMD5ToString(getToken()).toLowerCase();
            Log.e("MyApp", "===================upush unregister alias");
            pushAgent.deleteAlias(alias, Constants.ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
        }

        PreferencesUtils.getInstance().putString("token", "");
    }

    /**
     * 清除用户信息
     */
    public static void cleanUserInfo(){
        PreferencesUtils.getInstance().putString("user_info", "");
        PreferencesUtils.getInstance().putString("shop_info", "");
    }

    /**
     * 当前用户认证状态可用信息是否可以编辑(特殊状态下不可修改并提交)
     */
    public static boolean verifyEditable() {

        Shop shopInfo = getShopInfo();

        // No shop record or an empty status means editable. Statuses 1, 2, 4 and 5 lock editing,
        // which is the in-progress set of isVerifyIng plus status 2.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getVerify_status())) {
            return true;
        }

        switch (shopInfo.getVerify_status()) {
            case "1":
            case "4":
            case "5":
            case "2":
                return false;
            default:
                return true;
        }
    }

    /**
     * 当前用户是否审核通过
     */
    public static boolean isVerifySuccessed(){

        Shop shopInfo = getShopInfo();

        // True only for status 2; verifySuccess below applies the same rule.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getVerify_status())) {
            return false;
        }

        switch (shopInfo.getVerify_status()) {
            case "2":
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前用户风控审核是否正在进行
     */
    public static boolean isVerifyIng(){

        Shop shopInfo = getShopInfo();

        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getVerify_status())) {
            return false;
        }

        switch (shopInfo.getVerify_status()) {
            case "1":
            case "4":
            case "5":
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前用户风控状态是否 审核成功
     */
    public static boolean verifySuccess(){
        Shop shopInfo = getShopInfo();

        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getVerify_status())) {
            return false;
        }

        switch (shopInfo.getVerify_status()) {
            case "2":
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前用户风控状态是否 审核失败
     */
    public static boolean verifyFail(){

        Shop shopInfo = getShopInfo();

        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getVerify_status())) {
            return false;
        }

        // Status 3 is the only value counted as failed; every other value, including unknown ones,
        // returns false.
        switch (shopInfo.getVerify_status()) {
            case "3":
                return true;
            default:
                return false;
        }
    }

    /**
     * 当前用户是否是新用户
     */
    public static boolean isNewUser(){
        Shop shopInfo = getShopInfo();

        // Without a shop record or status the user counts as new; otherwise only a new_user value
        // of "1" does.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getVerify_status())) {
            return true;
        }

        return "1".equals(shopInfo.getNew_user());
    }
}
