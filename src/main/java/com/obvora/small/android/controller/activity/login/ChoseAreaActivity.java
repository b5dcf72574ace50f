/*
 * Lets the user pick a province, then a city, then a county from three side-by-side lists, and
 * returns the picked ids and names to the caller. The province list is fetched at start. Each
 * province click fetches that province's cities, and each city click fetches that city's counties;
 * every fetch replaces its list and adapter data on success. Each list remembers its last clicked
 * position and view, so it can clear that row's highlight when another row is clicked. A county
 * click ends the screen with the joined ids and names, while both back paths end it with an empty
 * result.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.login.adapter.MyChoseAreaListAdapter;
import com.obvora.small.android.model.beans.login.AreaBeanInfo;
import com.obvora.small.android.model.beans.login.AreaBeanItem;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.ChoseAreaListAdapter;
import com.obvora.small.android.view.adapter.ChoseLastAreaListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ChoseAreaActivity extends BaseActivity{

    private ListView areaListViewProvince;
    private ListView areaListViewCity;
    private ListView areaListViewCountry;
    private ChoseAreaListAdapter choseProvinceAdapter;
    private ChoseAreaListAdapter choseCityAdapter;
    private ChoseLastAreaListAdapter choseCountryAdapter;

    /**
     * Each successful fetch replaces these lists wholesale, and the click handlers index into them
     * by position, so they must match what the adapters show.
     */
    private List<AreaBeanItem> provinceList = new ArrayList<>();
    private List<AreaBeanItem> cityList = new ArrayList<>();
    private List<AreaBeanItem> countryList = new ArrayList<>();

    private String areaProvince;
    private String areaCity;
    private String areaCountry;
    String plist ="";
    String clist ="";

    private View originalProvinceView;
    private View originalCityView;
    private View originalCountryView;

    /**
     * -2 marks that no row is highlighted yet; a click on a higher level resets the lower level's
     * value to -2.
     */
    private int originalProvincePosition = -2;
    private int originalCityPosition = -2;
    private int originalCountryPosition = -2;

    /**
     * Public and static, hence readable from other classes; it is set on a province click and
     * cleared on the county pick, the back key and the header back button.
     */
    public static String name;


    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,ChoseAreaActivity.class);
        return intent;
    }
    /**
     * Position of the first province click; it is assigned only while still -1, so later clicks
     * are compared against that first position.
     */
    int listId = -1;
    @Override
    protected void initView() {
        isShowBack(true);
        setHeaderShow(true);
        setCenterText("选择所属地区");
        areaListViewProvince = (ListView) findViewById(R.id.area_province);
        areaListViewCity = (ListView) findViewById(R.id.area_city);
        areaListViewCountry = (ListView) findViewById(R.id.area_country);
        choseProvinceAdapter = new ChoseAreaListAdapter(this);
        choseCityAdapter = new ChoseAreaListAdapter(this);
        choseCountryAdapter = new ChoseLastAreaListAdapter(this);
        areaListViewCity.setAdapter(choseCityAdapter);
        areaListViewCountry.setAdapter(choseCountryAdapter);
        // The province ListView has no adapter until this request succeeds, at which point a
        // MyChoseAreaListAdapter is attached.
        getProvinceData();
        areaListViewProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the clicked province differs from the position in listId, the city and
                // county adapters are emptied before the new cities arrive.
                if (listId == -1){
                    listId = position;
                }else {
                    if (listId != position){
                        //如果与上次选择的item的位置不同，就清除下一级的数据
                        if(choseCityAdapter != null){
                            choseCityAdapter.setDatas(null);
                        }
                        if (choseCountryAdapter != null){
                            choseCountryAdapter.setDatas(null);
                        }
                    }
                }

                name = provinceList.get(position).araename;
                // Cities load asynchronously; cityList and the city adapter change only when the
                // response arrives.
                getCityData(provinceList.get(position).id+"");//得到城市数据

                // Passes the remembered row to the adapter as convertView and clears activated on
                // the returned view; the clicked row is activated next.
                if(originalProvincePosition != -2){
                    if(originalProvincePosition != position){
                        areaListViewProvince.getAdapter().getView(originalProvincePosition, originalProvinceView, parent).setActivated(false);
                    }
                }
                areaListViewProvince.getAdapter().getView(position, view, parent).setActivated(true);
                originalProvincePosition = position;
                originalProvinceView = view;
                // Resetting the city position stops the next city click from deactivating a row
                // from the earlier city list.
                originalCityPosition = -2;
                // plist and areaProvince feed the result extras built on a county click.
                plist = provinceList.get(position).id+"";
                areaProvince = provinceList.get(position).araename;



            }
        });
        areaListViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getCountryData(cityList.get(position).id+"");
                if(originalCityPosition != -2){
                    if(originalCityPosition != position){
                        areaListViewCity.getAdapter().getView(originalCityPosition, originalCityView, parent).setActivated(false);
                    }
                }
                areaListViewCity.getAdapter().getView(position, view, parent).setActivated(true);
                originalCityPosition = position;
                originalCityView = view;
                originalCountryPosition = -2;
                clist = cityList.get(position).id+"";
                // The leading slash makes areaProvince+areaCity+areaCountry read as
                // "Province/City/County".
                areaCity = "/"+cityList.get(position).araename;
            }
        });
        areaListViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same highlight scheme as the other lists, plus a check image: the old row's
                // image is set to white and the new row gets the choice drawable.
                ImageView chose = (ImageView)view.findViewById(R.id.chose_img);

                if(originalCountryPosition != -2){
                    if(originalCountryPosition != position){
                        areaListViewCountry.getAdapter().getView(originalCountryPosition, originalCountryView, parent).setActivated(false);
                      ImageView noChose = (ImageView)areaListViewCountry.getAdapter().getView(originalCountryPosition, originalCountryView, parent).findViewById(R.id.chose_img);
                      noChose.setImageResource(R.color.white);
                    }
                }
                chose.setImageResource(R.drawable.choice);
                areaListViewCountry.getAdapter().getView(position, view, parent).setActivated(true);
                originalCountryPosition = position;
                originalCountryView = view;
                areaCountry = "/"+countryList.get(position).araename;
                name = "";
                // Example: province id 11 named A, city id 1101 named B and county id 110101 named
                // C give businessty "11/1101", businessCityId "110101" and businessCityName
                // "A/B/C", returned with result code 2.
                Intent it = new Intent();
                it.putExtra("businessty" ,plist+"/"+clist);
                it.putExtra("businessCityId", "" + countryList.get(position).id);
                it.putExtra("businessCityName", areaProvince+areaCity+areaCountry);
                setResult(2, it);
                finish();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.chose_area_activity;
    }

    /**
     * Requests the top level with parent id "0"; on success it fills provinceList and attaches a
     * new MyChoseAreaListAdapter, while choseProvinceAdapter receives the same data but is not set
     * on any ListView.
     */
    private void getProvinceData() {
        new RequestService(this).getProvinceDataApi("0", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                AreaBeanInfo areaBeanInfo = gson.fromJson(response,AreaBeanInfo.class);
                // A reply is accepted only when success is 1 and value holds at least one item;
                // otherwise errorMsg is toasted and the current list stays as it was.
                if(areaBeanInfo.success == 1 && response != null
                        && areaBeanInfo.value != null && !areaBeanInfo.value.isEmpty()){
                    provinceList = areaBeanInfo.value;
                    if(choseProvinceAdapter != null){
                        choseProvinceAdapter.setDatas(provinceList);
                        mychoseProvinceAdapter = new MyChoseAreaListAdapter(ChoseAreaActivity.this,provinceList);
                        areaListViewProvince.setAdapter(mychoseProvinceAdapter);
                    }
                }else{
                    ToastUtils.makeText(areaBeanInfo.errorMsg);
                }
            }
        });

    }

    private MyChoseAreaListAdapter mychoseProvinceAdapter;

    /**
     * Same parse and checks as getProvinceData, but it updates only cityList and the city adapter;
     * a failed or empty reply leaves cityList unchanged.
     */
    private void getCityData(String provinceid) {
        new RequestService(this).getCityDataApi(provinceid, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                AreaBeanInfo areaBeanInfo = gson.fromJson(response,AreaBeanInfo.class);
                if(areaBeanInfo.success == 1 && response != null
                        && areaBeanInfo.value != null && !areaBeanInfo.value.isEmpty()){
                    cityList = areaBeanInfo.value;
                    if(choseCityAdapter != null){
                        choseCityAdapter.setDatas(cityList);
                    }
                }else{
                    ToastUtils.makeText(areaBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * Mirrors getCityData for counties, filling countryList and the county adapter that the county
     * click handler reads from.
     */
    private void getCountryData(String cityId) {
        new RequestService(this).getCountryDataApi(cityId, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                AreaBeanInfo areaBeanInfo = gson.fromJson(response,AreaBeanInfo.class);
                if(areaBeanInfo.success == 1 && response != null
                        && areaBeanInfo.value != null && !areaBeanInfo.value.isEmpty()){
                    countryList = areaBeanInfo.value;
                    if(choseCountryAdapter != null){
                        choseCountryAdapter.setDatas(countryList);
                    }
                }else{
                    ToastUtils.makeText(areaBeanInfo.errorMsg);
                }
            }
        });
    }
    /**
     * The back key clears name and ends with RESULT_OK and an empty intent, unlike the code 2 of a
     * county pick; every key returns false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          name = "";
            Intent it = new Intent();
            setResult(RESULT_OK, it);
            finish();
        }
        return false;
    }
    /**
     * The header back button ends the screen the same way as the back key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_header_iv_back:
                name = "";
                Intent it = new Intent();
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }
}
