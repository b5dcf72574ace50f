/*
 * Handles the single-photo viewer's actions: setting a photo as the album cover and deleting it.
 * Both build their request from the photo's id, post it through HttpLoader, and report a success
 * flag to the attached view. A failed delete also shows the error's message as a toast when there
 * is one, and both delete outcomes return the caller's position.
 */
package com.obvora.small.android.ui.photo.logic;

import android.text.TextUtils;

import com.obvora.small.android.data.bean.album.Photo;
import com.obvora.small.android.data.req.album.PhotoDelReq;
import com.obvora.small.android.data.req.album.PhotoSetCoverReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class PhotoViewPresenter extends AbsBasePresenter<IPhotoViewContact.IPhotoViewView> implements IPhotoViewContact.IPhotoViewPresenter {
    @Override
    public void setCover(Photo photo) {
        // photo must be non-null, because getId() is called before any request is sent.
        PhotoSetCoverReq req = new PhotoSetCoverReq(photo.getId());
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    getView().setCoverCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().setCoverCallback(true);
                }
            }
        });
    }

    @Override
    public void delete(Photo photo, int position) {
        PhotoDelReq req = new PhotoDelReq(photo.getId());
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                // The toast appears only for a non-empty message, and it runs before the view
                // check, so it still shows when no view is attached.
                if (err != null && !TextUtils.isEmpty(err.getMessage())) {
                    ToastUtils.show(err.getMessage());
                }
                if (getView() != null) {
                    // position is returned unchanged, so the view can tell which page the failed
                    // delete concerned.
                    getView().deleteCallback(false, position);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().deleteCallback(true, position);
                }
            }
        });
    }
}
