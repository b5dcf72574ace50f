/*
 * Shows a full-screen pager over the photos passed in by the list screen, starting at the tapped
 * position, with a current/total counter. The more menu sets the shown photo as the cover or
 * deletes it through the presenter. Each successful change posts commands 126 and 127, and the
 * list screen reloads on 127. A delete also removes the page from the adapter and updates the
 * counter in place.
 */
package com.obvora.small.android.ui.photo;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.album.Photo;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.photo.logic.IPhotoViewContact;
import com.obvora.small.android.ui.photo.logic.PhotoViewPresenter;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Presenter(PhotoViewPresenter.class)
public class PhotoViewActivity extends BaseLuckActivity<IPhotoViewContact.IPhotoViewPresenter> implements IPhotoViewContact.IPhotoViewView, ViewPager.OnPageChangeListener{

    @BindView(R.id.activity_photo_view_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_photo_view_amount)
    TextView amount;


    PhotoViewAdapter adapter;

    /**
     * The list arrives without the list screen's add placeholder, so indices here match real
     * photos.
     */
    List<Photo> photos;
    int currentPosition;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void init() {
        photos= (List<Photo>) getIntent().getSerializableExtra("list");
        // Defaults to 0 when no position extra is given.
        currentPosition=getIntent().getIntExtra("position",0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initTheme() {
        super.initTheme();
        // Gives this screen a dark status bar to match the dark background color.
        StatusBarCompat.setStatusBarLightMode(this,false,false);
        StatusBarCompat.setStatusBarColorRes(this,R.color.color_262626);
    }

    @Override
    public void setViewsValue() {
       initPager();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the 0-based page to a 1-based counter, for example page 0 of 3 shows "1/3".
        amount.setText((position+1)+"/"+adapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.activity_photo_view_back)
    void back(){
        finish();
    }

    @OnClick(R.id.activity_photo_view_more)
    void showMore(){
        showActionSheet();
    }

    @Override
    public void setCoverCallback(boolean result) {
        if(result){
            sendUpdateEvent();
            showToast("封面设置成功",true);
        }
        hideLoadingDialog();
    }

    @Override
    public void deleteCallback(boolean result,int position) {
        if(result){
            sendUpdateEvent();
            adapter.getPhotos().remove(position);
            adapter.notifyDataSetChanged();
            // The shown index is clamped to the new count. Example: deleting the last of 3 photos
            // while on index 2 leaves 2 pages, and 3 > 2 shows "2/2".
            amount.setText((viewPager.getCurrentItem()+1>adapter.getCount()?adapter.getCount():viewPager.getCurrentItem()+1)+"/"+adapter.getCount());
        }
        hideLoadingDialog();
    }

    private void initPager(){
        adapter=new PhotoViewAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        adapter.setPhotos(photos);
        // Starts at "1". A nonzero setCurrentItem fires onPageSelected, which rewrites the counter
        // for the real position.
        amount.setText(1+"/"+adapter.getCount());
        if(photos!=null&&!photos.isEmpty()) {
            viewPager.setCurrentItem(currentPosition);
        }
    }

    private void showActionSheet(){

        ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("设置为封面","删除")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                // When the current item is past the end, for example right after a delete, the
                // previous index is used. An empty adapter closes the menu without an action.
                int position=0;
                if(adapter.getCount()>0){
                    if(viewPager.getCurrentItem()>=adapter.getCount()){
                        position=viewPager.getCurrentItem()-1;
                    }else {
                        position=viewPager.getCurrentItem();
                    }
                }else{
                    return;
                }

                // Index 0 and 1 follow the order of the button titles: set cover, then delete.
                if(index==0){
                    getPresenter().setCover(photos.get(position));
                }else if(index==1){
                    showDeleteDialog(photos.get(position),position);
                }
            }
        }).show();
    }

    private void showDeleteDialog(final Photo photo,final int index){
        if(photo==null){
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
                        // The photo and position are read from the pager's current item when the
                        // user confirms.
                        getPresenter().delete(photos.get(viewPager.getCurrentItem()),viewPager.getCurrentItem());

                        dialog.dismiss();

                    }
                })
                .show(this);
    }

    /**
     * Posts 126 and then 127 on the default EventBus. PhotoListActivity reloads its grid on 127.
     */
    void sendUpdateEvent(){
        EventBusUtils.Events events = new EventBusUtils.Events(126);
        EventBus.getDefault().post(events);
        EventBusUtils.Events event = new EventBusUtils.Events(127);
        EventBus.getDefault().post(event);
    }

}
