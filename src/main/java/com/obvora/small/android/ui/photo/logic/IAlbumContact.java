/*
 * Pairs the album screen's view and presenter. Each presenter method starts a request whose result
 * comes back on the matching view callback: requestList on requestListCallback, deleteAlbum on
 * deleteAlbumCallback, and addAlbum, albumSort and modifyName on their boolean callbacks.
 */
package com.obvora.small.android.ui.photo.logic;

import com.obvora.small.android.data.bean.album.Album;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.List;

public interface IAlbumContact {
    interface IAlbumView extends IBaseMvpContract.IBaseMvpView<IAlbumPresenter> {
        void requestListCallback(List<Album> albums);
        /**
         * position is the value the view passed to deleteAlbum, returned unchanged.
         */
        void deleteAlbumCallback(boolean isSuccess,int position);
        void addAlbumCallback(boolean isSuccess);
        void albumSortCallback(boolean isSuccess);
        void modifyCallback(boolean isSuccess);
    }

    interface IAlbumPresenter extends IBaseMvpContract.IBaseMvpPresenter<IAlbumView> {
        void requestList();
        /**
         * AlbumPresenter sends isDeleteAll ("0" or "1") to AlbumDeleReq as is_delete_all.
         */
        void deleteAlbum(String id, String isDeleteAll, int position);
        void addAlbum(String name);
        void albumSort(int fromPosition, int toPosition);
        void modifyName(String id, String name);
    }
}
