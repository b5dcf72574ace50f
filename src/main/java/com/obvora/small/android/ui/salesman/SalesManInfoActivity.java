/*
 * Shows a payee's profile (nickname, phone and avatar) taken from the "payee" intent extra, opens
 * the photo and nickname screens, and logs out. Edits come back as EventBus events handled in
 * doEvents. An uploaded avatar or a new nickname is sent to the server in a PayeeInfoModifyReq,
 * and on success another event is posted. A Payee carried by event 130 replaces the field and is
 * redrawn by updateInfo. Logout posts to the server, then clears the stored token and user info,
 * posts event 114 and replaces this screen with the login screen.
 */
package com.obvora.small.android.ui.salesman;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.payee.Payee;
import com.obvora.small.android.data.req.payee.PayeeInfoModifyReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.util.glide.GlideUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SalesManInfoActivity extends BaseLuckActivity {

    @BindView(R.id.activity_sales_man_nickname)
    TextView nickName;

    @BindView(R.id.activity_sales_man_avatar)
    ImageView avatarImage;
    @BindView(R.id.activity_sales_man_phone)
    TextView mPhoneTv;

    /**
     * Null when the screen was started without a "payee" extra; initView, goModifyNickName and
     * updateInfo check for that, while goSalesPhoto passes it on as it is.
     */
    Payee payee;



    @Override
    public void init() {
        payee =(Payee)getIntent().getSerializableExtra("payee");
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_salesman_info;
    }

    @Override
    public void initView() {
        if(payee != null){
            if(!TextUtils.isEmpty(payee.getNickname())){
                nickName.setText(payee.getNickname());
                // The phone is written only inside the nickname check, so a payee with an empty
                // nickname also leaves the phone text unset.
                mPhoneTv.setText(payee.getPhone());
            }
            if(!TextUtils.isEmpty(payee.getAvatar())){
                // An empty avatar skips the load and leaves the image view as the layout set it.
                GlideUtils.loadCircleImage(this,payee.getAvatar(),avatarImage,R.drawable.ic_default_protrait);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, "个人信息");
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @OnClick(R.id.activity_sales_man_avatar)
    void goSalesPhoto(){
        Bundle bundle = new Bundle();
        // SalesManPhotoActivity reads this under the same "payee" key and calls getAvatar on it,
        // so it needs a non-null payee here.
        bundle.putSerializable("payee",payee);
        ActivityUtils.launchActivity(this,SalesManPhotoActivity.class,bundle);
    }

    @OnClick(R.id.activity_sales_man_nickname_lay)
    void goModifyNickName(){
        Bundle bundle = new Bundle();
        // Without a payee the bundle stays empty, and ModifyNickNameActivity gets no "nickName"
        // extra.
        if(payee != null){
            bundle.putSerializable("nickName",payee.getNickname());
        }
        ActivityUtils.launchActivity(this, ModifyNickNameActivity.class,bundle);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // The base handler runs first; commands other than the three below are ignored here.
        super.doEvents(events);
        // 130: payee info refreshed, 121: avatar uploaded, 122: nickname changed
        switch (events.cmd) {
            case 130: {
                if (events.data != null) {
                    payee = (Payee)events.data;
                    updateInfo();
                }
                break;
            }
            case 121: {
                // Unlike case 130, data is used without a null check, so events 121 and 122 must
                // carry a value; SalesManPhotoActivity posts 121 with the uploaded file's URL.
                String imageKey = events.data.toString();
                saveAvatar(imageKey);
                break;
            }
            case 122:{
                String nickName = events.data.toString();
                saveNickName(nickName);
                // The label changes at once, before saveNickName's request finishes, so it shows
                // the new name whatever the server answers.
                this.nickName.setText(nickName);
                break;
            }

        }
    }

    private void saveAvatar(String url) {
        // The image value goes in as the first constructor argument with an empty string as the
        // second; saveNickName does the reverse. On success a toast is shown and event 128 is
        // posted with no data.
        HttpLoader.getInstance().post(
                new PayeeInfoModifyReq(url, ""), new SimpleHttpCallback<String>() {
                    @Override
                    public void onError(int code, Throwable arg) {
                        super.onError(code,arg);
                    }

                    @Override
                    public void onSuccess(String bean) {
                        showToast("头像修改成功",true);
                        EventBusUtils.Events events = new EventBusUtils.Events<>(128);
                        EventBus.getDefault().post(events);

                    }
                }
        );
    }

    private void saveNickName(String nickName) {
        HttpLoader.getInstance().post(
                new PayeeInfoModifyReq("", nickName), new SimpleHttpCallback<String>() {
                    @Override
                    public void onError(int code, Throwable arg) {
                        super.onError(code, arg);
                    }

                    @Override
                    public void onSuccess(String bean) {
                        showToast("昵称修改成功",true);
                        // Unlike the avatar's 128 event, event 129 carries the saved nickname as
                        // its data.
                        EventBusUtils.Events events = new EventBusUtils.Events<>(129);
                        events.data = nickName;
                        EventBus.getDefault().post(events);

                    }
                }
        );
    }

    @OnClick(R.id.activity_sales_man_logout)
    public void requestLogout() {
        // The logout request sends an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();

        // The dialog shown here is hidden in onSuccess, and in onError when it gets a throwable.
        showLoadingDialog();
        HttpLoader.getInstance().post("v1/user/logout", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                hideLoadingDialog();
                logoutCallback();
            }

            @Override
            public void onError(int i, Throwable throwable) {
                // A null throwable skips both the toast and hideLoadingDialog.
                if (throwable != null) {
                    showToast(throwable.getMessage(), true);
                    hideLoadingDialog();
                }
            }
        });
    }

    public void logoutCallback() {
        ToastUtils.show("退出成功");
        // Token and user info are cleared before event 114 is posted, so every subscriber handling
        // it runs after both clear calls.
        UserInfoManager.cleanToken();
        UserInfoManager.cleanUserInfo();
        EventBus.getDefault().post(new EventBusUtils.Events<>(114));
        ActivityUtils.launchActivity(mContext, LoginActivity.class);
        // Closing this screen after launching LoginActivity keeps it from staying behind the login
        // screen.
        finish();
    }

    private void updateInfo() {
        // Only the avatar and nickname are refreshed; the phone text keeps the value from
        // initView, and an empty avatar or nickname leaves the current display unchanged.
        if(payee == null){
            return;
        }
        if(!TextUtils.isEmpty(payee.getAvatar())){
            GlideUtils.loadCircleImage(this,payee.getAvatar(),avatarImage,R.drawable.ic_default_protrait);
        }
        if(!TextUtils.isEmpty(payee.getNickname())){
            nickName.setText(payee.getNickname());
        }
    }
}
