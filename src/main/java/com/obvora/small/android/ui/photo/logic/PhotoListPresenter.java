/*
 * Handles the photo list of one album: a paged fetch, moving photos to an album, deleting and
 * adding a photo. Each operation posts one request through the shared HttpLoader and, when the
 * reply arrives, notifies the IPhotoView only if it is still attached. Unlike the album list, a
 * failed fetch is reported as a null list, so the view learns of the failure.
 */
package com.obvora.small.android.ui.photo.logic;

import com.google.gson.Gson;
import com.obvora.small.android.data.bean.album.PhotoList;
import com.obvora.small.android.data.req.album.PhotoAddReq;
import com.obvora.small.android.data.req.album.PhotoDelReq;
import com.obvora.small.android.data.req.album.PhotoListReq;
import com.obvora.small.android.data.req.album.PhotoMoveReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class PhotoListPresenter extends AbsBasePresenter<IPhotoListContact.IPhotoView> implements IPhotoListContact.IPhotoPresenter {
    @Override
    public void requestList(String albumId, String page, String pageSize) {
        PhotoListReq req = new PhotoListReq(albumId, page, pageSize);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    // null signals failure, so requestListCallback must handle a null list.
                    getView().requestListCallback(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                // The response is parsed as a PhotoList wrapper, and only its getLists() result
                // reaches the view.
                PhotoList photolists = ResponseParserUtil.jsonToObject(response, PhotoList.class);
                if (getView() != null) {
                    getView().requestListCallback(photolists.getLists());
                }
            }
        });
    }

    @Override
    public void movePhoto(String albumId ,String photoIds) {
        // PhotoMoveReq takes the photo ids first and the album id second, the reverse of this
        // method's parameters.
        PhotoMoveReq req = new PhotoMoveReq(photoIds,albumId);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    getView().moveCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().moveCallback(true);
                }
            }
        });
    }

    @Override
    public void deletePhoto(String photoId) {
        PhotoDelReq req = new PhotoDelReq(photoId);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    // deletePhoto receives no position, so 0 is passed in both outcomes and the
                    // view cannot locate the row from this value.
                    getView().deletePhotoCallback(false,0);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().deletePhotoCallback(true,0);
                }
            }
        });
    }

    @Override
    public void addPhoto(String albumId, String pic) {
        String[] url = {pic};
        Gson gson = new Gson();
        // The request carries the album id and the single pic value exactly as given.
        PhotoAddReq req = new PhotoAddReq(albumId, pic);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    getView().addPhotoCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().addPhotoCallback(true);
                }
            }
        });
    }
}
