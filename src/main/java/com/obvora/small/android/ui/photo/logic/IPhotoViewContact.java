/*
 * Pairs the single-photo viewer with its presenter. setCover reports on setCoverCallback, and
 * delete reports on deleteCallback along with the position the caller passed in.
 */
package com.obvora.small.android.ui.photo.logic;

import com.obvora.small.android.data.bean.album.Photo;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IPhotoViewContact {
    interface IPhotoViewView extends IBaseMvpContract.IBaseMvpView<IPhotoViewPresenter> {
        void setCoverCallback(boolean isSuccess);

        void deleteCallback(boolean isSuccess, int position);
    }

    interface IPhotoViewPresenter extends IBaseMvpContract.IBaseMvpPresenter<IPhotoViewView> {
        void setCover(Photo photo);

        void delete(Photo photo, int position);
    }
}
