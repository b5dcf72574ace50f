/*
 * Shows the merchant's shop header and a 3-column grid of business actions. Each getCenter call
 * posts a CenterReq, and the JSON reply is parsed into centerBean. centerBean is shared state:
 * setShopInfo fills the header from it and refreshes the grid, and item taps read it to decide
 * whether to open a screen and what to pass along. The request runs when views are set, on lazy
 * load, and on every ShopInfoChangedEvent, so initView and initRecycler must have run before a
 * reply arrives.
 */
package com.obvora.small.android.ui.main.center;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.CenterBean;
import com.obvora.small.android.data.event.ShopInfoChangedEvent;
import com.obvora.small.android.data.req.CenterReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.ui.branchstore.BranchStoreListActivity;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.main.center.payee.PayeeListActivity;
import com.obvora.small.android.ui.photo.AlbumActivity;
import com.obvora.small.android.ui.wallet.activity.WalletEnterActivity;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;

public class CenterFragment extends BaseLuckFragment implements OnRecyclerItemClickListener {

    /**
     * Null until the first successful reply. Each later reply replaces it rather than merging, and
     * it may become null again if a reply parses to null.
     */
    private CenterBean centerBean;
    private RecyclerView recyclerView;
    private ImageView icon;
    private TextView name;
    private TextView time;
    private TextView id;

    private BusinessCenterAdapter adapter;

    public static CenterFragment newInstance() {
        Bundle args = new Bundle();
        CenterFragment fragment = new CenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_business_center;
    }

    @Override
    public void init() {

    }

    @Override
    protected void lazyLoad() {
        // Requests the shop data on each lazy load, in addition to the request made from
        // setViewsValue.
        getCenter();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView)findViewById(R.id.fragment_business_center_recycler_view);
        icon = (ImageView)findViewById(R.id.fragment_business_center_icon);
        name = (TextView)findViewById(R.id.fragment_business_center_name);
        time = (TextView)findViewById(R.id.fragment_business_center_register_time);
        id = (TextView)findViewById(R.id.fragment_business_center_id);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        // The adapter is created before the request goes out, because setShopInfo skips the grid
        // refresh while the adapter is null.
        initRecycler();
        getCenter();
    }

    @Override
    public void onItemClick(Object var, int position) {
        // Positions follow the order of the adapter's icons and its label array.
        switch (position){
            case 0://门店信息
                goBusinessInfo();
                break;
            case 1://开店认证
                // Missing data and a shop still in verification both show the same please-wait
                // toast and open nothing. The break inside the if skips the state check.
                if (centerBean == null||centerBean.getShop()== null){
                    showToast("商户信息认证中，请耐心等待",true);
                    break;
                }
                if (centerBean.getShop().isVerifying()){
                    showToast("商户信息认证中，请耐心等待",true);
                }else {
                    goBusinessVerify();
                }
                break;
            case 2://门店相册
                goAlbum();
                break;
            case 3://钱包设置
                // The wallet is gated the same way as verification: with no shop data, or a shop
                // still verifying, the tap shows only the toast.
                if (centerBean == null||centerBean.getShop()== null){
                    showToast("商户信息认证中，请耐心等待",true);
                    break;
                }

                if (centerBean.getShop().isVerifying()){
                    showToast("商户信息认证中，请耐心等待",true);
                }else {
                    goWallet();
                }
                break;
            case 4://收款人管理
                goPayeeList();
                break;
            case 5://分店管理
                goBranchStoreList();
                break;
            default:
                break;
        }
    }

    private void initRecycler(){
        adapter = new BusinessCenterAdapter(getContext());
        // Three columns, so the six entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(this);
    }

    private void goAlbum(){
        launchPager(AlbumActivity.class);
    }

    private void goPayeeList(){
        launchPager(PayeeListActivity.class);
    }

    private void goBusinessInfo(){
        launchPager(BusinessBasicActivity.class);
    }

    private void goBusinessVerify(){
        launchPager(BusinessVerifyActivity.class);
    }

    private void goWallet(){
        launchPager(WalletEnterActivity.class);
    }

    private void goBranchStoreList(){
        launchPager(BranchStoreListActivity.class);
    }

    /**
     * Every screen opened from the grid gets the same extras: the shop under "shop" and the int 2
     * under "key_int". Before any reply has been parsed the bundle stays empty, and the target
     * screen gets no shop.
     */
    private void launchPager(Class clazz){
        Bundle b = new Bundle();
        if (centerBean != null) {
            b.putSerializable("shop",centerBean.getShop());
            b.putInt("key_int", 2);
        }
        ActivityUtils.launchActivity(getContext(),clazz,b);
    }

    private void getCenter(){
        CenterReq req = new CenterReq();
        // onError only defers to the base callback, so on failure centerBean and the header keep
        // their previous values.
        HttpLoader.getInstance().post(req, new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable t) {
                super.onError(code, t);
            }

            @Override
            public void onSuccess(String data) {
                // Assigned before setShopInfo's null check, so a reply without a shop still
                // replaces older data, and later taps on positions 1 and 3 show the toast.
                centerBean = ResponseParserUtil.jsonToObject(data, CenterBean.class);
                setShopInfo(centerBean);
            }
        });
    }

    private void setShopInfo(CenterBean center){
        if (center == null || center.getShop() == null){
            return;
        }

        // Runs before the grid refresh below, whose position-1 hint is recomputed from
        // UserInfoManager.
        UserInfoManager.saveShopInfo(center.getShop());

        name.setText(center.getShop().getName());
        // A reply that comes after the fragment is gone loads no logo.
        if (isAdded()) {
            Glide.with(this).load(center.getShop().getLogo()).into(icon);
        }
        // The creation time and id are shown as returned, with no formatting.
        time.setText("注册时间 ：" + center.getShop().getCreate_at());

        id.setText("ID："+ center.getShop().getId());

        // Rebinding every item recomputes the verification hint at position 1.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus calls subscriber methods only on registered objects; each event delivered here
     * triggers a full reload.
     */
    @Subscribe
    public void onShopInfoChanged(ShopInfoChangedEvent event) {
        getCenter();
    }
}
