/*
 * Shows a list of amenity icons loaded from the server, lets the owner tick some of them, and
 * returns the ticked ones to the caller as a JSON string. Names chosen earlier arrive as a JSON
 * array in the "facilities_content" extra and are parsed into Alist, which must exist before the
 * request returns because the adapter constructor reads it. Each tick is stored in the adapter's
 * SparseBooleanArray and in the row bean's item flag, and every change rebuilds saveListBean. The
 * save button turns saveListBean into the result Intent and closes the screen.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.merchants.adapter.Amentitiesdapter;
import com.obvora.small.android.model.beans.AmenitiesBean;
import com.obvora.small.android.model.beans.AmentitiesRecordListBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AmenitiesActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Rows from the server, appended on success; the adapter keeps this same list object as its
     * mList.
     */
    List<AmenitiesBean.ValueBean.RecordListBean> recordListBean = new ArrayList<>();
    /**
     * Never edited directly: getSelectedItem clears and refills it in list order after every
     * setItemChecked call, and onRightTxtClick reads it.
     */
    List<AmenitiesBean.ValueBean.RecordListBean> saveListBean = new ArrayList<>();
    SelectAdapter mAdapter;
    Amentitiesdapter amentitiesdapter;
    String facilities_content;
    /**
     * Amenities passed in as already selected; matched to rows by material_name only, and entries
     * are removed when the user unticks a match.
     */
    List<AmentitiesRecordListBean.ValueBean.RecordListBean> Alist;

    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("便利设施");
        setRightTxt("保存");

        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) findViewById(R.id.lv_amenties);
        recyclerView.setLayoutManager(layoutManager);

        // A missing, empty or malformed extra leaves Alist as an empty list, so the adapter's
        // loops over Alist never see null.
        facilities_content = getIntent().getStringExtra("facilities_content");
        if (!TextUtils.isEmpty(facilities_content)) {
            try {
                JSONArray obj = JSONArray.parseArray(facilities_content);
                Alist = obj.toJavaList(AmentitiesRecordListBean.ValueBean.RecordListBean.class);
            } catch (Exception e) {
                Alist = new ArrayList<AmentitiesRecordListBean.ValueBean.RecordListBean>();
            }
        } else {
            Alist = new ArrayList<AmentitiesRecordListBean.ValueBean.RecordListBean>();
        }
        // The request is started after Alist is set, because SelectAdapter's constructor and
        // onBindViewHolder both read Alist.
        queryProductIcon();
        setItemDecoration();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.a_shop_amenities;
    }

    private void setItemDecoration() {
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);
        if (BaseApplication.isBoss) {
            // With nothing ticked the result extra is an empty string rather than "[]", so the
            // caller gets "" for no amenities.
            if (saveListBean.size() == 0) {
                Intent intent = new Intent();
                intent.putExtra("jsonArray", "");
                setResult(ConfigUtils.AMENITIES, intent);
                finish();
            } else {
                // Each entry keeps only material_url and material_name, in row order. Example:
                // rows Parking, WiFi with WiFi ticked give an array holding one object with WiFi's
                // url and name.
                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < saveListBean.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("material_url", saveListBean.get(i).getMaterial_url());
                    jsonObject.put("material_name", saveListBean.get(i).getMaterial_name());
                    jsonArray.add(jsonObject);
                }
                Intent intent = new Intent();
                intent.putExtra("jsonArray", jsonArray.toString());
                setResult(ConfigUtils.AMENITIES, intent);
                finish();
            }
        } else {
            // No result is set and the screen stays open, so the caller's data is unchanged.
            ToastUtils.makeText("店员没有修改权限");
        }

    }


    public void queryProductIcon() {
        // On failure the screen closes without a result, so the existing amenities are kept.
        new RequestService(this).queryProductIcon("21", new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                AmenitiesBean amenitiesBean = gson.fromJson(response, AmenitiesBean.class);
                // Only the record list of the first value entry is used; if the success flag is
                // not 1 no adapter is set and the list stays empty.
                if (amenitiesBean.isSuccess() == 1) {
                    recordListBean.addAll(amenitiesBean.getValue().get(0).getRecordList());
                    mAdapter = new SelectAdapter(recordListBean);
                    recyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void requestFailure(Call call, String error) {
                ToastUtils.makeText(error);
                finish();
            }
        });
    }

    public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AmenitiesBean.ValueBean.RecordListBean> mList = new ArrayList<>();
        private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
        private boolean mIsSelectable = false;


        public SelectAdapter(List<AmenitiesBean.ValueBean.RecordListBean> modelData) {
            if (modelData == null) {
                throw new IllegalArgumentException("model Data must not be null");
            }
            // The list is kept, not copied, so mList and recordListBean are the same object.
            mList = modelData;
            // Rows passed in as already selected start checked even if never bound.
            for (int i = 0; i < mList.size(); i++) {
                for (int p = 0; p < Alist.size(); p++) {
                    if (Alist.get(p).getMaterial_name().equals(mList.get(i).getMaterial_name())) {
                        setItemChecked(i, true);
                    }
                }
            }
        }


        /**
         * Clears every tick, but saveListBean keeps its old contents until the next setItemChecked
         * call rebuilds it.
         */
        public void updateDataSet(ArrayList<AmenitiesBean.ValueBean.RecordListBean> list) {
            this.mList = list;
            mSelectedPositions = new SparseBooleanArray();
        }

        /**
         * Walks every row and keeps those whose stored tick is true; positions never stored read
         * as false.
         */
        public ArrayList<AmenitiesBean.ValueBean.RecordListBean> getSelectedItem() {
            saveListBean.clear();
            ArrayList<AmenitiesBean.ValueBean.RecordListBean> selectList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (isItemChecked(i))
                    selectList.add(mList.get(i));
            }
            saveListBean.addAll(selectList);
            return selectList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.a_shop_amenities_item, parent, false);
            return new ListItemViewHolder(convertView);
        }

        /**
         * Each call also rebuilds saveListBean by scanning the whole list. The return value is the
         * value just stored, which onBindViewHolder passes to setChecked.
         */
        private boolean setItemChecked(int position, boolean isChecked) {
            mSelectedPositions.put(position, isChecked);
            getSelectedItem();
            return mSelectedPositions.get(position);
        }

        private boolean isItemChecked(int position) {
            return mSelectedPositions.get(position);
        }

        private boolean isSelectable() {
            return mIsSelectable;
        }

        private void setSelectable(boolean selectable) {
            mIsSelectable = selectable;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // Clerks see the boxes but cannot toggle them; saving is refused separately in
            // onRightTxtClick.
            if (!BaseApplication.isBoss) {
                ((ListItemViewHolder) holder).checkBox.setEnabled(false);
            }

            ((ListItemViewHolder) holder).mainTitle.setText(mList.get(position).getMaterial_name());

            flag = new boolean[Alist.size()];

            // Pre-check items that were passed in as already selected
            for (int p = 0; p < Alist.size(); p++) {
                // Once any Alist entry matches, the position is stored as ticked, so later
                // non-matching passes also read true and the box stays checked. With an empty
                // Alist this loop does nothing.
                if (Alist.get(p).getMaterial_name().equals(mList.get(position).getMaterial_name())) {
                    ((ListItemViewHolder) holder).checkBox.setChecked(setItemChecked(position, true));
                } else {
                    ((ListItemViewHolder) holder).checkBox.setChecked(isItemChecked(position));
                }
            }

            ImageLoadUtil.loadLogoUrlImage(AmenitiesActivity.this, mList.get(position).getMaterial_url(), ((ListItemViewHolder) holder).iv_amenities_logo, 0);

            ((ListItemViewHolder) holder).checkBox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the one bound when the listener was set; RecyclerView
                            // sets a new listener on every rebind.
                            if (isItemChecked(position)) {
                                if (Alist.size() != 0) {
                                    for (int k = 0; k < Alist.size(); k++) {
                                        // Removing the name from Alist stops the next bind from
                                        // ticking this row again through the Alist loop above.
                                        if (Alist.get(k).getMaterial_name().equals(mList.get(position).getMaterial_name())) {
                                            Alist.remove(k);
                                        }
                                    }
                                } else {
                                    mList.get(position).setItem(false);
                                }
                                // The bean's item flag is what the loop below reads on rebind, so
                                // a tick made by clicking survives scrolling and view recycling.
                                mList.get(position).setItem(false);
                                setItemChecked(position, false);
                            } else {
                                // Ticking sets both the bean flag and the stored position, so
                                // getSelectedItem picks the row up at once.
                                mList.get(position).setItem(true);
                                setItemChecked(position, true);
                            }
                        }
                    });

            // Every pass tests the same row at position, so the box ends ticked when its item flag
            // is true, or otherwise shows the stored tick.
            for (int p = 0; p < mList.size(); p++) {
                if (mList.get(position).isItem()) {
                    ((ListItemViewHolder) holder).checkBox.setChecked(setItemChecked(position, true));
                } else {
                    ((ListItemViewHolder) holder).checkBox.setChecked(isItemChecked(position));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list is shown as zero rows instead of failing.
            return (null != mList ? mList.size() : 0);
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView mainTitle;
            CheckBox checkBox;
            ImageView iv_amenities_logo;

            /**
             * The CheckBox uses the id tv_amenities_logo_r, and the title TextView uses
             * tv_amenities_logo.
             */
            ListItemViewHolder(View convertView) {
                super(convertView);
                mainTitle = (TextView) convertView.findViewById(R.id.tv_amenities_logo);
                checkBox = (CheckBox) convertView.findViewById(R.id.tv_amenities_logo_r);
                iv_amenities_logo = (ImageView) convertView.findViewById(R.id.iv_amenities_logo);
            }
        }
    }

    private boolean[] flag;

}
