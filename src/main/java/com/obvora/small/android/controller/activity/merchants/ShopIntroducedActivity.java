/*
 * Lets a merchant edit an introduction text and up to five introduction pictures, then returns
 * both to the caller as an activity result. Initial data comes from the launching intent, and
 * picture changes come back through onActivityResult: request 1501 appends one URL through
 * setPageShowData, and request 10010 replaces every picture from a MerchantFrontBean through
 * DePageShowData. Each picture path writes three stores together: the jsonObject field keyed
 * image1 to image5, the shared ConstantsUtil.ShoppictureMap, and picStringList. Each path ends in
 * setUIData, which refreshes the horizontal photo list. Saving returns the trimmed text and the
 * JSON string of jsonObject under result code ConfigUtils.INTRODUCED.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.merchants.adapter.FollowAdapter;
import com.obvora.small.android.controller.activity.redpacket.phoneActivity;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.model.beans.activities.MerchantFrontBean;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.adapter.IntroducedPhotoViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家介绍界面
 */

public class ShopIntroducedActivity extends BaseActivity {

    FollowAdapter mFollowAdapter;
    IntroducedPhotoViewAdapter shopIntroducedGridviewAdapter;
    /**
     * Picture slots keyed image1 to image5. Its JSON string is what saving returns as
     * merchantIntroductionPictures, so its filled keys must match the entries in picStringList.
     */
    JSONObject jsonObject = new JSONObject();
    private EditText shopDescET;
    private String shopDesc;
    private TextView tv_intro_phone;
    private RecyclerView store_shop_photo;
    /**
     * Ordered picture URLs given to the photo adapter in setUIData. The same list object is only
     * cleared and refilled, never reassigned, and its size drives the five-picture limit in
     * onClick.
     */
    private List<String> picStringList = new ArrayList<>();
    int imgIndex = 1;

    @Override
    protected int getContentView() {
        return R.layout.merchant_about_desc_activity;
    }

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("填写商户介绍");
        setRightTxt("保存");
        shopDescET = (EditText) findViewById(R.id.shop_desc_introduced);
        tv_intro_phone = (TextView) findViewById(R.id.tv_intro_phone);
        tv_intro_phone.setOnClickListener(this);
        store_shop_photo = (RecyclerView) findViewById(R.id.store_shop_photo_instro);
        // A horizontal LinearLayoutManager lays the pictures out in one row that scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        store_shop_photo.setLayoutManager(linearLayoutManager);
        // The saved text and picture JSON are loaded from the extras only when the launching
        // intent has no flags set.
        if(getIntent().getFlags()==0){
            shopDescET.setText(getIntent().getStringExtra("merchantIntroduction"));
            PageShowData(getIntent().getStringExtra("merchantIntroductionPictures"));
        }
        // This runs after the block above, so a non-empty introduction extra replaces any
        // merchantIntroduction text. The cursor is then placed after the last character.
        if(!StringUtil.isEmpty(getIntent().getStringExtra("introduction"))){
            shopDesc= getIntent().getStringExtra("introduction");
            shopDescET.setText(shopDesc);
            shopDescET.setSelection(shopDescET.length());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_intro_phone:
                // The limit is checked on picStringList, which has one entry per filled slot. With
                // five pictures the picker is not opened, and setPageShowData would have no empty
                // key left anyway.
                if (picStringList.size() == 5) {
                    ToastUtils.makeText("最多上传5张商户介绍");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, phoneActivity.class);
                    // The picker is started with flags 3 and request code 1501. onActivityResult
                    // matches that code and passes the returned url extra to setPageShowData.
                    intent.setFlags(3);
                    startActivityForResult(intent, 1501);
                }
                break;
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        // Only the text is trimmed. The pictures go back as the JSON string of jsonObject, so with
        // no pictures the caller receives "{}".
        String desc = shopDescET.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("merchantIntroduction", desc);
        intent.putExtra("merchantIntroductionPictures", jsonObject.toString());
        // The result code is ConfigUtils.INTRODUCED rather than RESULT_OK, so the calling activity
        // must check for that value.
        setResult(ConfigUtils.INTRODUCED, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, never resultCode. A null data intent changes nothing.
        switch (requestCode) {
            case 1501:
                if (data != null) {
                    String url = data.getStringExtra("url");
                    setPageShowData(url);
                }
                break;
            case 10010:
                if (data != null) {
                    // The "mer" extra is cast to MerchantFrontBean. DePageShowData then replaces
                    // all pictures with those in its carouselFigure JSON.
                    MerchantFrontBean merchantFrontBeans = (MerchantFrontBean) data.getSerializableExtra("mer");
                    DePageShowData(merchantFrontBeans);
                }
                break;
        }
    }

    // 设置页面数据
    public void setPageShowData(String filename) {
        // The slot is the first image key that is still empty, so with image1 and image2 filled a
        // new one is stored as image3. The JSON object, the shared ShoppictureMap and picStringList
        // are written together and must stay in step. When all five keys are filled nothing is
        // stored, but the view is still refreshed.
        if (StringUtil.isEmpty(jsonObject.getString("image1"))) {
            jsonObject.put("image1", filename);
            ConstantsUtil.ShoppictureMap.put("image1",jsonObject.getString("image1"));
            picStringList.add(jsonObject.getString("image1"));
        } else if (StringUtil.isEmpty(jsonObject.getString("image2"))) {
            jsonObject.put("image2", filename);
            ConstantsUtil.ShoppictureMap.put("image2",jsonObject.getString("image2"));
            picStringList.add(jsonObject.getString("image2"));
        } else if (StringUtil.isEmpty(jsonObject.getString("image3"))) {
            jsonObject.put("image3", filename);
            ConstantsUtil.ShoppictureMap.put("image3",jsonObject.getString("image3"));
            picStringList.add(jsonObject.getString("image3"));
        } else if (StringUtil.isEmpty(jsonObject.getString("image4"))) {
            jsonObject.put("image4", filename);
            ConstantsUtil.ShoppictureMap.put("image4",jsonObject.getString("image4"));
            picStringList.add(jsonObject.getString("image4"));
        } else if (StringUtil.isEmpty(jsonObject.getString("image5"))) {
            jsonObject.put("image5", filename);
            ConstantsUtil.ShoppictureMap.put("image5",jsonObject.getString("image5"));
            picStringList.add(jsonObject.getString("image5"));
        }
        setUIData();


    }

    // 设置页面数据
    public void PageShowData(String mers) {
        // Empty input leaves all three stores as they are and only refreshes the view. Otherwise
        // the field, shared map and list are cleared and refilled from the non-empty keys in order
        // image1 to image5. Gaps stay as gaps: {"image1":"a","image3":"b"} gives keys image1 and
        // image3 and the list [a, b], and a later setPageShowData then fills image2.
        if (!StringUtil.isEmpty(mers)) {
            // fastjson parses the string here, before anything is cleared, so malformed JSON
            // throws while the old pictures are still in place.
            JSONObject jsonObject2 = JSONObject.parseObject(mers);
            jsonObject.clear();
            ConstantsUtil.ShoppictureMap.clear();
            picStringList.clear();
            if (!StringUtil.isEmpty(jsonObject2.getString("image1"))) {
                jsonObject.put("image1", jsonObject2.getString("image1"));
                ConstantsUtil.ShoppictureMap.put("image1",jsonObject2.getString("image1"));
                picStringList.add(jsonObject2.getString("image1"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image2"))) {
                jsonObject.put("image2", jsonObject2.getString("image2"));
                ConstantsUtil.ShoppictureMap.put("image2",jsonObject2.getString("image2"));
                picStringList.add(jsonObject2.getString("image2"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image3"))) {
                jsonObject.put("image3", jsonObject2.getString("image3"));
                ConstantsUtil.ShoppictureMap.put("image3",jsonObject2.getString("image3"));
                picStringList.add(jsonObject2.getString("image3"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image4"))) {
                jsonObject.put("image4", jsonObject2.getString("image4"));
                ConstantsUtil.ShoppictureMap.put("image4",jsonObject2.getString("image4"));
                picStringList.add(jsonObject2.getString("image4"));
            }
            if (!StringUtil.isEmpty(jsonObject2.getString("image5"))) {
                jsonObject.put("image5", jsonObject2.getString("image5"));
                ConstantsUtil.ShoppictureMap.put("image5",jsonObject2.getString("image5"));
                picStringList.add(jsonObject2.getString("image5"));
            }
        }
        setUIData();
    }

    // 设置页面数据
    public void DePageShowData(MerchantFrontBean merchantFrontBeans) {
        // Copies the same way as PageShowData, but reads the bean's carouselFigure JSON. A
        // non-null bean with empty carouselFigure changes no store. A null bean clears only
        // ShoppictureMap, while jsonObject and picStringList keep their entries.
        if (merchantFrontBeans != null) {
            if (!StringUtil.isEmpty(merchantFrontBeans.carouselFigure)) {
                JSONObject jsonObject1 = JSONObject.parseObject(merchantFrontBeans.carouselFigure);
                jsonObject.clear();
                ConstantsUtil.ShoppictureMap.clear();
                picStringList.clear();
                if (!StringUtil.isEmpty(jsonObject1.getString("image1"))) {
                    jsonObject.put("image1", jsonObject1.getString("image1"));
                    ConstantsUtil.ShoppictureMap.put("image1",jsonObject1.getString("image1"));
                    picStringList.add(jsonObject1.getString("image1"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image2"))) {
                    jsonObject.put("image2", jsonObject1.getString("image2"));
                    ConstantsUtil.ShoppictureMap.put("image2",jsonObject1.getString("image2"));
                    picStringList.add(jsonObject1.getString("image2"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image3"))) {
                    jsonObject.put("image3", jsonObject1.getString("image3"));
                    ConstantsUtil.ShoppictureMap.put("image3",jsonObject1.getString("image3"));
                    picStringList.add(jsonObject1.getString("image3"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image4"))) {
                    jsonObject.put("image4", jsonObject1.getString("image4"));
                    ConstantsUtil.ShoppictureMap.put("image4",jsonObject1.getString("image4"));
                    picStringList.add(jsonObject1.getString("image4"));
                }
                if (!StringUtil.isEmpty(jsonObject1.getString("image5"))) {
                    jsonObject.put("image5", jsonObject1.getString("image5"));
                    ConstantsUtil.ShoppictureMap.put("image5",jsonObject1.getString("image5"));
                    picStringList.add(jsonObject1.getString("image5"));

                }
            }
        }else {
            ConstantsUtil.ShoppictureMap.clear();
        }
        imgIndex--;
        setUIData();
    }

    /**
     * 设置UI数据
     */
    public void setUIData() {
        // The adapter is created the first time the list has entries and is reused after that. If
        // the list is empty before then, the RecyclerView has no adapter. If it becomes empty
        // later, the notify call clears the shown pictures.
        if (picStringList.size() > 0) {
            if (shopIntroducedGridviewAdapter == null) {
                shopIntroducedGridviewAdapter = new IntroducedPhotoViewAdapter(this, picStringList);
                store_shop_photo.setAdapter(shopIntroducedGridviewAdapter);
            } else {
                shopIntroducedGridviewAdapter.notifyDataSetChanged();
            }
        } else {
            if (shopIntroducedGridviewAdapter != null) {
                shopIntroducedGridviewAdapter.notifyDataSetChanged();
            }
        }
    }
}
