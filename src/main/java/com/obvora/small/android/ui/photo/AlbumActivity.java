/*
 * Shows a shop's albums in a two-column grid and lets the user add, rename, delete and reorder
 * them through AlbumPresenter. The whole list is reloaded after each change. The list handed to
 * the adapter starts with a blank Album at index 0 that serves as the add tile, so the positions
 * and sizes below count that slot. Edit mode and the edit label's dark colour are only available
 * once the list holds more than two entries. Tapping an album outside edit mode opens
 * PhotoListActivity with the album, the shop and the full list.
 */
package com.obvora.small.android.ui.photo;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.album.Album;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.photo.dialog.DelDialog;
import com.obvora.small.android.ui.photo.logic.AlbumPresenter;
import com.obvora.small.android.ui.photo.logic.IAlbumContact;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonInputDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Presenter(AlbumPresenter.class)
public class AlbumActivity extends BaseLuckActivity<IAlbumContact.IAlbumPresenter> implements IAlbumContact.IAlbumView, DelDialog.OnConfirmListener,
        AlbumAdapter.OnItemViewClickListener {

    @BindView(R.id.view_album_title_edit)
    TextView editTxt;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.activity_album_recycler)
    RecyclerView recyclerView;

    private AlbumAdapter adapter;

    DelDialog delDialog;

    Album delAlbum;
    int delPosition;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_album;
    }

    Shop shop;

    @Override
    public void init() {
        // The shop is only read here, to be passed on to PhotoListActivity.
        shop = (Shop) getIntent().getSerializableExtra("shop");
    }

    @Override
    public void initView() {

        initRecycler();

        // The whole list comes in one response, so only pull-to-refresh is enabled, and it
        // re-requests everything.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().requestList();
            }
        });
    }

    @Override
    public void setViewsValue() {

        // The loading dialog shown here is hidden at the end of requestListCallback.
        showLoadingDialog();
        getPresenter().requestList();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @OnClick(R.id.view_album_title_back_btn)
    void back() {
        finish();
    }

    @Override
    public void requestListCallback(List<Album> list) {

        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }

        // A null result becomes one blank Album. With the add slot inserted next, the adapter gets
        // two entries, which turns edit mode off below.
        if (null == list) {
            list = new ArrayList<>();
            list.add(new Album());

        }
        list.add(0, new Album());
        adapter.setAlbumList(list);
        // Two or fewer entries means at most one album came from the server. In that case edit
        // mode is forced off and its label is reset, even if the user had turned it on.
        if (null == adapter.getAlbumList() || adapter.getAlbumList().size() <=2){
            adapter.setEdit(false);
            editTxt.setText("编辑");
        }
        changeEdit();
        hideLoadingDialog();
    }

    @Override
    public void deleteAlbumCallback(boolean b, int i) {
        getPresenter().requestList();
    }

    @OnClick(R.id.view_album_title_edit)
    void editAlbum() {

        // This uses the same threshold as requestListCallback: with two or fewer entries, the
        // toggle does nothing.
        if (null == adapter.getAlbumList() || adapter.getAlbumList().size() <=2){
            return;
        }

        boolean isEdit = adapter.isEdit();
        if (isEdit) {
            adapter.setEdit(false);
            editTxt.setText("编辑");
        } else {
            adapter.setEdit(true);
            editTxt.setText("取消");
        }
    }

    @Override
    public void onConfirm(boolean withShop) {
        // Maps the DelDialog choice to the flag sent to deleteAlbum: "0" when the shop is included
        // and "1" when it is not. The confirm button in showDelDialog sends "0".
        String s = "0";
        if (!withShop) {
            s = "1";
        }
        getPresenter().deleteAlbum(delAlbum.getId(), s, delPosition);
    }

    @Override
    public void addAlbumCallback(boolean b) {
        // Each mutation callback ignores its success flag and reloads the list. Add and rename
        // also hide the loading dialog that their input dialogs showed.
        getPresenter().requestList();
        hideLoadingDialog();
    }

    @Override
    public void albumSortCallback(boolean b) {
        getPresenter().requestList();
    }

    @Override
    public void modifyCallback(boolean b) {
        getPresenter().requestList();
        hideLoadingDialog();
    }

    @Override
    public void onDeleteClick(int postion, Album data) {

        // These are stored for the confirm handlers, which read them when the user confirms, so
        // they must be set before the dialog opens.
        delAlbum = data;
        delPosition = postion;
        showDelDialog();
    }

    @Override
    public void onMoveSuccess(int fromPosition, int toPosition) {
        // These are adapter positions, so they include the add slot at 0.
        getPresenter().albumSort(fromPosition, toPosition);
    }

    @Override
    public void addEvent(int position) {
        if (position == 0) {

            // The size counts the add slot, so the toast appears once the list holds 12 entries,
            // that is 11 from the server.
            if (adapter.getAlbumList().size() >= 12) {
                showToast("最多可添加10个相册", true);
            } else {
                showInputDialog();
            }
        } else {
            // Any other position opens that album's photo list.
            goPhotoList(adapter.getAlbumList().get(position));
        }
    }

    @Override
    public void onItemClick(Album data, int position) {

        if (!adapter.isEdit()) {
            goPhotoList(data);
        } else {
            // In edit mode, positions 0 (the add slot) and 1 cannot be renamed, and taps on them
            // do nothing.
            if (position > 1) {
                showModifyInputDialog(data);
            }
        }
    }

    private void goPhotoList(Album data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("album", data);
        bundle.putSerializable("shop", shop);
        // The cast needs the adapter's list to be a Serializable implementation. The list sent
        // includes the blank slot at index 0.
        bundle.putSerializable("list", (Serializable) adapter.getAlbumList());
        ActivityUtils.launchActivity(this, PhotoListActivity.class, bundle);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        adapter = new AlbumAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(this);
    }


    private void showDelDialog() {
        final String title = "删除相册";
        final String message = "确认删除相册吗，一旦删除，就同时删除相册内的全部照片";
        CommonTipDialog.create(this)
                .setTitle(title)
                .setMessage(message)
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int which) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View v, int which) {
                getPresenter().deleteAlbum(delAlbum.getId(), "0", delPosition);
                dialog.dismiss();
            }
        }).show(this);
    }

    private void showInputDialog() {
        final String title = "新增相册";
        CommonInputDialog.create(this)
                .setTitle(title)
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int which) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View v, int which) {
                EditText editText = v.findViewById(R.id.input_et);

                editText.setHint("请输入相册名称");
                String s = editText.getText().toString();
                // An empty name shows a toast and leaves the dialog open. Otherwise, the loading
                // dialog shown here is hidden in addAlbumCallback.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show("请输入相册名称");
                } else {
                    showLoadingDialog();
                    dialog.dismiss();
                    getPresenter().addAlbum(editText.getText().toString());
                }
            }
        }).show(this);
    }


    private void showModifyInputDialog(final Album album) {
        final String title = "修改相册";
        CommonInputDialog.create(this)
                .setTitle(title)
                .setMessageHint(album.getName())
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int which) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, View v, int which) {

                EditText editText = v.findViewById(R.id.input_et);

                // Empty input is ignored and the dialog stays open. The current name is passed
                // only as a hint, so the field starts empty.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    showLoadingDialog();
                    dialog.dismiss();
                    getPresenter().modifyName(album.getId(), editText.getText().toString());

                }


            }
        }).show(this);
    }

    private void changeEdit(){
        if (null != adapter && null != adapter.getAlbumList()){
            // Greys the edit label when editing is unavailable, using the same two-entry threshold
            // as elsewhere.
            if (adapter.getAlbumList().size() <= 2){

                editTxt.setTextColor(getResources().getColor(R.color.color999999));
            }else {
                editTxt.setTextColor(getResources().getColor(R.color.color_262626));
            }
        }

    }

    @Override
    public void doEvents(EventBusUtils.Events eventTag) {
        super.doEvents(eventTag);
        switch (eventTag.cmd) {
            // Event 126 triggers a full reload.
            case 126:
                getPresenter().requestList();
                break;
        }
    }
}
