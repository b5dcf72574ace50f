/*
 * Shows one branch store's profile with today's and all-time figures. init reads the
 * BranchStoreItem passed under the "store" extra. setViewsValue uses that item's shop for the
 * title and asks the presenter for details by shop id. showStore, the view-contract callback,
 * renders the returned item through initStoreInfo. The view fields are filled by
 * BranchStoreInfoActivity_ViewBinding and are set to null again by its unbind.
 */
package com.obvora.small.android.ui.branchstore;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.denong.doluck.widget.CircleImageView;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.obvora.small.android.data.bean.branchstore.Data;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreInfoContact;
import com.obvora.small.android.ui.branchstore.logic.presenter.BranchStoreInfoPresenter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.view.ViewSetDataUtil;
import com.makeramen.roundedimageview.RoundedImageView;

@Presenter(BranchStoreInfoPresenter.class)
public class
BranchStoreInfoActivity extends BaseLuckActivity<IBranchStoreInfoContact.IBranchStoreInfoPresenter> implements IBranchStoreInfoContact.IBranchStoreInfoView {
    /**
     * Package-private rather than private so the binding class can assign it; the same holds for
     * each bound view below.
     */
    @BindView(R.id.activity_branch_store_info_today_new_fans)
    TextView newFans;
    @BindView(R.id.activity_branch_store_info_total_fans)
    TextView totalFans;
    @BindView(R.id.activity_branch_store_info_today_income)
    TextView todayIncome;
    @BindView(R.id.activity_branch_store_info_total_income)
    TextView totalIncome;
    @BindView(R.id.activity_branch_store_info_today_rebate)
    TextView todayRebate;
    @BindView(R.id.activity_branch_store_info_total_rebate)
    TextView totalRebate;

    @BindView(R.id.activity_branch_store_bind_image)
    RoundedImageView roundedImageView;
    @BindView(R.id.item_branch_store_search_name)
    TextView nameView;
    @BindView(R.id.item_branch_store_search_hint)
    TextView tv_fans;
    @BindView(R.id.item_branch_store_search_rebate) // 这个是地址
            TextView tv_address;
    @BindView(R.id.item_branch_store_search_icon)
    CircleImageView circleImageView;
    @BindView(R.id.tv_return_to_cash)
    TextView tv_return_to_cash;
    @BindView(R.id.tv_return_to_cash_top)
    TextView tv_return_to_cash_top;

    /**
     * Item from the caller; it stays null when the activity starts without the extra, and then
     * setViewsValue sets no title and sends no request.
     */
    private BranchStoreItem branchStoreItem;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_branch_store_info;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // The key must match the one BranchStoreListActivity puts in its bundle; a missing
            // extra leaves the field null.
            this.branchStoreItem = (BranchStoreItem) getIntent().getSerializableExtra("store");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {
        if (branchStoreItem != null && branchStoreItem.getShop() != null) {
            setupNavigationView(false).initBaseNavigation(this, branchStoreItem.getShop().getName());
            // The shop id is turned into text by concatenation because getInfo takes a String; an
            // id of 42 is sent as "42".
            getPresenter().getInfo(branchStoreItem.getShop().getId()+"");
        }
    }

    @Override
    public void showStore(BranchStoreItem info) {
        initStoreInfo(info);
    }

    private void initStoreInfo(BranchStoreItem info) {
        // A null result leaves every view as the layout defined it.
        if (info == null) return;
        Shop shop = info.getShop();
        Data data_today = info.getData_today();
        Data data_history = info.getData_history();
        if (shop != null) {
            ViewSetDataUtil.setTextViewData(nameView, shop.getName());
            // The coin scale is shown twice, with a prefix and percent sign here and as a bare
            // percentage in the top view; a scale of 5 gives "返金5%" and "5%".
            ViewSetDataUtil.setTextViewData(tv_return_to_cash, "返金" + shop.getCoin_scale() + "%");
            ViewSetDataUtil.setTextViewData(tv_return_to_cash_top, shop.getCoin_scale() + "%");
            ViewSetDataUtil.setTextViewData(tv_address, shop.getAddress());
            ViewSetDataUtil.setImageViewData(circleImageView, shop.getLogo());
            ViewSetDataUtil.setImageViewData(roundedImageView, shop.getCover());
        }
        if (data_today != null ) {
            // Income text is only replaced when it is non-empty, so a blank value keeps the
            // layout's own text instead of clearing it.
            if (!TextUtils.isEmpty(data_today.getIncome())) {
                todayIncome.setText(data_today.getIncome());
            }
            ViewSetDataUtil.setTextViewData(newFans,data_today.getFans());
            // The amount is converted to text by concatenation before the emptiness check, and
            // that same text is what gets displayed.
            if (!TextUtils.isEmpty(data_today.getMerchant_coin_money() + "")) {
                todayRebate.setText( data_today.getMerchant_coin_money() + "");
            }
        }
        if (data_history != null) {
            if (!TextUtils.isEmpty(data_history.getMerchant_coin_money()+ "")) {
                totalRebate.setText(data_history.getMerchant_coin_money() + "");
            }
            // The history fan count appears twice, with the "粉丝" suffix in the shop header line
            // and bare in the totals view.
            ViewSetDataUtil.setTextViewData(tv_fans,data_history.getFans() + "粉丝");
            ViewSetDataUtil.setTextViewData(totalFans,data_history.getFans());
            if (!TextUtils.isEmpty(data_history.getIncome())) {
                totalIncome.setText(data_history.getIncome());
            }
        }
    }
}
