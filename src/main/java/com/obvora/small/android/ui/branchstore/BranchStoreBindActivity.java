/*
 * Shows the details of one branch store and lets the user bind it to or unbind it from their own
 * shop. init reads the store from the "item" intent extra. setViewsValue sets the title and fills
 * the views through initStoreInfo. A tap on the button, wired by the generated binding, runs
 * bindStore: it checks the item's is_bind flag, asks for confirmation in a dialog, then passes the
 * shop id to the presenter's unbind or bind call. The presenter answers through bindCallback or
 * unBindCallback; on success these update the button text and flag, show a toast and close the
 * screen.
 */
package com.obvora.small.android.ui.branchstore;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.denong.doluck.widget.CircleImageView;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreBindContact;
import com.obvora.small.android.ui.branchstore.logic.presenter.BranchStoreBindPresenter;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.view.ViewSetDataUtil;
import com.makeramen.roundedimageview.RoundedImageView;

@Presenter(BranchStoreBindPresenter.class)
public class BranchStoreBindActivity extends BaseLuckActivity<IBranchStoreBindContact.IBranchStoreBindPresenter>
        implements IBranchStoreBindContact.IBranchStoreBindView {

    /**
     * Null when the intent has no "item" extra; initStoreInfo and bindStore then do nothing.
     */
    BranchStoreItem branchStoreItem;

    @BindView(R.id.activity_branch_store_bind_image)
    RoundedImageView roundedImageView;

    @BindView(R.id.activity_branch_store_bind_btn)
    TextView bindBtn;

    /**
     * These ids are the same ones the search row uses, so this screen's layout must declare them
     * as well.
     */
    @BindView(R.id.item_branch_store_search_name)
    TextView nameView;

    @BindView(R.id.item_branch_store_search_hint)
    TextView tv_fans;

    @BindView(R.id.item_branch_store_search_rebate)
    TextView tv_address;

    @BindView(R.id.item_branch_store_search_icon)
    CircleImageView circleImageView;

    @BindView(R.id.tv_return_to_cash)
    TextView tv_return_to_cash;

    @BindView(R.id.tv_return_to_cash_top)
    TextView tv_return_to_cash_top;

    @Override
    public void init() {
        // A serializable extra of another type under "item" makes this cast throw
        // ClassCastException.
        branchStoreItem = (BranchStoreItem) getIntent().getSerializableExtra("item");
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_branch_store_bind;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        // The title is set before the store info is filled in.
        setupNavigationView(false).initBaseNavigation(BranchStoreBindActivity.this, R.string.branch_store_bind_info_title);
        initStoreInfo();
    }

    @Override
    public void bindCallback(boolean isSuccess) {
        // Only success is handled; on failure the screen stays open and unchanged.
        if (isSuccess) {
            bindBtn.setText(R.string.str_branch_store_unbind);
            branchStoreItem.setIs_bind(true);
            showToast("绑定成功", true);
            finish();
        }

    }

    @Override
    public void unBindCallback(boolean isSuccess) {
        // Same pattern as bindCallback: the button is set to bind again, the flag is cleared, and
        // the screen closes.
        if (isSuccess) {
            bindBtn.setText(R.string.branch_store_bind);
            branchStoreItem.setIs_bind(false);
            showToast("解绑成功", true);
            finish();
        }
    }

    @OnClick(R.id.activity_branch_store_bind_btn)
    void bindStore() {
        if (branchStoreItem == null) {
            return;
        }
        // A bound store takes the unbind path; otherwise the bind path runs, each behind its own
        // confirmation message.
        if (branchStoreItem.isIs_bind()) {
            showDialog("解绑成功后，总店将不可看到本店信息", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View view, int which) {
                    // Runs only after the user confirms; the shop id is read at that moment from
                    // the item.
                    getPresenter().unBindStore(branchStoreItem.getShop().getId());
                }
            });
        } else {
            showDialog("绑定成功后可进入分店管理", new BaseDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, View view, int which) {
                    getPresenter().bindStore(branchStoreItem.getShop().getId());
                }
            });
        }
    }

    private void initStoreInfo() {
        if (branchStoreItem == null) {
            return;
        }
        Shop shop = branchStoreItem.getShop();
        if (shop == null) {
            return;
        }
        // Hides the button when this store is the user's own shop, by comparing ids with
        // UserInfoManager; INVISIBLE keeps its space in the layout.
        if (branchStoreItem.getShop().getId().equals(UserInfoManager.getShopInfo().getId())) {
            bindBtn.setVisibility(View.INVISIBLE);
        } else {
            bindBtn.setVisibility(View.VISIBLE);
        }
        ViewSetDataUtil.setTextViewData(nameView, shop.getName());
        ViewSetDataUtil.setTextViewData(tv_return_to_cash, "返金" + shop.getCoin_scale() + "%");
        // The top view shows only the number with a percent sign, e.g. 5 gives "5%", while the row
        // view above adds the label.
        ViewSetDataUtil.setTextViewData(tv_return_to_cash_top, shop.getCoin_scale() + "%");
        ViewSetDataUtil.setTextViewData(tv_fans, branchStoreItem.getData_history().getFans() + "粉丝");
        ViewSetDataUtil.setTextViewData(tv_address, shop.getAddress());
        ViewSetDataUtil.setImageViewData(circleImageView, shop.getLogo());
        ViewSetDataUtil.setImageViewData(roundedImageView, shop.getCover());
        // The label names the action a tap will trigger: unbind when already bound, bind
        // otherwise.
        if (branchStoreItem.isIs_bind()) {
            bindBtn.setText(R.string.str_branch_store_unbind);
        } else {
            bindBtn.setText(R.string.branch_store_bind);
        }
    }

    /**
     * The left button only dismisses. The right button runs the given listener first and then
     * dismisses, so the presenter call starts before the dialog closes.
     */
    private void showDialog(String msg, final BaseDialog.OnDialogClickListener listener) {
        CommonTipDialog.create(this)
                .setTitle("提示")
                .setMessage(msg)
                .setLeftButton("取消 ", new BaseDialog.OnDialogClickListener() {

                    @Override
                    public void onDialogClick(Dialog dialog, View v, int action) {
                        dialog.dismiss();
                    }
                })
                .setRightButton("确定", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(final Dialog dialog, View v, int action) {
                        listener.onDialogClick(dialog, v, action);
                        dialog.dismiss();
                    }
                })
                .show(BranchStoreBindActivity.this);
    }
}
