/*
 * Declares the MVP pair for the feedback screen: the presenter uploads an image and submits
 * feedback, and reports each result back through the matching view callback.
 */
package com.obvora.small.android.ui.feedback.logic;

import android.content.Context;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface ISuggestContract {

    // view protocol
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void uploadAvatarCallback(String filePath);
        void updateSuggestCallback();
    }

    // presenter protocol
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void uploadAvatar(String avatarPath, Context context);
        void updateSuggest(String suggestType,String suggestContent,String avatarPath, String  phoneNum);
    }

}
