/*
 * Form for adding, editing or deleting a "page jump" product: a name, a link, a description, a
 * logo picked from a server-supplied list and an optional two-way choice stored as isEleBusi. Mode
 * comes from the static intent1 set by the newIntent overloads, with the launch intent as a
 * fallback. initView fills the fields, wires the two toggle images and the save handler, and then
 * requests the logo list. addLogoListInfo builds the list adapter and, in edit mode, marks the
 * saved logo. The chosen logo lives in the shared static ConstantsUtil.chosedTypeProduct. initView
 * resets it, edit mode pre-fills it, and the save handler validates it and copies it into
 * productBean before sending an add or update request.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.ResultBeanInfo;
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
 * 页面跳转类
 */
public class PageJumpProductManageActivity extends BaseActivity implements InnerRecycleViewItemClickListener {
    private EditText addProductname, productLink;
    private RecyclerView recyclerView;
    private OutRecyclerViewAdapter outRecyclerViewAdapter;
    private ProductBean productBean = new ProductBean();
    private Button deleteButton;
    /**
     * 0 means add mode and 1 means edit mode; set in initView and read by the save handler to pick
     * the request.
     */
    private int type = 0;
    /**
     * Product type written into productBean on every save.
     */
    private final String JUMP_PRODUCT_TYPE = "2";
    /**
     * Alternates a TypeTextBean header and a PictureBean logo grid for each category, so with
     * three categories the list holds six entries, headers at even indexes and grids at odd ones.
     */
    private List<BaseBean> baseBeans = new ArrayList<>();
    /**
     * Static edit-mode flag: newIntent(context) clears it for add mode, newIntent(context, bean)
     * sets it for edit mode. initView and addLogoListInfo read the bean from here, or from
     * getIntent() when this is null, so the newIntent call made last decides the mode.
     */
    private static Intent intent1;
    /**
     * Together these encode the toggle: both true means neither option is chosen, isChecked false
     * means iv_wx is chosen ("1"), and isChecked1 false means iv_entrance is chosen ("0").
     */
    private boolean isChecked = false, isChecked1 = false;
    ImageView iv_entrance,iv_wx;
    private TextView ed_ds_rk;
    RelativeLayout main_header_right_txt_container;
    public static Intent newIntent(Context context) {
        intent1 = null;
        Intent intent = new Intent(context, PageJumpProductManageActivity.class);
        return intent;
    }

    public static Intent newIntent(Context context, ProductBean productBean) {
        // The same Intent object is returned and kept statically, so initView can read the bean
        // even if the launch intent is not consulted.
        intent1 = new Intent(context, PageJumpProductManageActivity.class);
        intent1.putExtra("productBean", productBean);
        return intent1;
    }

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("页面跳转类功能服务");
        setRightTxt("保存");
        addProductname = (EditText) findViewById(R.id.add_product_name);
        EmojiEditText.addEmojiFilter(addProductname);
        productLink = (EditText) findViewById(R.id.product_link);
        EmojiEditText.addEmojiFilter(productLink);
        recyclerView = (RecyclerView) findViewById(R.id.product_logo_list);
        deleteButton = (Button) findViewById(R.id.delete_page_product);
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(View.GONE);
        iv_entrance = (ImageView) findViewById(R.id.iv_electricity_entrance);
        iv_wx = (ImageView) findViewById(R.id.iv_wx);
        ed_ds_rk = (TextView) findViewById(R.id.ed_ds_rk);
        // Starts with nothing chosen and clears the shared logo choice, so in add mode the save
        // check demands a fresh logo pick.
        isChecked = true;
        isChecked1 = true;
        ConstantsUtil.chosedTypeProduct = "";
        iv_entrance.setImageResource(R.drawable.icon_radio_up);
        iv_wx.setImageResource(R.drawable.icon_radio_up);
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen or iv_entrance chosen, tapping iv_wx chooses it and clears
                // the other; tapping it while it is already chosen returns to the no-choice state.
                if (isChecked) {
                    isChecked1 = true;
                    isChecked = false;
                    isEleBusi = "1";
                    iv_wx.setImageResource(R.drawable.icon_radio_on);
                    iv_entrance.setImageResource(R.drawable.icon_radio_up);
                } else {
                    isChecked = true;
                    isChecked1 = true;
                    isEleBusi = "";
                    iv_wx.setImageResource(R.drawable.icon_radio_up);
                    iv_entrance.setImageResource(R.drawable.icon_radio_up);
                }
            }
        });
        iv_entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the iv_wx handler: entrance chosen sets isEleBusi "0" and forces
                // isChecked true, so a later tap on iv_wx switches straight over.
                if (isChecked1) {
                    isChecked1 = false;
                    isChecked = true;
                    isEleBusi = "0";
                    iv_entrance.setImageResource(R.drawable.icon_radio_on);
                    iv_wx.setImageResource(R.drawable.icon_radio_up);
                } else {
                    isChecked = true;
                    isChecked1 = true;
                    isEleBusi = "";
                    iv_entrance.setImageResource(R.drawable.icon_radio_up);
                    iv_wx.setImageResource(R.drawable.icon_radio_up);
                }
            }
        });
        // Fallback for a launch intent that carries the bean while the static field is empty.
        if (intent1 == null && getIntent().hasExtra("productBean")) {
            intent1 = getIntent();
        }
        if (intent1 != null) {
            // Edit mode: fields come from the bean, type 1 routes saving to update, and the saved
            // logo is put into the shared choice so saving passes without a new pick.
            productBean = (ProductBean) intent1.getSerializableExtra("productBean");
            addProductname.setText(productBean.products_name);
            productLink.setText(productBean.products_address);
            deleteButton.setVisibility(View.VISIBLE);
            type = 1;
            ed_ds_rk.setText(productBean.productDesct);
            ConstantsUtil.chosedTypeProduct = productBean.products_logo;
            // Restores the toggle flags to the same states the click handlers produce for "0" and
            // "1"; any other value leaves nothing chosen.
            if (productBean.isEleBusi.equals("0")) {
                isEleBusi = "0";
                iv_entrance.setImageResource(R.drawable.icon_radio_on);
                isChecked1 = false;
                iv_wx.setImageResource(R.drawable.icon_radio_up);
                isChecked = true;
            } else if (productBean.isEleBusi.equals("1")) {
                isEleBusi = "1";
                iv_wx.setImageResource(R.drawable.icon_radio_on);
                iv_entrance.setImageResource(R.drawable.icon_radio_up);
                isChecked = false;
                isChecked1 = true;
                ConstantsUtil.chosedTypeProduct = productBean.products_logo;
            } else {
                isEleBusi = "";
            }
        } else {
            addProductname.setText("");
            productLink.setText("");
            deleteButton.setVisibility(View.GONE);
            type = 0;
        }

        main_header_right_txt_container = (RelativeLayout) findViewById(R.id.main_header_right_txt_container);
        main_header_right_txt_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is disabled while a click is handled; every validation exit re-enables it,
                // and the request callbacks re-enable it unless the screen finishes.
                main_header_right_txt_container.setEnabled(false);
                if (!CommonUtil.isNetworkAvailable(PageJumpProductManageActivity.this)) {
                    ToastUtils.makeText("网络连接异常");
                    main_header_right_txt_container.setEnabled(true);
                    return;
                } else if (StringUtil.isEmpty(addProductname.getText().toString().trim())) {
                    Misc.alert("请填写产品名称");
                    main_header_right_txt_container.setEnabled(true);
                    return;
                }  else if (CommonUtil.containsEmoji(addProductname.getText().toString())) {
                    Misc.alert("不支持输入表情符号");
                    main_header_right_txt_container.setEnabled(true);
                    return;
                } else if (addProductname.getText().toString().length() > 30) {
                    main_header_right_txt_container.setEnabled(true);
                    ToastUtils.makeText("产品名称不能大于30个字符");
                    return;
                } else if (StringUtil.isEmpty(productLink.getText().toString().trim())) {
                    main_header_right_txt_container.setEnabled(true);
                    Misc.alert("请填写产品链接");
                    return;
                } else if (!CommonUtil.getCompleteUrl(productLink.getText().toString().trim())) {
                    main_header_right_txt_container.setEnabled(true);
                    Misc.alert("请填写正确的产品链接");
                    return;
                } else if (StringUtil.isEmpty(ConstantsUtil.chosedTypeProduct)) {
                    main_header_right_txt_container.setEnabled(true);
                    Misc.alert("请选择产品Logo");
                    return;
                }
                // Fields are copied into productBean before the role check below, so a clerk's
                // attempt changes the bean but sends nothing.
                productBean.products_name = addProductname.getText().toString().trim();
                productBean.products_address = productLink.getText().toString().trim();
                productBean.products_logo = ConstantsUtil.chosedTypeProduct;
                productBean.products_type = JUMP_PRODUCT_TYPE;
                productBean.isEleBusi = isEleBusi;
                // Sent empty on every save from this screen.
                productBean.integralScale = "";
                productBean.productDesct=ed_ds_rk.getText().toString();
                if (!BaseApplication.isBoss) {
                    main_header_right_txt_container.setEnabled(true);
                    ToastUtils.makeText("店员不能修改产品");
                    return;
                }
                // add for a new product, update for one opened from an existing bean.
                if (type == 0) {
                    addPageJumpProduct();
                } else if (type == 1) {
                    updatePageJumpProduct();
                }
            }
        });

        getProductLogoInfo();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.delete_page_product:
                // Delete requires the boss role and a network connection before any request is
                // made.
                if (!BaseApplication.isBoss) {
                    ToastUtils.makeText("店员不能删除产品");
                    return;
                }
                if (!CommonUtil.isNetworkAvailable(PageJumpProductManageActivity.this)) {
                    ToastUtils.makeText("网络连接异常");
                    return;
                }
                deletePayProduct();
                break;
        }
    }

    private String isEleBusi = "";

    /**
     * 给界面设置选中数据
     */
    private void setRecycleViewData(ProductBean productBean) {
        // Marks the first logo whose material_url equals the saved logo, refreshes only that row
        // and stops; if nothing matches, nothing is marked.
        String productLogo = productBean.products_logo;
        for (int i = 0; i < baseBeans.size(); i++) {
            if (baseBeans.get(i) instanceof PictureBean) {

                PictureBean pictureBean = (PictureBean) baseBeans.get(i);

                for (int j = 0; j < pictureBean.logLists.size(); j++) {
                    if (pictureBean.logLists.get(j).material_url.equals(productLogo)) {
                        pictureBean.logLists.get(j).selectTag = 1;
                        outRecyclerViewAdapter.notifyItemChanged(i);
                        return;
                    }
                }

            }
        }
    }

    /**
     * 删除产品
     */
    private void deletePayProduct() {
        // An empty id means the bean was never loaded from an existing product, as in add mode, so
        // there is nothing to delete.
        if (!StringUtil.isEmpty(productBean.id)) {
            new RequestService(this).deleteProductsUrlApi(productBean.id, new ResultCallback(this) {
                @Override
                public void requestFailure(Call request, String msg) {
                    ToastUtils.makeText(msg);
                }

                @Override
                public void requestSuccess(Call request, String result) {
                    Gson gson = new Gson();
                    ResultBeanInfo resultBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                    // success == 1 is treated as deleted and closes the screen; anything else
                    // shows the server's errorMsg.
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
     * 添加页面跳转类产品
     */
    private void addPageJumpProduct() {
        // On success the screen closes; both callbacks re-enable the save button first.
        new RequestService(this).addProductsUrlApi(productBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String msg) {
                ToastUtils.makeText(msg);
                main_header_right_txt_container.setEnabled(true);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    main_header_right_txt_container.setEnabled(true);
                    ToastUtils.makeText("添加成功");
                    finish();
                } else {
                    main_header_right_txt_container.setEnabled(true);
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * 修改页面跳转类产品
     */
    private void updatePageJumpProduct() {
        // On success the screen finishes, so the save button is left disabled only in that case.
        new RequestService(this).updateProductUrlApi(productBean, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String msg) {
                ToastUtils.makeText(msg);
                main_header_right_txt_container.setEnabled(true);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                    finish();
                } else {
                    main_header_right_txt_container.setEnabled(true);
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * 获得产品Logo列表数据
     */
    private void getProductLogoInfo() {
        // A failed parse result shows the raw response text, and a transport failure shows the
        // callback message.
        new RequestService(this).getProductLogoListApi("0", new ResultCallback() {
            @Override
            public void requestFailure(Call request, String msg) {
                ToastUtils.makeText(msg);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                LogoTypeInfo logoTypeInfo = gson.fromJson(result, LogoTypeInfo.class);
                if (logoTypeInfo.success == 1) {
                    addLogoListInfo(logoTypeInfo);
                } else {
                    ToastUtils.makeText(result);
                }
            }
        });
    }

    private void addLogoListInfo(LogoTypeInfo logoTypeInfo) {
        // Cleared first so a repeated load does not append a second copy of every category.
        baseBeans.clear();
        if (logoTypeInfo != null && logoTypeInfo.value != null) {
            for (int i = 0; i < logoTypeInfo.value.size(); i++) {
                TypeTextBean typeTextBean = new TypeTextBean();
                PictureBean pictureBean = new PictureBean();
                LogoTypeItem logoTypeItem = logoTypeInfo.value.get(i);
                typeTextBean.typeName = logoTypeItem.name;
                pictureBean.logLists = logoTypeItem.recordList;
                baseBeans.add(typeTextBean);
                baseBeans.add(pictureBean);
            }
        }
        // recyclerView is set to null in onDestroy, so a response arriving after destruction stops
        // here without building an adapter.
        if (recyclerView == null) {
            return;
        }
        outRecyclerViewAdapter = new OutRecyclerViewAdapter(this, baseBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        outRecyclerViewAdapter.setOnInnerItemClickListener(this);
        recyclerView.setAdapter(outRecyclerViewAdapter);
        showProgressBar(false);
        // Only in edit mode is the saved logo looked up and marked once the list exists.
        if (intent1 != null) {
            setRecycleViewData(productBean);
        }
    }

    /**
     * 为图片选项添加点击监听
     */
    @Override
    public void onInnerItemClick(View view, int position) {

        // Clears the selection in every logo grid except the row at position, so after a tap only
        // the tapped row can keep a selected logo; each cleared item triggers a full refresh.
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
    protected void onDestroy() {
        super.onDestroy();
        // recycleImg reads recyclerView, so it must run before the field is set to null below.
        recycleImg();
        recyclerView.removeAllViews();
        recyclerView = null;
        System.gc();
        System.runFinalization();
    }

    public void recycleImg() {
        // Passes the list and the product icon view id so the application helper can release those
        // images.
        BaseApplication.recycleBitmap(recyclerView, R.id.product_icon_img);
    }

    @Override
    protected int getContentView() {
        return R.layout.page_jump_product_manage_activity;
    }
}
