/*
 * Pairs the photo list view with its presenter for paged fetching, deleting, adding and moving
 * photos. In PhotoListPresenter, a failed fetch delivers null to requestListCallback, and
 * deletePhotoCallback always receives position 0.
 */
package com.obvora.small.android.ui.photo.logic;

import com.obvora.small.android.data.bean.album.Photo;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.List;

/**
 * Contract for the photo list of one album.
 */
public interface IPhotoListContact {
    interface IPhotoView extends IBaseMvpContract.IBaseMvpView<IPhotoPresenter> {
        void requestListCallback(List<Photo> photos);
        void deletePhotoCallback(boolean isSuccess,int poition);
        void addPhotoCallback(boolean isSuccess);
        void moveCallback(boolean isSuccess);
    }

    interface IPhotoPresenter extends IBaseMvpContract.IBaseMvpPresenter<IPhotoView> {
        /**
         * page and pageSize are strings and go straight into PhotoListReq.
         */
        void requestList(String albumId, String page, String pageSize);
        void deletePhoto(String photoId);
        void addPhoto(String albumId, String pic);
        void movePhoto(String albumId ,String photoIds);
    }
}
