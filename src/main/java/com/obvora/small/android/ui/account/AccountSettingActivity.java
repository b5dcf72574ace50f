/*
 * Shows the account settings list, whose rows depend on whether a pay password is already set.
 * setViewsValue requests the shop info. Only a non-null response stores the pay password and
 * review flags and builds the recycler, so the list stays empty until then. Row clicks come back
 * through onItemClick by position, and event bus commands can close the screen or switch the list
 * to its pay-password-set rows.
 */
package com.obvora.small.android.ui.account;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.denong.doluck.widget.divider.RecycleViewDivider;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.account.loginpassword.ModifySetLoginPasswordActivity;
import com.obvora.small.android.ui.account.paypassword.PayPasswordForget1Activity;
import com.obvora.small.android.ui.account.paypassword.PayPasswordModify1Activity;
import com.obvora.small.android.ui.account.paypassword.PayPasswordModify2Activity;
import com.obvora.small.android.ui.account.phone.VerifyPhoneMPActivity;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.common.util.EventBusUtils;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;

public class AccountSettingActivity extends BaseLuckActivity implements OnRecyclerItemClickListener {


    @BindView(R.id.activity_account_setting_recycler)
    RecyclerView recyclerView;
    ActivityAccountAdapter adapter;
    /**
     * Taken from the shop info and passed to the adapter, which uses it to choose which row labels
     * to show.
     */
    private boolean isAlreadySetPayPassword;
    /**
     * True only when the shop's verify status is the string "2".
     */
    private boolean isVerifySuccess;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.account_setting_title);
        getSetPayPasswordStatus();
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(Object object, int position) {
        // Only the first two rows lead anywhere: 0 opens phone verification and 1 opens the login
        // password screen. Other positions are ignored.
        switch (position) {
            case 0:
                goModifyPhone();
                break;
            case 1:
                goSetPassword();
                break;
            default:

                break;

        }
    }

    private void initRecycler() {
        adapter = new ActivityAccountAdapter(this, isAlreadySetPayPassword);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecycleViewDivider divider = new RecycleViewDivider(this, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(this);
    }

    private void goModifyPhone() {
        ActivityUtils.launchActivity(this, VerifyPhoneMPActivity.class);
    }

    private void goPaypasswordSetting() {
        // Blocks the pay password flow with a toast until review has passed.
        if (!isVerifySuccess) {
            ToastUtils.show("您尚未通过审核");
            return;
        }
        Intent intent = new Intent(mContext, PayPasswordModify2Activity.class);
        // The target screen receives a title string under key_string and the value 1 under
        // key_int.
        intent.putExtra("key_string", "设置支付密码");
        intent.putExtra("key_int", 1);
        ActivityUtils.launchActivity(mContext, intent);
    }

    private void goSetPassword() {
        ActivityUtils.launchActivity(this, ModifySetLoginPasswordActivity.class);
    }

    private void goModifyPayPassword() {
        ActivityUtils.launchActivity(mContext, PayPasswordModify1Activity.class);
    }

    private void goForgetPaypasswordSetting() {
        ActivityUtils.launchActivity(this, PayPasswordForget1Activity.class);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        switch (events.cmd) {
            case 114:
                finish();
                break;
            case 117:
                // The flag is updated only once the adapter exists. Before the shop info arrives,
                // this command has no effect, and the later response sets the flag itself.
                if (adapter != null) {
                    isAlreadySetPayPassword = true;
                    adapter.setAlreadySetPayPassword(true);
                }
                break;

        }
    }

    public void getSetPayPasswordStatus() {
        HttpLoader.getInstance().get("/v1/shop/info", null, new SimpleHttpCallback<Shop>() {
            @Override
            public void onSuccess(Shop response) {
                if (response != null) {
                    // Only an isset_paypwd of 1 counts as set; any other value, including 0, shows
                    // the not-set rows.
                    isAlreadySetPayPassword = response.getIsset_paypwd() == 1;
                    isVerifySuccess = "2".equals(response.getVerify_status());
                    // The recycler is built here, after the response, because the row labels
                    // depend on it.
                    initRecycler();
                }
            }
        });
    }
}
