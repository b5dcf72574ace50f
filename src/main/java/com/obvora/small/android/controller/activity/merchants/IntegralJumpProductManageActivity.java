/*
 * Lets a merchant create, edit or delete one points-to-pension exchange product, with a logo
 * picked from a server-supplied grid and an exchange ratio typed by hand. initView wires the views
 * and decides between add and edit mode from the static intent1 or the launching intent, then
 * requests the logo list; the reply fills baseBeans, builds the adapter and, in edit mode,
 * preselects the stored logo. The header save button disables itself, checks network, logo, ratio
 * and boss role in turn, then calls the add or update request. Each outcome re-enables the button,
 * and a success closes the screen. The chosen logo lives in the shared static
 * ConstantsUtil.chosedTypeProduct, which initView resets on each start.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IntegralJumpProductManageActivity extends BaseActivity implements InnerRecycleViewItemClickListener {

    RelativeLayout main_header_right_txt_container;
    TextView add_product_name;
    ImageView iv_entrance;
    ImageView iv_wx;
    private RecyclerView recyclerView;
    private OutRecyclerViewAdapter outRecyclerViewAdapter;
    EditText ed_integral_rate1;
    private Button deleteButton;
    /**
     * This is static, so it outlives the activity. newIntent(Context) clears it and
     * newIntent(Context, ProductBean) sets it, and initView reads it, or getIntent() when it is
     * null, to choose between add and edit. It must be set through one of these two factories
     * before the activity starts.
     */
    private static Intent intent1;
    /**
     * Holds the product being saved; in edit mode it is replaced by the bean passed in, so its id
     * and other server fields go back with the update request.
     */
    private ProductBean productBean = new ProductBean();
    /**
     * Set only in initView, from whether an edit bean was found; the save handler uses it to pick
     * addIntegralProduct or updateIntegralProduct.
     */
    private int type = 0;//0-新增；1-修改
    /**
     * Product type code written into every bean this screen saves.
     */
    private final String INTEGRAL_PRODUCT_TYPE = "3";
    /**
     * Flat row list for the outer adapter: one TypeTextBean header followed by one PictureBean
     * grid per logo category, so headers sit at even indices and grids at odd ones.
     */
    private List<BaseBean> baseBeans = new ArrayList<>();
    private boolean isChecked = false;
    private boolean isChecked1 = false;
    private String isEleBusi = "";

    /**
     * Add-mode factory: clearing the static edit intent keeps a bean left over from an earlier
     * edit launch from switching this launch into edit mode.
     */
    public static Intent newIntent(Context context) {
        intent1 = null;
        Intent intent = new Intent(context, IntegralJumpProductManageActivity.class);
        return intent;
    }

    /**
     * Edit-mode factory: stores the intent statically as well as returning it, so initView can
     * read the bean from intent1.
     */
    public static Intent newIntent(Context context, ProductBean productBean) {
        intent1 = new Intent(context, IntegralJumpProductManageActivity.class);
        intent1.putExtra("productBean", productBean);
        return intent1;
    }

    @Override
    protected int getContentView() {
        return R.layout.integral_jump_product_manage_activity;
    }

    @Override
    protected void initView() {
        this.isShowBack(true);
        this.setCenterText("积分兑换养老金功能服务");
        this.setRightTxt("保存");

        // The logo choice is shared static state, so it is cleared here to stop a logo picked on
        // an earlier screen from passing the save check; edit mode reseeds it below.
        ConstantsUtil.chosedTypeProduct = "";
        main_header_right_txt_container = (RelativeLayout) findViewById(R.id.main_header_right_txt_container);
        main_header_right_txt_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first blocks double submits while the request is in flight; every
                // rejecting branch below and every request callback turns it back on.
                main_header_right_txt_container.setEnabled(false);
                if (!CommonUtil.isNetworkAvailable(IntegralJumpProductManageActivity.this)) {
                    ToastUtils.makeText("网络连接异常");
                    main_header_right_txt_container.setEnabled(true);
                } else {
                    // Save is refused while the shared logo choice is empty; this class itself
                    // only clears it or seeds it from the edited product.
                    if (StringUtil.isEmpty(ConstantsUtil.chosedTypeProduct)) {
                        Misc.alert("请选择产品Logo");
                        main_header_right_txt_container.setEnabled(true);
                    } else {
                        // Name, logo, type and the blank address and description are copied onto
                        // the bean before the ratio is checked, so a rejected ratio still leaves
                        // them set for the next attempt.
                        productBean.products_name = add_product_name.getText().toString();
                        productBean.products_logo = ConstantsUtil.chosedTypeProduct;
                        productBean.products_type = INTEGRAL_PRODUCT_TYPE;//表示积分兑换养老金服务
                        productBean.isEleBusi = isEleBusi; //是否是电子商务属性
                        productBean.products_address = "";
                        productBean.productDesct = "";

                        //在这判断兑换比例是否是正数，数值和保留小数位数
                        productBean.integralScale = ed_integral_rate1.getText().toString().trim();
                        // A lone "." is rejected here because it would not parse as a number in
                        // the range check below.
                        if (StringUtil.isEmpty(productBean.integralScale) || productBean.integralScale.equals(".")) {
                            main_header_right_txt_container.setEnabled(true);
                            Misc.alert("请填写正确的兑换比例（0到80之间的有效数字,保留小数点后一位小数）");
                        } else {
                            // Range is exclusive of 0 and inclusive of 80: "80" passes, while "0"
                            // and "80.1" are rejected.
                            if (Double.parseDouble(productBean.integralScale) <= 0 || Double.parseDouble(productBean.integralScale) > 80) {//判断数值
                                main_header_right_txt_container.setEnabled(true);
                                Misc.alert("请填写正确的兑换比例（0到80之间的有效数字,保留小数点后一位小数）");
                            } else {//判断整数部分
                                if (productBean.integralScale.contains(".")) {//包含小数位
                                    //以点开头或者以点结尾
                                    if (productBean.integralScale.startsWith(".") || productBean.integralScale.endsWith(".")) {
                                        main_header_right_txt_container.setEnabled(true);
                                        Misc.alert("请填写正确的兑换比例（0到80之间的有效数字,保留小数点后一位小数）");
                                    } else {
                                        // Counts characters from the dot to the end: for "12.5",
                                        // sl=4 and si=2 give 2, so it passes; "12.55" gives 5-2=3,
                                        // more than 2, so it is rejected as having two decimals.
                                        int sl = productBean.integralScale.length();
                                        int si = productBean.integralScale.indexOf(".");
                                        if (sl - si > 2) {//表示小数点后一位以上
                                            main_header_right_txt_container.setEnabled(true);
                                            Misc.alert("小数点后最多保留1位");
                                        } else {
                                            // With a dot, a leading zero is allowed only as the
                                            // single integer digit: "0.5" gives subStr "0" (length
                                            // 1) and passes, while "00.5" gives "00" and is
                                            // rejected.
                                            if (productBean.integralScale.startsWith("0")) {
                                                String subStr = productBean.integralScale.substring(0, si);
                                                if (subStr.length() > 1) {
                                                    main_header_right_txt_container.setEnabled(true);
                                                    Misc.alert("请填写正确的兑换比例（0到80之间的有效数字,保留小数点后一位小数）");
                                                } else {
                                                    // The role check comes after validation, so a
                                                    // non-boss still sees ratio errors before being told
                                                    // they cannot change products.
                                                    if (!BaseApplication.isBoss) {
                                                        main_header_right_txt_container.setEnabled(true);
                                                        ToastUtils.makeText("店员不能修改产品");
                                                    } else {
                                                        if (type == 0) {
                                                            addIntegralProduct();
                                                        } else if (type == 1) {
                                                            updateIntegralProduct();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (!BaseApplication.isBoss) {
                                                    main_header_right_txt_container.setEnabled(true);
                                                    ToastUtils.makeText("店员不能修改产品");
                                                } else {
                                                    if (type == 0) {
                                                        addIntegralProduct();
                                                    } else if (type == 1) {
                                                        updateIntegralProduct();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    //不包含小数位，以0开头
                                    if (!productBean.integralScale.contains(".") && productBean.integralScale.startsWith("0")) {
                                        main_header_right_txt_container.setEnabled(true);
                                        Misc.alert("请填写正确的兑换比例（0到80之间的有效数字,保留小数点后一位小数）");
                                    } else {
                                        if (!BaseApplication.isBoss) {
                                            main_header_right_txt_container.setEnabled(true);
                                            ToastUtils.makeText("店员不能修改产品");
                                        } else {
                                            if (type == 0) {
                                                addIntegralProduct();
                                            } else if (type == 1) {
                                                updateIntegralProduct();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        });
        add_product_name = (TextView) findViewById(R.id.add_product_name);
        recyclerView = (RecyclerView) findViewById(R.id.product_logo_list);
        ed_integral_rate1 = (EditText) findViewById(R.id.ed_integral_rate1);
        deleteButton = (Button) findViewById(R.id.delete_page_product);
        // The delete button routes to this activity's onClick; it stays hidden until edit mode is
        // detected below.
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(View.GONE);


        // Registered before the edit-mode prefill below, so a stored ratio with extra decimals is
        // cut back as soon as it is shown.
        ed_integral_rate1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the dot: for "12.34", length 5 - 1 - index 2 = 2, more than 1,
                    // so the text becomes subSequence(0, 3) = "12.3" and the cursor moves to its
                    // end. The setText call fires this watcher again, which then finds 1 digit and
                    // stops.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        ed_integral_rate1.setText(s);
                        ed_integral_rate1.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Falls back to the launching intent when the static field is empty but the intent still
        // carries a bean, which keeps edit mode in that case.
        if (intent1 == null && getIntent().hasExtra("productBean")) {
            intent1 = getIntent();
        }
        if (intent1 != null) {//修改
            // The bean must be loaded before getProductLogoInfo is called, because the logo reply
            // preselects the grid from productBean.products_logo.
            productBean = (ProductBean) intent1.getSerializableExtra("productBean");
            ed_integral_rate1.setText(productBean.integralScale + "");
            deleteButton.setVisibility(View.VISIBLE);
            ConstantsUtil.chosedTypeProduct = productBean.products_logo;
            type = 1;
        } else {//新增
            deleteButton.setVisibility(View.GONE);
            type = 0;
        }

        // Runs last so both the mode and the bean are settled before the asynchronous logo reply
        // uses them.
        getProductLogoInfo();
    }

    @Override
    public void onClick(View v) {
        // The base class handler runs first; only the delete button id is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delete_page_product:
                if (!BaseApplication.isBoss) {
                    ToastUtils.makeText("店员不能删除产品");
                } else {
                    // Deletion is refused for non-boss users before network is checked, and only
                    // reaches deletePayProduct when both checks pass.
                    if (!CommonUtil.isNetworkAvailable(IntegralJumpProductManageActivity.this))
                        ToastUtils.makeText("网络连接异常");
                    else
                        deletePayProduct();
                }
                break;
        }

    }

    /**
     * 设置回显
     */
    private void setRecycleViewData(ProductBean productBean) {
        // Walks the grid rows in order and marks only the first logo whose material_url equals the
        // stored logo. It then refreshes just that outer row and returns, so a repeated URL in a
        // later category stays unmarked.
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

    private void deletePayProduct() {

        // Sends nothing unless the bean has an id; the delete button only appears in edit mode,
        // where the bean comes from the launching intent.
        if (!StringUtil.isEmpty(productBean.id)) {
            RequestService requestService = new RequestService(this);
            requestService.deleteProductsUrlApi(productBean.id, new ResultCallback() {
                @Override
                public void requestFailure(Call request, String error_msg) {
                    ToastUtils.makeText(error_msg);
                }

                @Override
                public void requestSuccess(Call request, String result) {
                    Gson gson = new Gson();
                    ResultBeanInfo resultBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                    // Only success == 1 counts as deleted and closes the screen; any other value
                    // shows the server's errorMsg and keeps the screen open.
                    if (resultBeanInfo.success == 1) {
                        ToastUtils.makeText("删除成功");
                        finish();
                    } else {
                        ToastUtils.makeText(resultBeanInfo.errorMsg);
                    }
                }
            });
        } else {
            ToastUtils.makeText("你未选中要删除的产品");
        }

    }

    /**
     * 创建积分商户-兑换养老金产品
     */
    private void addIntegralProduct() {
        RequestService requestService = new RequestService(this);
        // The save button is re-enabled in every outcome, including success just before finish, so
        // it is never left disabled while the screen can still be seen.
        requestService.addProductsUrlApi(productBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String error_msg) {
                ToastUtils.makeText(error_msg);
                main_header_right_txt_container.setEnabled(true);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    // On success the toast shows the server's errorMsg text, the same field that
                    // is shown on failure.
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                    main_header_right_txt_container.setEnabled(true);
                    finish();
                } else {
                    main_header_right_txt_container.setEnabled(true);
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * 修改积分商户-兑换养老金产品信息
     */
    private void updateIntegralProduct() {
        RequestService requestService = new RequestService(this);
        // Mirrors addIntegralProduct but calls the update endpoint with the edited bean; its
        // callbacks follow the same enable-and-finish rules.
        requestService.updateProductUrlApi(productBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String error_msg) {
                ToastUtils.makeText(error_msg);
                main_header_right_txt_container.setEnabled(true);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(result, ResultBeanInfo.class);
                if (resultBeanInfo.success == 1) {
                    main_header_right_txt_container.setEnabled(true);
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
     * 获取产品logo信息
     */
    private void getProductLogoInfo() {
        RequestService requestService = new RequestService(this);

        // Called once from initView; a success reply with success == 1 goes to addLogoListInfo,
        // and any other reply or a failure shows its message and leaves the grid empty.
        requestService.getProductLogoListApi("22", new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String error_msg) {
                ToastUtils.makeText(error_msg);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                LogoTypeInfo logoTypeInfo = gson.fromJson(result, LogoTypeInfo.class);
                if (logoTypeInfo.success == 1) {
                    addLogoListInfo(logoTypeInfo);
                } else {
                    ToastUtils.makeText(logoTypeInfo.errorMsg);
                }
            }
        });
    }

    private void addLogoListInfo(LogoTypeInfo logoTypeInfo) {
        // Cleared first so a repeated reply replaces the rows instead of adding to them. Each
        // category adds a header row and then a grid row: three categories give six rows, with
        // grids at indices 1, 3 and 5.
        baseBeans.clear();
        if (logoTypeInfo != null && logoTypeInfo.value != null) {
            for (int i = 0; i < logoTypeInfo.value.size(); i++) {
                TypeTextBean textBean = new TypeTextBean();
                PictureBean pictureBean = new PictureBean();
                LogoTypeItem value = logoTypeInfo.value.get(i);
                textBean.typeName = value.name;
                pictureBean.logLists = value.recordList;
                baseBeans.add(textBean);
                baseBeans.add(pictureBean);
            }
        }
        // onDestroy sets recyclerView to null, so a reply that arrives after the screen is gone
        // stops here; baseBeans is still rebuilt, but no adapter is created.
        if (recyclerView == null) {
            return;
        }
        outRecyclerViewAdapter = new OutRecyclerViewAdapter(this, baseBeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        outRecyclerViewAdapter.setOnInnerItemClickListener(this);
        recyclerView.setAdapter(outRecyclerViewAdapter);
        showProgressBar(false);
        // Preselection runs only in edit mode, and only once the adapter exists, because
        // setRecycleViewData notifies it.
        if (intent1 != null) {
            setRecycleViewData(productBean);
        }
    }

    @Override
    public void onInnerItemClick(View view, int position) {
        // Resets selectTag in every grid row except the clicked one at position, so marks from
        // other categories are cleared. The data set is refreshed each time a mark is cleared.
        for (int i = 0; i < baseBeans.size(); i++) {
            if (baseBeans.get(i) instanceof PictureBean) {
                if (i != position) {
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
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
        // recycleImg reads this.recyclerView, so it must run before the field is set to null two
        // lines below.
        recycleImg();
        this.recyclerView.removeAllViews();
		this.recyclerView = null;
		System.gc();
		System.runFinalization();
	}

	public void recycleImg() {
		// Passes this activity's recycler and the product_icon_img view id to
		// BaseApplication.recycleBitmap.
		BaseApplication.recycleBitmap(this.recyclerView, R.id.product_icon_img);
	}
}
