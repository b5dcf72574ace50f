/*
 * Creates, edits or deletes one pay-type product. A static intent, set by the two newIntent
 * factories, decides the mode in initView: with a ProductBean the form is filled and type becomes
 * 1 (update), otherwise type is 0 (add). The name comes from a text field, the product address
 * from PayProductListActivity through onActivityResult, the logo from the shared
 * ConstantsUtil.chosedTypeProduct over a server-fetched logo grid, and the two radio icons set
 * isEleBusi. The save button checks these and calls the add or update request, and a successful
 * add, update or delete finishes the screen.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.view.PersonalSetting;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.PayProductBean;
import com.obvora.small.android.model.beans.activities.ProductBean;
import com.obvora.small.android.model.beans.product.BaseBean;
import com.obvora.small.android.model.beans.product.LogoTypeInfo;
import com.obvora.small.android.model.beans.product.LogoTypeItem;
import com.obvora.small.android.model.beans.product.PictureBean;
import com.obvora.small.android.model.beans.product.TypeTextBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.adapter.products.OutRecyclerViewAdapter;
import com.obvora.small.android.view.interfaces.InnerRecycleViewItemClickListener;
import com.obvora.small.android.view.ui.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 管理支付类产品
 */
public class PayProductManageActivity extends BaseActivity implements InnerRecycleViewItemClickListener {
    /**
     * Static, so one value is shared by every instance of this screen and outlives each one.
     * newIntent(Context) clears it, the edit factory sets it, and initView treats non-null as edit
     * mode.
     */
    private static Intent intent1;
    private PersonalSetting choseProductTypeLayout;
    /**
     * The form model sent by add and update. In edit mode it is replaced by the bean deserialized
     * from the intent, so its id is what deletePayProduct sends.
     */
    private ProductBean productBean = new ProductBean();
    /**
     * Written into products_type on every save.
     */
    private final String PAY_PRODUCT_TYPE = "1";
    /**
     * Set in initView from intent1. The save handler calls addPayProduct for 0 and
     * updatePayProduct for 1.
     */
    private int type = 0;// 0表示新增支付类产品
    // 1表示更新支付类产品
    private Button deletePayProductBT;
    private RecyclerView recyclerView;
    private OutRecyclerViewAdapter outRecyclerViewAdapter;
    /**
     * Flat list for OutRecyclerViewAdapter. Each logo category adds a TypeTextBean header followed
     * by a PictureBean that holds its logos.
     */
    private List<BaseBean> baseBeans = new ArrayList<>();
    private EditText productNameET;
    ImageView iv_entrance, iv_wx;
    RelativeLayout main_header_right_txt_container;
    /**
     * The two flags never both end up true: checking one icon clears the other, but both may be
     * false.
     */
    private boolean isChecked = false;//控制微信
    private boolean isChecked1 = false;//控制入口
    /**
     * Sent as productBean.isEleBusi on save. It is "1" while iv_wx is checked, "0" while
     * iv_entrance is checked, and "2" when neither is.
     */
    String isEleBusi = "2";//微信
    private EditText ed_pay_ds_rk;

    /**
     * Add-mode factory. Clearing intent1 stops a bean from an earlier edit launch from switching
     * this launch into edit mode.
     */
    public static Intent newIntent(Context context) {
        intent1 = null;
        Intent intent = new Intent(context, PayProductManageActivity.class);
        return intent;
    }

    /**
     * This factory opens the screen in edit mode for the given bean. initView reads the bean back
     * from intent1, or from getIntent() when intent1 is null.
     */
    public static Intent newIntent(Context context, ProductBean productBean) {
        intent1 = new Intent(context, PayProductManageActivity.class);
        intent1.putExtra("productBean", productBean);
        return intent1;
    }

    @Override
    protected void initView() {
        //设置工具栏属性
        setCenterText("支付类功能服务");
        isShowBack(true);
        setRightTxt("保存");
        choseProductTypeLayout = findViewById(R.id.chose_product_type);
        choseProductTypeLayout.setOnClickListener(this);
        // Reset so a logo value left from an earlier visit is not saved with a new product. Edit
        // mode overwrites it with the bean's logo below.
        ConstantsUtil.chosedTypeProduct = "";
        recyclerView = findViewById(R.id.product_logo_list);
        productNameET = findViewById(R.id.edit_product_name);
        EmojiEditText.addEmojiFilter(productNameET);
        deletePayProductBT = findViewById(R.id.delete_pay_product);
        ed_pay_ds_rk = (EditText) findViewById(R.id.ed_pay_ds_rk);
        deletePayProductBT.setOnClickListener(this);
        deletePayProductBT.setVisibility(View.GONE);
        iv_entrance = (ImageView) findViewById(R.id.iv_electricity_entrance);
        iv_wx = (ImageView) findViewById(R.id.iv_wx);
        //微信入口
        if (isChecked) {
            iv_wx.setImageResource(R.drawable.icon_radio_on);
        } else {
            iv_wx.setImageResource(R.drawable.icon_radio_up);
        }
        //微信入口
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping iv_wx toggles it. Turning it on also unchecks iv_entrance and sets "1";
                // turning it off sets "2".
                if (isChecked) {
                    isEleBusi = "2";
                    iv_wx.setImageResource(R.drawable.icon_radio_up);
                    isChecked = false;
                } else {
                    isEleBusi = "1";
                    iv_wx.setImageResource(R.drawable.icon_radio_on);
                    //和入口在一块显示的时候，有一个显示点击事件
                    iv_entrance.setImageResource(R.drawable.icon_radio_up);
                    isChecked = true;
                    isChecked1 = false;
                }
            }
        });
        //控制入口
        iv_entrance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Mirrors the iv_wx handler: on gives "0" and unchecks iv_wx, off gives "2".
                if (isChecked1) {
                    isEleBusi = "2";
                    iv_entrance.setImageResource(R.drawable.icon_radio_up);
                    isChecked1 = false;

                } else {
                    isEleBusi = "0";//点击控制入口的时候隐藏微信
                    iv_entrance.setImageResource(R.drawable.icon_radio_on);
                    isChecked1 = true;
                    iv_wx.setImageResource(R.drawable.icon_radio_up);
                    isChecked = false;
                }
            }
        });
        if (isChecked1) {
            iv_entrance.setImageResource(R.drawable.icon_radio_on);
        } else {
            iv_entrance.setImageResource(R.drawable.icon_radio_up);
        }
        // Falls back to the launch intent when intent1 is null but the intent still carries a
        // bean.
        if (intent1 == null && getIntent().hasExtra("productBean")) {
            intent1 = getIntent();
        }
        // Edit mode: the form, the delete button and the radio state are filled from the bean, and
        // type becomes 1.
        if (intent1 != null) {
            productBean = (ProductBean) intent1.getSerializableExtra("productBean");
            productNameET.setText(productBean.products_name);
            choseProductTypeLayout.setInfoStr(productBean.products_address);
            deletePayProductBT.setVisibility(View.VISIBLE);
            ed_pay_ds_rk.setText(productBean.productDesct);
            // Seeds the shared logo value, so saving without choosing a new logo keeps the current
            // one.
            ConstantsUtil.chosedTypeProduct = productBean.products_logo;
            // Only "0" selects iv_entrance. Any other stored value, "2" included, is shown and
            // later saved as "1".
            if (productBean.isEleBusi.equals("0")) {
                isEleBusi = "0";
                iv_entrance.setImageResource(R.drawable.icon_radio_on);
                isChecked1 = true;
                iv_wx.setImageResource(R.drawable.icon_radio_up);
                isChecked = false;
            } else {
                isEleBusi = "1";
                iv_wx.setImageResource(R.drawable.icon_radio_on);
                iv_entrance.setImageResource(R.drawable.icon_radio_up);
                isChecked = true;
                isChecked1 = false;
            }
            type = 1;
        } else {
            productNameET.setText("");
            deletePayProductBT.setVisibility(View.GONE);
            type = 0;
        }
        // Requested after the mode is decided, because addLogoListInfo reads intent1 to decide
        // whether to mark the bean's current logo.
        getProductLogoInfo();
        main_header_right_txt_container = (RelativeLayout) findViewById(R.id.main_header_right_txt_container);
        //保存按钮
        main_header_right_txt_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields are written into productBean before the checks run, so a rejected
                // save still leaves them on the bean.
                productBean.products_name = productNameET.getText()
                        .toString();
                productBean.products_type = PAY_PRODUCT_TYPE;
                productBean.products_logo = ConstantsUtil.chosedTypeProduct;
                productBean.isEleBusi = isEleBusi;//微信入口控制
                productBean.integralScale = "";
                // Checks run in this order and stop at the first failure. For example, a
                // 31-character name passes the empty and emoji checks and is rejected by the
                // length check.
                if (!CommonUtil.isNetworkAvailable(PayProductManageActivity.this)) {
                    ToastUtils.makeText("网络连接异常");
                } else if (StringUtil.isEmpty(productBean.products_name)) {
                    Misc.alert("请填写产品名称");
                } else if (CommonUtil.containsEmoji(productBean.products_name)) {
                    Misc.alert("不支持输入表情符号");
                } else if (productBean.products_name.length() > 30) {
                    ToastUtils.makeText("产品名称不能大于30个字符");
                } else if (StringUtil.isEmpty(productBean.products_address)) {
                    Misc.alert("请选择产品");
                } else if (StringUtil.isEmpty(productBean.products_logo)) {
                    Misc.alert("请选择产品Logo");
                } else {
                    // The description is read only after the checks pass, and it is not checked
                    // itself.
                    productBean.productDesct = ed_pay_ds_rk.getText().toString();
                    // The role check runs after all field checks, so a clerk sees field messages
                    // before the role message.
                    if (!BaseApplication.isBoss) {
                        ToastUtils.makeText("店员不能修改产品");
                    } else if (type == 0) {
                        addPayProduct();
                    } else if (type == 1) {
                        updatePayProduct();
                    }
                }
            }
        });
    }

    /**
     * 设置RecycleView状态
     *
     * @param productBean
     */
    private void setRecycleViewData(ProductBean productBean) {
        // Gives selectTag 1 to the first logo whose material_url equals products_logo, refreshes
        // only that outer row, and stops. If nothing matches, nothing changes. Example: with
        // categories at rows 0–1 and 2–3, a match in the second category notifies row 3.
        String productLogo = productBean.products_logo;
        for (int i = 0; i < baseBeans.size(); i++) {
            if (baseBeans.get(i) instanceof PictureBean) {
                PictureBean pictureBean = (PictureBean) baseBeans.get(i);
                for (int j = 0; j < pictureBean.logLists.size(); j++) {
                    if (pictureBean.logLists.get(j).material_url
                            .equals(productLogo)) {
                        pictureBean.logLists.get(j).selectTag = 1;
                        outRecyclerViewAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.chose_product_type:
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(PayProductListActivity.newIntent(this), 1);
                break;
            case R.id.delete_pay_product:
                // Role, then network, are checked before deletePayProduct, which also needs a
                // non-empty id.
                if (!BaseApplication.isBoss) {
                    ToastUtils.makeText("店员不能删除产品");
                } else if (!CommonUtil.isNetworkAvailable(this)) {
                    ToastUtils.makeText("网络连接异常");
                } else {
                    deletePayProduct();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除支付产品
     */
    private void deletePayProduct() {
        // An empty id shows an alert and sends no request.
        if (!StringUtil.isEmpty(productBean.id)) {
            new RequestService(this).deleteProductsUrlApi(productBean.id, new ResultCallback(this) {
                @Override
                public void requestFailure(Call call, String response) {
                    ToastUtils.makeText(response);
                }

                @Override
                public void requestSuccess(Call call, String response) {
                    Gson gson = new Gson();
                    ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                    // Only success == 1 finishes the screen. Other values show errorMsg and keep
                    // the form open.
                    if (resultBeanInfo.success == 1) {
                        ToastUtils.makeText("删除成功");
                        finish();
                    } else {
                        ToastUtils.makeText(resultBeanInfo.errorMsg);
                    }
                }
            });
        } else {
            Misc.alert("你未选中要删除的产品");
        }
    }

    /**
     * 添加支付产品
     */
    private void addPayProduct() {
        new RequestService(this).addProductsUrlApi(productBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    // On success the server's errorMsg text is shown as the confirmation.
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                    finish();
                } else {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * 更新支付产品
     */
    private void updatePayProduct() {
        new RequestService(this).updateProductUrlApi(productBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                    finish();
                } else {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    @Override
    public void onInnerItemClick(View view, int position) {
        // position is compared with outer-list indexes, so it is treated as the tapped category
        // row. Logos in every other category row are reset to selectTag 0, and the whole list is
        // redrawn once for each logo that is cleared.
        for (int i = 0; i < baseBeans.size(); i++) {
            if (baseBeans.get(i) instanceof PictureBean && i != position) {
                PictureBean pictureBean = (PictureBean) baseBeans.get(i);
                for (int j = 0; j < pictureBean.logLists.size(); j++) {
                    if (pictureBean.logLists.get(j).selectTag != 0) {
                        pictureBean.logLists.get(j).selectTag = 0;
                        outRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1, set by PayProductListActivity.onItemClick, carries productInfo. Its
        // back paths return RESULT_OK (-1), which this check ignores.
        if (requestCode == 1 && resultCode == 1) {
            PayProductBean payProductBean = (PayProductBean) data.getSerializableExtra("productInfo");
            // Only the base product name is kept, stored as products_address and shown in the
            // picker row.
            productBean.products_address = payProductBean.base_products_name;
            choseProductTypeLayout.setInfoStr(payProductBean.base_products_name);
        }
    }

    /**
     * 获取logo类型信息
     */
    private void getProductLogoInfo(){
        // A failed or unsuccessful reply only shows a toast and leaves the logo grid empty.
        new RequestService(this).getProductLogoListApi("0", new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson=new Gson();
                LogoTypeInfo logoTypeInfo = gson.fromJson(response, LogoTypeInfo.class);
                if(logoTypeInfo.success==1)
                {
                    addLogoListInfo(logoTypeInfo);
                }
                else
                {
                    ToastUtils.makeText(logoTypeInfo.errorMsg);
                }
            }
        });
    }

    /**
     * 添加logo列表信息，页面渲染
     * @param logoTypeInfo
     */
    private void addLogoListInfo(LogoTypeInfo logoTypeInfo){
        // Cleared first, so a repeated response replaces the rows instead of adding to them.
        // Example: two categories give four rows, in the order header, pictures, header, pictures.
        baseBeans.clear();
        if (logoTypeInfo != null && logoTypeInfo.value != null) {
            for (int i = 0; i <logoTypeInfo.value.size(); i++) {
                TypeTextBean typeTextBean = new TypeTextBean();
                PictureBean pictureBean = new PictureBean();
                LogoTypeItem logoTypeItem = logoTypeInfo.value.get(i);
                typeTextBean.typeName = logoTypeItem.name;
                pictureBean.logLists = logoTypeItem.recordList;
                baseBeans.add(typeTextBean);
                baseBeans.add(pictureBean);
            }
        }
        // recyclerView is nulled in onDestroy, so a reply that arrives after destruction is
        // dropped here.
        if (recyclerView == null) {
            return;
        }
        // A new adapter is built for each response instead of notifying the old one.
        outRecyclerViewAdapter = new OutRecyclerViewAdapter(PayProductManageActivity.this, baseBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(PayProductManageActivity.this, LinearLayoutManager.VERTICAL, false));
        outRecyclerViewAdapter.setOnInnerItemClickListener(this);
        recyclerView.setAdapter(outRecyclerViewAdapter);
        this.showProgressBar(false);
        // In edit mode the bean's current logo is marked once the logos exist.
        if (intent1 != null) {
            setRecycleViewData(productBean);
        }
    }

    public void recycleImg() {
        // Frees the bitmaps held by the product_icon_img views inside the list.
        BaseApplication.recycleBitmap(recyclerView, R.id.product_icon_img);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must run before recyclerView is nulled, because it and the next line both use the view.
        recycleImg();
        recyclerView.removeAllViews();
        // Nulling it makes a late logo response return early in addLogoListInfo.
        recyclerView = null;
        System.gc();
        System.runFinalization();
    }

    @Override
    protected int getContentView() {
        return R.layout.pay_product_manage_activity;
    }
}
