/*
 * Shows the merchant's products in a grid and lets a boss user edit them or add new ones. Every
 * resume calls queryMerchantProductsList, which parses the response into funtionLogoBean and
 * either fills gl_view with a GridviewAdapter or shows the ll_layout placeholder. Tapping a grid
 * item copies that item's fields into the shared productBean and opens the editor chosen by
 * products_type. The add button fetches the function service list through FuntionServices, then
 * showPopupWindow builds a bottom popup whose buttons route back through onClick. Those onClick
 * branches rely on mPopWindow, which only showPopupWindow assigns.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.merchants.adapter.GridviewAdapter;
import com.obvora.small.android.library.pager.ChoseProductDialogFragment;
import com.obvora.small.android.model.beans.IntegralBean;
import com.obvora.small.android.model.beans.activities.ProductBean;
import com.obvora.small.android.model.beans.product.FuntionLogoBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

public class FunctionServicesActivity extends BaseActivity {

    private Button btn_add_function;
    private PopupWindow mPopWindow;
    /**
     * Last parsed function service list; FuntionServices sets it before showPopupWindow runs, and
     * showPopupWindow reads it again in its single-entry branch.
     */
    IntegralBean interalBean;
    FuntionLogoBean funtionLogoBean;
    private ChoseProductDialogFragment choseProductDialogFragment;
    GridView gl_view;
    GridviewAdapter gridviewAdapter;
    LinearLayout ll_layout;
    LinearLayout llRoot;
    /**
     * One instance reused for every grid tap; each tap overwrites all eight fields before it is
     * handed to an editor.
     */
    ProductBean productBean = new ProductBean();

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("功能服务");
        btn_add_function = (Button) findViewById(R.id.btn_add_function);
        btn_add_function.setOnClickListener(this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);

        gl_view = (GridView) findViewById(R.id.gl_view);
        gl_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a boss may open the editors; any other user gets a permission toast and
                // nothing else happens.
                if (BaseApplication.isBoss) {
                    GridviewAdapter gridviewAdapter = (GridviewAdapter) parent.getAdapter();
                    // The cast assumes the adapter built in queryMerchantProductsList, whose items
                    // are the ValueBean entries of funtionLogoBean.
                    FuntionLogoBean.ValueBean productBeans = (FuntionLogoBean.ValueBean) gridviewAdapter.getItem(position);
                    productBean.id = productBeans.getId();
                    productBean.products_address = productBeans.getProducts_address();
                    productBean.products_logo = productBeans.getProducts_logo();
                    productBean.products_name = productBeans.getProducts_name();
                    productBean.products_type = productBeans.getProducts_type();
                    // Appending an empty string turns the is_ele_busi value into the String field
                    // that ProductBean expects.
                    productBean.isEleBusi = productBeans.getIs_ele_busi() + "";
                    productBean.productDesct = productBeans.getProduct_desct();
                    productBean.integralScale = productBeans.getIntegral_scale();
                    // products_type selects the editor: "2" opens the page jump editor, "3" opens
                    // the integral editor, and any other value, such as "1", opens the pay product
                    // editor.
                    if (productBean.products_type.equals("2")) {
                        startActivity(PageJumpProductManageActivity.newIntent(FunctionServicesActivity.this, productBean));
                    } else if (productBean.products_type.equals("3")) {
                        startActivity(IntegralJumpProductManageActivity.newIntent(FunctionServicesActivity.this, productBean));
                    } else {
                        startActivity(PayProductManageActivity.newIntent(FunctionServicesActivity.this, productBean));
                    }

                } else {
                    ToastUtils.makeText("店员没有修改权限");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume, not just once, reloads the grid after the user comes back
        // from an editor.
        queryMerchantProductsList();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below only adds this screen's
        // buttons.
        super.onClick(v);
        switch (v.getId()) {
            // The first four cases are buttons inside the popup, so they dismiss it before
            // navigating.
            case R.id.btn_pop_product_function:
                mPopWindow.dismiss();
                addPageJumpProductManage();
                break;
            case R.id.btn_pop_pay_fimction:
                mPopWindow.dismiss();
                addPayProductManage();
                break;
            case R.id.btn_pop_cancel:
                mPopWindow.dismiss();
                break;
            case R.id.btn_pop_integral_function:
                mPopWindow.dismiss();
                // Here newIntent gets no product, which adds a new integral product; the grid tap
                // path passes productBean to edit an existing one.
                startActivity(IntegralJumpProductManageActivity.newIntent(this));
                break;
            case R.id.btn_add_function:
                // The checks run in order: permission, then connectivity, and only then the
                // service list request.
                if (!BaseApplication.isBoss) {
                    ToastUtils.makeText("店员没有权限添加产品");
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("请检查网络连接");
                } else {
                    FuntionServices();
                }
                break;
        }
    }

    private void showPopupWindow(IntegralBean data) {

        View contentView = LayoutInflater.from(this).
                inflate(R.layout.acode_select_chose_popup_window_bottom, null);
        // Each call inflates a fresh layout and replaces the previous popup reference, so onClick
        // always dismisses the latest one.
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.AnimBottom);
        // Translucent black in ARGB form. Setting a background drawable, together with
        // setOutsideTouchable below, lets a touch outside the popup close it.
        ColorDrawable dw = new ColorDrawable(0xaf000000);
        mPopWindow.setBackgroundDrawable(dw);
        ListView view = (ListView) contentView.findViewById(R.id.lv_function_services);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout_03);
        LinearLayout linearLayout1 = (LinearLayout) contentView.findViewById(R.id.ll_layout_04);
        contentView.findViewById(R.id.btn_pop_product_function).setOnClickListener(this);
        contentView.findViewById(R.id.btn_pop_pay_fimction).setOnClickListener(this);
        contentView.findViewById(R.id.btn_pop_integral_function).setOnClickListener(this);
        // Two services shown as two rows. If data is null or holds zero or more than two entries,
        // neither row is changed and both keep their visibility from the layout XML.
        if (data != null && data.getValue().size() > 0 && data.getValue().size() == 2) {
            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        } else if (data != null && data.getValue().size() == 1) {
            // With one entry, each row depends on the service name. If the name equals the first
            // literal, ll_layout_04 is shown. If it equals the second literal, ll_layout_03 is
            // shown. The row that does not match is hidden.
            if (interalBean.getValue().get(0).getService_name().equals("积分兑换功能服务")) {
                linearLayout1.setVisibility(View.VISIBLE);
            } else {
                linearLayout1.setVisibility(View.GONE);
            }
            if (interalBean.getValue().get(0).getService_name().equals("支付类功能服务")) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
        contentView.findViewById(R.id.btn_pop_cancel).setOnClickListener(this);
        mPopWindow.setOutsideTouchable(true);
        // Anchored to the bottom of the window that holds llRoot, spanning the full width set
        // above.
        mPopWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected int getContentView() {
        return R.layout.a_function_services;
    }

    /**
     * 添加收费产品
     */
    private void addPayProductManage() {
        startActivity(PayProductManageActivity.newIntent(this));
    }

    /**
     * 添加跳转产品
     */
    private void addPageJumpProductManage() {
        startActivity(PageJumpProductManageActivity.newIntent(this));
    }

    /**
     * 商户产品列表
     */
    public void queryMerchantProductsList() {
        RequestService requestService = new RequestService(this);
        requestService.queryMerchantProductsList(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String msg) {
                ToastUtils.makeText(msg);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                // Any exception from parsing or from view updates is caught and ignored, so the
                // grid and placeholder keep whatever state they had before.
                try {
                    Gson gson = new Gson();
                    funtionLogoBean = gson.fromJson(result, FuntionLogoBean.class);
                    // isSuccess returns an int, and 1 means success. A non-1 flag and an empty or
                    // null value list both lead to the placeholder.
                    if (funtionLogoBean.isSuccess() == 1) {
                        if (funtionLogoBean.getValue() != null && funtionLogoBean.getValue().size() != 0) {
                            ll_layout.setVisibility(View.GONE);
                            gl_view.setVisibility(View.VISIBLE);
                            // A new adapter is built on each successful refresh instead of
                            // updating the old one.
                            gridviewAdapter = new GridviewAdapter(FunctionServicesActivity.this, funtionLogoBean.getValue());
                            gl_view.setAdapter(gridviewAdapter);

                        } else {
                            ll_layout.setVisibility(View.VISIBLE);
                            gl_view.setVisibility(View.GONE);
                        }
                    } else {
                        ll_layout.setVisibility(View.VISIBLE);
                        gl_view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 查询功能服务列表
     */
    public void FuntionServices() {
        RequestService requestService = new RequestService(this);
        requestService.getFunctionServiceList(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String msg) {
                // Shows the transport message.
                ToastUtils.makeText(msg);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                // Stored in the field rather than a local, because showPopupWindow reads
                // interalBean directly as well as through its parameter.
                interalBean = gson.fromJson(result, IntegralBean.class);
                // The popup appears only on a success flag of 1. Otherwise the server's error
                // message is shown and no popup is built.
                if (interalBean.isSuccess() == 1) {
                    showPopupWindow(interalBean);
                } else {
                    ToastUtils.makeText(interalBean.getErrorMsg());
                }

            }
        });

    }


}
