/*
 * Lets a shop choose between a percentage-discount promotion (type 1) and a spend-and-reduce
 * promotion (type 2), switch the chosen one on or off, and save it. setViewsValue loads the
 * current settings, and setValue maps the returned promotion code onto the checked radio button,
 * the switch state and both adapters. One RecyclerView is swapped between DiscountAllowanceAdapter
 * (a single discount field) and DiscountAdapter (up to three amount rows) whenever a radio button
 * becomes checked. statusMap records, for each type, whether the switch was left on. The switch
 * listener, setValue and the radio handler all keep at most one type marked on. On the save click,
 * the enabled type is validated first, and submit then posts its promotion code (1, 2, or 0 for
 * none) together with both adapters' contents.
 */
package com.obvora.small.android.ui.discount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import ch.ielse.view.SwitchView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.ShopYouhui;
import com.obvora.small.android.data.req.business.ShopYouhuiReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * 满减、打折优惠设置
 */
public class DiscountActivity extends BaseLuckActivity implements OnRecyclerItemClickListener {



    /**
     * Created on first use by initOffRecycler and kept afterwards, so rows typed before swapping
     * to the discount option are still there on return; setValue calls it without a null check, so
     * it must exist before the server response arrives.
     */
    DiscountAdapter adapter;
    /**
     * Created on first use by initAllowanceRecycler and kept across swaps; submit always reads its
     * text, even when promotion 1 is not chosen.
     */
    DiscountAllowanceAdapter allowanceAdapter;

    @BindView(R.id.activity_discount_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.discount_switch_btn)
    SwitchView mDiscountSwitchBtn;
    @BindView(R.id.discount_hint)
    TextView discountAdd;
    @BindView(R.id.discount_des)
    TextView desTxt;
    @BindView(R.id.discount_hint_lay)
    View hintLay;


    /**
     * Keys 1 and 2 are promotion types, and each value says whether the switch is on for that
     * type. A missing key means the type was never set, so the radio handler leaves the switch as
     * it is.
     */
    private HashMap<Integer,Boolean> statusMap;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_discount;
    }

    @Override
    public void init() {
        statusMap = new HashMap<>();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Turning the switch on enables only the current type; turning it off disables only the
        // current type.
        mDiscountSwitchBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                // Marking the other type false here is what keeps the two promotions mutually
                // exclusive, e.g. enabling type 2 after type 1 leaves {1=false, 2=true}.
                if(type==1){
                    statusMap.put(1,true);
                    statusMap.put(2,false);
                }else {
                    statusMap.put(2,true);
                    statusMap.put(1,false);
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Only the current type is cleared; the other type already holds false or is still
                // absent.
                statusMap.put(type,false);
                view.toggleSwitch(false);
            }
        });
    }



    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(DiscountActivity.this, "满减打折");
        // Both adapters are created here, before the request below, because setValue uses them.
        // The recycler ends up showing the amount-row adapter, since it is set last.
        initAllowanceRecycler();
        initOffRecycler();

        // A null response leaves the screen at its defaults: one blank amount row, an empty
        // discount field and the switch untouched.
        HttpLoader.getInstance().get(new ShopYouhuiReq(), new SimpleHttpCallback<ShopYouhui>() {
            @Override
            public void onSuccess(ShopYouhui youhui) {
                 if(youhui!=null){
                     setValue(youhui);
                 }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                super.onError(code, throwable);
                new ShopYouhui().setPromotion(2);
            }
        });

    }


    /**
     * Current promotion type, set by setValue from the server and by the radio handler. Any value
     * other than 1 falls to the type 2 branch in the switch listener.
     */
    private int type=1;

    /**
     * Checking a radio button here also fires onRadioButtonCheckChanged, but only if its checked
     * state changes, and that handler swaps the adapter and labels. For example, promotion 0
     * checks the amount-row radio, marks both types false and turns the switch off, so saving
     * without changes submits 0.
     */
    private void setValue(ShopYouhui youhui) {
        type = youhui.getPromotion();
        if(type==1){
            statusMap.put(1,true);
            statusMap.put(2,false);
            CompoundButton radioButton = (CompoundButton)findViewById(R.id.activity_discount_allowance);
            radioButton.setChecked(true);
            allowanceAdapter.setText(String.valueOf(youhui.getDiscount()));
            mDiscountSwitchBtn.toggleSwitch(true);
        }else if(type==2){
            CompoundButton radioButton = (CompoundButton)findViewById(R.id.activity_discount_off);
            radioButton.setChecked(true);
            statusMap.put(2,true);
            statusMap.put(1,false);
            adapter.setData(youhui.getFull_reduction());
            mDiscountSwitchBtn.toggleSwitch(true);
        }else {
            CompoundButton radioButton = (CompoundButton)findViewById(R.id.activity_discount_off);
            radioButton.setChecked(true);
            statusMap.put(2,false);
            statusMap.put(1,false);
            mDiscountSwitchBtn.toggleSwitch(false);

        }
        // Both adapters are filled from the response whatever the type, so the option that is not
        // chosen also shows its saved values.
        if(youhui!=null){
            if(adapter!=null){
                adapter.setData(youhui.getFull_reduction());
            }
            if(allowanceAdapter!=null){
                allowanceAdapter.setText(String.valueOf(youhui.getDiscount()));
            }
        }


    }


    @OnCheckedChanged({R.id.activity_discount_off, R.id.activity_discount_allowance})
    void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
        // Checking one button also unchecks its partner; that second call arrives with checked
        // false and is ignored.
        if (checked) {
            switch (button.getId()) {
                case R.id.activity_discount_allowance:
                    type = 1;
                    initAllowanceRecycler();
                    desTxt.setText("例：优惠8折");
                    mHintTv.setText("打折优惠");
                    hintLay.setVisibility(View.GONE);
                    // The guard is needed because statusMap.get on a missing key returns null, and
                    // unboxing it into setOpened would throw a NullPointerException.
                    if(statusMap.containsKey(type)){
                        mDiscountSwitchBtn.setOpened(statusMap.get(type));
                    }
                    break;
                case R.id.activity_discount_off:
                    type = 2;
                    desTxt.setText("例：满400减50");
                    mHintTv.setText("满减优惠");
                    // The hint layout is shown only for the amount-row option and hidden for the
                    // discount option.
                    hintLay.setVisibility(View.VISIBLE);
                    initOffRecycler();
                    if(statusMap.containsKey(type)){
                        mDiscountSwitchBtn.setOpened(statusMap.get(type));
                    }
                    break;

            }
        }
    }


    @Override
    public void onItemClick(Object object, int position) {

    }


    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()){
            case R.id.discount_add:
                // Caps the list at three rows; the fourth tap shows a toast instead.
                if(adapter.getSize()<3){
                    adapter.addItem();
                }else {
                    showToast("最多只能添加三条",true);
                }
                break;
            case R.id.activity_pay_password_forget1_next_step_btn:
                // Boolean.TRUE.equals treats a missing key as false, so a type that was never
                // switched on is skipped. If type 1 is on, type 2 is not checked at all.
                if(Boolean.TRUE.equals(statusMap.get(1))){//折扣优惠
                     String txt = allowanceAdapter.getText();
                     if(TextUtils.isEmpty(txt)){
                         showToast("请先填写打折优惠",true);
                         return;
                     }else {
                         try {
                             double des = Double.parseDouble(txt);
                             // The accepted range is inclusive: "8" and "0.1" pass, "10" and
                             // "0.05" are rejected, and "abc" throws NumberFormatException, which
                             // the catch below reports.
                             if(des<0.1||des >9.9 ){
                                 showToast("折扣价超出范围",true);
                                 return;
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                             showToast("请输入正确的折扣",true);
                             return;
                         }
                     }
                    submit(1);
                }else if(Boolean.TRUE.equals(statusMap.get(2))){//满减优惠
                    List<ShopYouhui.FullReductionBean> list = adapter.getList();
                    if(list.size()==0){
                        showToast("请先填写满减优惠",true);
                        return;
                    }
                    for (ShopYouhui.FullReductionBean bean: list) {
                        if(TextUtils.isEmpty(bean.getKey()) || TextUtils.isEmpty(bean.getVal())){
                            showToast("请输入正确的金额",true);
                            return;
                        }
                        try {
                            // Each row's first amount minus its second must be at least 0.02. For
                            // example, 400 and 50 gives 350, which passes, while 1.00 and 0.99
                            // gives about 0.01, which is rejected.
                            double des =  Double.parseDouble(bean.getKey()) - Double.parseDouble(bean.getVal());
                            if(des<0 || des <0.02 ){
                                showToast("满减金额之差至少大于0.02",true);
                                return;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("请输入正确的金额",true);
                            return;
                        }
                    }
                    submit(2);
                }else {
                    // With neither type enabled, nothing is validated and promotion 0 is saved.
                    submit(0);
                }
                break;
        }
    }

    /**
     * All three parameters are always sent. full_reduction is a JSON string built from copies made
     * by getList, and discount is whatever text the discount adapter holds, which may be null. On
     * success the screen shows a toast and closes; on error the throwable's message is shown.
     */
    private void submit(int promotion){
        String text = allowanceAdapter.getText();
        String json = new Gson().toJson(adapter.getList());
        HashMap<String,Object> params = new HashMap<>();
        params.put("promotion",promotion);
        params.put("discount",text);
        params.put("full_reduction",json);

            HttpLoader.getInstance().post("v1/shop/save-youhui",
                params, new HttpCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        DiscountActivity.this.showToast(throwable.getMessage(),true);
                    }

                    @Override
                    public void onSuccess(String data) {
                        DiscountActivity.this.showToast("保存成功",true);
                        finish();
                    }
                });
    }

    /**
     * 初始化满减选项的recycleview
     */
    private void initOffRecycler() {
        if(adapter==null) {
            adapter = new DiscountAdapter(DiscountActivity.this);
        }
        // The adapter is reused, but a new LinearLayoutManager is attached on every swap.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化打折选项的recycleview
     */
    private void initAllowanceRecycler() {
        if(allowanceAdapter==null) {
            allowanceAdapter = new DiscountAllowanceAdapter(DiscountActivity.this);
        }
        // Same swap as initOffRecycler, with the single-row discount adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(allowanceAdapter);
    }
}
