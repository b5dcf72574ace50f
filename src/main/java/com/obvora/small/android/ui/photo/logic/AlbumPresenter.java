/*
 * Sends album requests for listing, deleting, adding, reordering and renaming through the shared
 * HttpLoader, and reports each outcome to the attached IAlbumView. Every method returns at once,
 * and the result arrives later in a SimpleHttpCallback. Each view call is guarded by a getView()
 * check, so a view that detached before the reply receives nothing. The change operations report a
 * success flag, and delete also hands back the caller's position. The list request reports only on
 * success.
 */
package com.obvora.small.android.ui.photo.logic;

import com.obvora.small.android.data.bean.album.Album;
import com.obvora.small.android.data.req.album.AlbumAddReq;
import com.obvora.small.android.data.req.album.AlbumDeleReq;
import com.obvora.small.android.data.req.album.AlbumModifyReq;
import com.obvora.small.android.data.req.album.AlbumReq;
import com.obvora.small.android.data.req.album.AlbumSortReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

import java.util.ArrayList;

public class AlbumPresenter extends AbsBasePresenter<IAlbumContact.IAlbumView> implements IAlbumContact.IAlbumPresenter {
    @Override
    public void requestList() {
        AlbumReq req = new AlbumReq();
        // The request goes out with no parameters.
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                // Only the base error handling runs here; the view gets no requestListCallback, so
                // a screen waiting for the list hears nothing on failure.
                super.onError(code, err);
            }

            @Override
            public void onSuccess(String response) {
                // The response is parsed as a JSON array of Album before the view check, so
                // parsing happens even when no view is attached.
                ArrayList<Album> albums = ResponseParserUtil.jsonToArrayList(response, Album.class);
                if (getView() != null) {
                    getView().requestListCallback(albums);
                }
            }
        });
    }

    @Override
    public void deleteAlbum(String id, String isDeleteAll, int position) {
        // isDeleteAll is forwarded as given; the presenter does not check its value.
        AlbumDeleReq req = new AlbumDeleReq(id, isDeleteAll);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    // position is not sent to the server; it is captured from the call and
                    // returned unchanged, so the view can update the row it asked to delete.
                    getView().deleteAlbumCallback(false,position);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().deleteAlbumCallback(true,position);
                }
            }
        });
    }

    @Override
    public void addAlbum(String name) {
        // The name is sent as given, with no empty or duplicate check at this level.
        AlbumAddReq req = new AlbumAddReq(name);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    getView().addAlbumCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().addAlbumCallback(true);
                }
            }
        });
    }

    @Override
    public void albumSort(int fromPosition, int toPosition) {
        // Both positions go to the server unchanged; the view reorders its own list and uses the
        // flag to confirm the result.
        AlbumSortReq req = new AlbumSortReq(fromPosition,toPosition);

        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    getView().albumSortCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().albumSortCallback(true);
                }
            }
        });
    }

    @Override
    public void modifyName(String id, String name) {
        // The id and the new name are sent as given; the callback reports only success or failure,
        // not the stored name.
        AlbumModifyReq req = new AlbumModifyReq(id,name);
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable err) {
                super.onError(code, err);
                if (getView() != null) {
                    getView().modifyCallback(false);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().modifyCallback(true);
                }
            }
        });
    }
}
