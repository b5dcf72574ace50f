/*
 * Shows one album's photos in a three-column grid and lets the user add, move or delete them
 * through the presenter. Intent extras supply the album, shop and full album list. init builds the
 * move targets, setViewsValue creates the adapter and starts the first load, and each successful
 * change re-requests page 1 and posts an update event. For an album with a non-empty id the
 * adapter's first item is a blank add placeholder, which shifts counts and positions by one.
 * Adding a photo runs permission request, picker, upload, addPhoto, then reload.
 */
package com.obvora.small.android.ui.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.album.Album;
import com.obvora.small.android.data.bean.album.Photo;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.photo.logic.IPhotoListContact;
import com.obvora.small.android.ui.photo.logic.PhotoListPresenter;
import com.obvora.small.android.util.OssManager;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.photo.PhotoManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Presenter(PhotoListPresenter.class)
public class PhotoListActivity extends BaseLuckActivity<IPhotoListContact.IPhotoPresenter> implements IPhotoListContact.IPhotoView, PhotoAdapter.OnItemViewClickListener, OssManager.OnUploadListener {


    @BindView(R.id.activity_photo_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.view_album_title_edit)
    TextView editTxt;
    @BindView(R.id.view_album_title_title)
    TextView title;
    @BindView(R.id.bottom_layout)
    View bottomLay;
    @BindView(R.id.left_btn)
    Button moveBtn;
    @BindView(R.id.activity_photo_list_divider)
    View divider;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    PhotoAdapter adapter;
    PhotoManager photoManager;

    Album album;
    private Shop shop;

    /**
     * init fills albums and names in step, so index i in the move action sheet's names is the
     * album at tmpAlbums.get(i).
     */
    private List<Album> albums;
    private List<Album> tmpAlbums;

    /**
     * Created here so it is non-null even when the list holds two or fewer albums and init adds
     * nothing.
     */
    List<String> names=new ArrayList<>();
    /**
     * Only ever assigned 1 in this class, so every request asks for the first page of page_size
     * photos.
     */
    private int page=1;
    private int page_size=50;
    /**
     * The size checked against this includes the add placeholder, so an album with an id counts as
     * full at 50 photos plus the placeholder.
     */
    static final int MAX_COUNT=51;
    @BindView(R.id.empty_layout) View emptyLay;


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_photo;
    }

    @Override
    public void init() {
        // album is dereferenced without a null check in init, so the caller must pass the "album"
        // extra.
        album= (Album) getIntent().getSerializableExtra("album");
        shop= (Shop) getIntent().getSerializableExtra("shop");
        albums= (List<Album>) getIntent().getSerializableExtra("list");

        //从第三个相册起,收集除当前相册外可移动到的相册
        if(albums!=null&&albums.size()>2){
            tmpAlbums=new ArrayList<>();
            for(int i=2;i<albums.size();i++){
                // Skips the album being viewed, so the selected photos cannot be moved into the
                // album they are already in.
                if(!album.getId().equals(albums.get(i).getId())){
                    tmpAlbums.add(albums.get(i));
                    names.add(albums.get(i).getName());
                }
            }
        }
        // names is never null here, so this test reduces to the empty case. With no target albums
        // the move button stays disabled.
        if(names==null||names.isEmpty()){
            moveBtn.setEnabled(false);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to the first page. requestListCallback stops the refresh
                // animation when the list arrives.
                page=1;
                getPresenter().requestList(album.getId(),String.valueOf(page),String.valueOf(page_size));
            }
        });

    }


    @Override
    public void setViewsValue() {
        photoManager=new PhotoManager();

        initRecycler();
        // The first title uses the album's stored count. requestListCallback replaces it with a
        // count taken from the loaded list.
        title.setText(album.getName()+"("+album.getCount()+"张)");
        bottomLay.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        // An album with an empty id gets no add placeholder, and its edit control is hidden.
        if(album!=null&&TextUtils.isEmpty(album.getId())){
            editTxt.setVisibility(View.GONE);
        }else {
            editTxt.setVisibility(View.VISIBLE);
        }
        changeEdit();
        // requestListCallback hides this dialog after the list arrives.
        showLoadingDialog();
        getPresenter().requestList(album.getId(),String.valueOf(page),String.valueOf(page_size));
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before the loading dialog is shown, so no dialog is left open.
        if (resultCode != RESULT_OK) {
            return;
        }
        showLoadingDialog();
        // photoManager turns the picker or camera result into a local file path, which is then
        // read back by getFilePath.
        photoManager.onActivityResult(this, requestCode, resultCode, data);
        try {
            // The outcome arrives later through onUpLoadSuccess or onUploadFileFailed. Only an
            // exception thrown synchronously is handled here, and it hides the dialog.
            OssManager.getInstance().uploadImage(PhotoListActivity.this, photoManager.getFilePath(), "2", PhotoListActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingDialog();
        }
    }

    @Override
    public void onUploadFileFailed(String msg) {
        hideLoadingDialog();
    }

    @Override
    public void onUpLoadSuccess(String result) {
        // The upload result is handed to addPhoto as the new photo's value. addPhotoCallback
        // reloads the list once the photo is added.
        getPresenter().addPhoto(album.getId(),result);
        hideLoadingDialog();
    }


    @Override
    public void requestListCallback(List<Photo> list) {
        if(mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }

        // Puts a blank Photo first so the grid shows an add cell. The passed list is changed in
        // place, so it must be mutable. Example: 3 returned photos become 4 items with the
        // placeholder at index 0.
        if(!TextUtils.isEmpty(album.getId())){
            adapter.setShowAdd(true);
            Photo photo=new Photo();
            if(list.isEmpty()){
                list.add(photo);
            }else {
                list.add(0,photo);
            }
        }else {
            adapter.setShowAdd(false);
        }
        adapter.setPhotos(list);
        changeEdit();
        int count=0;
        if(TextUtils.isEmpty(album.getId())){
            count=adapter.getItemCount();
        }else {
            // Removes the placeholder from the count, clamped at 0. Example: 4 adapter items give
            // "(3张)".
            count=adapter.getItemCount()-1<0?0:adapter.getItemCount()-1;
        }

        title.setText(album.getName()+"("+count+"张)");

        hideLoadingDialog();

        // The empty layout is managed only for albums without an id, since the placeholder keeps
        // the item count of other albums at 1 or more.
        if(album!=null&&TextUtils.isEmpty(album.getId())){
            if(adapter.getItemCount()==0){
                emptyLay.setVisibility(View.VISIBLE);
            }else {
                emptyLay.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void addPhotoCallback(boolean result) {
        // A failed add leaves the list untouched and only hides the dialog.
        if(result){
            getPresenter().requestList(album.getId(),String.valueOf(page),String.valueOf(page_size));
            sendUpdateEvent();
        }
        hideLoadingDialog();
    }

    @Override
    public void moveCallback(boolean result) {
        if(result){
            getPresenter().requestList(album.getId(),String.valueOf(page),String.valueOf(page_size));
            sendUpdateEvent();
        }
        hideLoadingDialog();
    }

    @Override
    public void deletePhotoCallback(boolean result,int position) {
        getPresenter().requestList(album.getId(),String.valueOf(page),String.valueOf(page_size));
        sendUpdateEvent();
    }


    @Override
    public void onMoveSuccess(int formPosition, int toPosition) {

    }

    @Override
    public void onItemClick(Photo photo, int position) {

        Bundle bundle=new Bundle();
        // At least two items are needed before the viewer opens.
        if(adapter.getItemCount()>1){//有id的相册首张是添加图标,公共相册没有
            List<Photo> lists= new ArrayList<>();
            if(!TextUtils.isEmpty(album.getId())){
                // subList(1, count) drops the placeholder, and the position is decremented so it
                // still points at the same photo. Example: tapping grid item 3 opens the viewer at
                // index 2.
                lists.addAll(adapter.getPhotos().subList(1,adapter.getItemCount()));
                position=position-1;
            }else {
                lists.addAll(adapter.getPhotos());
            }
            bundle.putSerializable("list", (Serializable) lists);
            bundle.putSerializable("album",album);
            bundle.putInt("position",position);
            ActivityUtils.launchActivity(PhotoListActivity.this,PhotoViewActivity.class,bundle);
        }

    }

    @Override
    public void onCheckClick(int position, Photo photo) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void addEvent() {
        // A full album is refused before any permission prompt.
        if(adapter.getPhotos()!=null&&adapter.getPhotos().size()>=MAX_COUNT){
            showToast("相册已满",true);
            return;
        }
        RxPermissions permissions = new RxPermissions((Activity) mContext);
        Consumer<Boolean> consumer = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) {
                if (b) {
                    photoManager.showGetPhotoDialog(PhotoListActivity.this);
                } else {
                    showToast("权限拒绝", true);
                }
            }
        };
        // RxPermissions emits one Boolean, which is true only when both camera and storage read
        // are granted. Only then is the picker dialog shown.
        permissions.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(consumer);
    }

    @OnClick(R.id.view_album_title_edit)
    void edit(){
        // A single item, such as only the placeholder, leaves nothing to select, so edit mode is
        // not entered.
        if(adapter.getPhotos()==null||adapter.getPhotos().size()==1){
            return;
        }
        // Edit mode shows the bottom bar with the move and delete buttons, and the label switches
        // between 编辑 and 取消.
        if(adapter.isEdit()){
            editTxt.setText("编辑");
            adapter.setEdit(false);
            bottomLay.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }else {
            editTxt.setText("取消");
            adapter.setEdit(true);
            bottomLay.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.left_btn)
    void movePhoto(){
        showActionSheet();

    }

    @OnClick(R.id.right_btn)
    void deletePhoto(){
        showDeleteDialog();

    }

    @OnClick(R.id.view_album_title_back_btn)
    void backBtn(){
        finish();
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // PhotoViewActivity posts command 127 after setting a cover or deleting a photo, which
            // reloads this grid.
            case 127:
                getPresenter().requestList(album.getId(),String.valueOf(page),String.valueOf(page_size));
                break;
            default:
                break;
        }
    }

    private void initRecycler(){

        adapter=new PhotoAdapter(this);

        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(this);
    }

    private void showActionSheet(){
        // Nothing happens when no photo is selected.
        if(TextUtils.isEmpty(adapter.getSeletedIds())){
            return;
        }

        ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(names.toArray(new String[names.size()]))
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                actionSheet.dismiss();
            }
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                showLoadingDialog();
                // The clicked index maps straight into tmpAlbums because the titles come from
                // names, built in the same order. moveCallback hides the loading dialog.
                getPresenter().movePhoto(tmpAlbums.get(index).getId(),adapter.getSeletedIds());
                actionSheet.dismiss();

            }
        }).show();
    }

    private void showMoveDialog(final Album album,final int index){
        if(TextUtils.isEmpty(adapter.getSeletedIds())){
            return;
        }
        if(album==null){
            return;
        }
        CommonTipDialog.create(this)
                .setTitle("提示")
                .setMessage("将已选中的照片转移到("+album.getName()+")")
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int cmd) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int cmd) {

                            dialog.dismiss();

                    }
                })
                .show(this);
    }

    private void showDeleteDialog(){
        // Nothing happens when no photo is selected. On confirm, the selected ids are deleted and
        // deletePhotoCallback reloads the list.
        if(TextUtils.isEmpty(adapter.getSeletedIds())){
            return;
        }
        CommonTipDialog.create(this)
                .setTitle("提示")
                .setMessage("确认要删除吗")
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int cmd) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int cmd) {
                        showLoadingDialog();
                        getPresenter().deletePhoto(adapter.getSeletedIds());
                            dialog.dismiss();

                    }
                })
                .show(this);
    }

    /**
     * With at most one item, the screen leaves edit mode, hides the bottom bar and greys the edit
     * label. Otherwise the label is drawn dark.
     */
    private void changeEdit(){
        if(adapter!=null&&adapter.getPhotos()!=null){
            if(adapter.getPhotos().size()<=1){
                editTxt.setText("编辑");
                adapter.setEdit(false);
                bottomLay.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                editTxt.setTextColor(getResources().getColor(R.color.color999999));
            }else {
                editTxt.setTextColor(getResources().getColor(R.color.color_262626));
            }
        }

    }

    /**
     * Posts command 126 on the default EventBus for its subscribers. This class handles only 127
     * in doEvents.
     */
    void sendUpdateEvent(){
        EventBusUtils.Events events = new EventBusUtils.Events(126);
        EventBus.getDefault().post(events);
    }
}
