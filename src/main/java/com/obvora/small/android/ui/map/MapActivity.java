/*
 * Lets the user choose a point on a map and hands it back to the caller as a "latitude,longitude"
 * string plus a place name. setViewsValue reads the city, latlng, latlng_name and address extras,
 * then either centres on the given coordinates or geocodes the address. Typing in the search box
 * requests keyword suggestions, which fill a list; tapping a suggestion that has coordinates moves
 * the marker there, and dragging the marker also moves it. The save button returns latlng and
 * latlng_name with RESULT_OK. latlng and latlng_name are shared state written by the intent,
 * geocoding, suggestion taps and marker drags.
 */
package com.obvora.small.android.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;
import com.lib.utils.device.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 */
public class MapActivity extends BaseLuckActivity implements OnGetSuggestionResultListener {
    /**
     * Package-private so MapActivity_ViewBinding can assign these fields directly from the
     * inflated layout.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.map_search_input)
    EditText searchKeyInput;
    @BindView(R.id.map_search_tip_rv)
    RecyclerView mMapSerarchTipRv;
    /**
     * Shows only the suggestion key strings; the matching SuggestionInfo objects are kept in
     * suggestionInfos at the same indices.
     */
    private SearchTipAdapter mAdapter;
    BaiduMap baiduMap;
    SuggestionSearch suggestionSearch;
    /**
     * Rebuilt on each suggestion result, index-aligned with the adapter's strings, so a clicked
     * list position looks up its coordinates here.
     */
    List<SuggestionResult.SuggestionInfo> suggestionInfos;

    /**
     * Limits suggestion and geocode queries to one city; setViewsValue replaces it with the "city"
     * extra, which is null if the extra is absent.
     */
    private String city = "北京市";
    /**
     * The marked point as "latitude,longitude", e.g. "39.9,116.4"; while it is empty, save refuses
     * and shows a toast.
     */
    String latlng;
    String latlng_name;
    String address;
    /**
     * Text last placed in the box from a suggestion tap; onTextChanged skips the request when the
     * text equals it, so filling the box programmatically does not start a new search.
     */
    private String mKeyword = "";

    /**
     * Replaced on every setMarker call, so it holds only the most recent window.
     */
    InfoWindow mInfoWindow = null;
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_map;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mMapSerarchTipRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchTipAdapter(mContext);
        mMapSerarchTipRv.setAdapter(mAdapter);
        // Tapping a suggestion: it fills the search box, hides the list and, if the suggestion has
        // coordinates, replaces the marker and recentres the map.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(String item, int position) {
                // Must be set before setText, because setText fires onTextChanged at once and the
                // equality check there needs the new keyword to suppress a repeat request.
                mKeyword = item;
                mMapSerarchTipRv.setVisibility(View.INVISIBLE);
                searchKeyInput.setText(mKeyword);
                // Puts the caret after the inserted text.
                searchKeyInput.setSelection(mKeyword.length());
                // position is valid for suggestionInfos because onGetSuggestionResult builds it in
                // the same order as the adapter list.
                LatLng ptLatlng = suggestionInfos.get(position).getPt();
                String ptLatlngName = suggestionInfos.get(position).getKey();
                // A suggestion without a point only fills the text; the current marker and latlng
                // stay unchanged.
                if (ptLatlng != null)//有经纬度
                {
                    KeyboardUtils.hideIMM(MapActivity.this, searchKeyInput);//关闭软键
                    // Removes the old marker and info window so only the new point is shown.
                    baiduMap.clear();
                    latlng = ptLatlng.latitude + "," + ptLatlng.longitude;
                    latlng_name = ptLatlngName;
                    setMarker(ptLatlng.latitude, ptLatlng.longitude);
                    setMapCenter(ptLatlng.latitude, ptLatlng.longitude);
                }
            }

            @Override
            public void click(BaseBean bean, int position) {

            }
        });

    }

    @Override
    public void initListener() {
        searchKeyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that differs from the selected keyword sends a new request; results
                // come back in onGetSuggestionResult.
                if (!mKeyword.equals(s.toString())) {
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(city));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {
        // Any missing extra yields null.
        city = getIntent().getStringExtra("city");
        latlng = getIntent().getStringExtra("latlng");
        latlng_name = getIntent().getStringExtra("latlng_name");
        address = getIntent().getStringExtra("address");
        // The back button finishes without setting a result; save returns the marked point only if
        // latlng is non-empty.
        setupNavigationView(R.layout.view_map_title, false).initBaseNavigation(this)
                .setOnClickListener(R.id.view_map_title_back_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setOnClickListener(R.id.view_map_title_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(latlng)) {
                    showToast("请标记地址", true);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("latlng", latlng);
                intent.putExtra("latlng_name", latlng_name);
                // The caller reads the point from the "latlng" and "latlng_name" extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        initMapView();
        // baiduMap has to be assigned before locateTo, the geocoder and the location listener draw
        // on it.
        baiduMap = mMapView.getMap();
        initLocationOption();
        // A value with a comma, such as "39.9,116.4", is drawn directly; otherwise the address
        // extra is geocoded within city.
        if (!TextUtils.isEmpty(latlng)&&latlng.contains(",") ){
            locateTo();
        }else {
            gotoGeoCode();
        }
    }

    /**
     * Resolves the address extra to coordinates with a one-off GeoCoder that each callback branch
     * destroys after use.
     */
    private void gotoGeoCode() {
        GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // With no usable result the geocoder is released and the map is left as it is.
                if(null == geoCodeResult || geoCodeResult.getLocation() == null ){
                    if (mCoder != null)
                        mCoder.destroy();
                    return;
                }
                if(geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR){
                    if (mCoder != null)
                        mCoder.destroy();
                    return;
                }
                double latitude = geoCodeResult.getLocation().latitude;
                double longitude = geoCodeResult.getLocation().longitude;//地址转经纬度
                baiduMap.clear();
                // For example, latitude 39.9 and longitude 116.4 give "39.9,116.4".
                latlng = latitude+ "," + longitude;
                // Prefers the geocoder's address as the name and falls back to the address extra.
                if (!TextUtils.isEmpty(geoCodeResult.getAddress())) {
                    latlng_name = geoCodeResult.getAddress();
                } else {
                    latlng_name = address;
                }
                setMarker(latitude, longitude);
                setMapCenter(latitude, longitude);
                if (mCoder != null)
                    mCoder.destroy();
            }

            // No reverse lookup is requested here; this only releases the geocoder.
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (mCoder != null)
                    mCoder.destroy();
            }
        });
        // The query runs asynchronously and its result arrives in onGetGeoCodeResult.
        mCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    @Override
    protected void onResume() {
        // The MapView needs the activity's resume and pause events forwarded to it.
        super.onResume();
        //must
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //must
        mMapView.onPause();
    }

    /**
     * Both overloads forward to the MapView so its state is saved with the activity's bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering the listener before stopping keeps later location callbacks from drawing
        // on a map view that is being destroyed.
        super.onDestroy();

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        mMapView.onDestroy();
        suggestionSearch.destroy();
    }

    /**
     * Lists suggestion keys as strings; a row tap passes the text and its position to the click
     * listener set in initView.
     */
    private class SearchTipAdapter extends BaseRecyclerViewAdapter<String> {
        public SearchTipAdapter(Context context) {
            super(context);

        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return R.layout.item_search_tip;
        }

        @Override
        public AbsViewHolder createViewHoler(View itemView, int viewType) {
            return new AbsViewHolder<String>(itemView) {
                @Override
                public void bindData(final String item, final int position, Object... values) {
                    setText(R.id.item_search_result_tv, item);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener comes from the base adapter and is set through
                            // setOnItemClickListener.
                            if (onItemClickListener != null) {
                                onItemClickListener.click(item, position );
                            }
                        }
                    });
                }
            };
        }

    }

    /**
     * 联想关键字查询结果回调
     *
     * @param suggestionResult 联想关键字查询结果
     *                         详细信息包括POI id，POI poiName，POI坐标
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result keeps the current list as it is.
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        final List<String> beanList = new ArrayList<>();
        // Keeps the suggestions shown in the list, in the same order, for the position lookup on
        // click.
        suggestionInfos = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo suggestion : suggestionResult.getAllSuggestions()) {
            // Entries without a key are dropped from both lists together so indices stay aligned;
            // keys [A, null, B] give rows A and B at positions 0 and 1.
            if (suggestion.key != null) {
                beanList.add(suggestion.key);
                suggestionInfos.add(suggestion);
            }
        }
        mAdapter.clearData();
        mAdapter.addData(beanList);
        // The list is hidden when nothing is left after filtering.
        if (mAdapter.getDataListSize() == 0) {
            mMapSerarchTipRv.setVisibility(View.GONE);
        } else {
            mMapSerarchTipRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化
     */
    private void initMapView() {
        // Created once per activity and destroyed in onDestroy; the activity itself receives the
        // results.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /**
     * 根据经纬度定位
     */
    private void locateTo() {
        // Parses latlng as "latitude,longitude"; "39.9,116.4" gives 39.9 and 116.4, and an empty
        // latlng leaves both at 0.
        double latitude = 0;
        double longitude = 0;
        if (!TextUtils.isEmpty(latlng)) {
            String[] ll = latlng.split(",");
            if (ll != null && ll.length > 0) {
                latitude = Double.valueOf(ll[0]);
                longitude = Double.valueOf(ll[1]);
            }
        }
        // Draws without clearing first, so it adds to any overlays already on the map.
        setMapCenter(latitude, longitude);
        setMarker(latitude, longitude);
    }

    /**
     * 初始化定位
     */
    private void initLocationOption() {
        // Uses the application context; the listener registered here draws the map once a location
        // arrives.
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);//可选，设置是否使用地址信息，默认false
        //设置是否需要地址信息，默认不需要地址信息
        //设置为true，需要地址信息，返回结果可参考
        //BDLocation类中的getAddrStr()、getCountry()、getCountryCode()、
        //getCity()、getCityCode()、getDistrict()、getStreet()、
        //getStreetNumber()、getLocationDescribe()、getPoiList() 获取相应的值

        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        //默认为false，设置为true时可在BDLocation.getDirection()中获取设备的方向结果

        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList()中获得

        option.SetIgnoreCacheException(false);//可选，定位SDK内部是一个service，并放到了独立进程中
        //设置是否收集Crash信息，默认收集，即参数为false

        option.setOpenGps(true);//可选，设置是否开启gps
        //设置是否开启gps，默认为false。设置为true时，当设备有gps时会按照1s/次频率输出GPS结果

        option.setOpenAutoNotifyMode();//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setOpenAutoNotifyMode(3000, 1, 1);//可选，设置位置变化通知的最小间隔、距离和灵敏度

        // The options take effect only if set before start.
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 在指定经纬度显示信息窗和可拖动的标记
     *
     * @param la 纬度
     * @param ln 经度
     */
    private void setMarker(double la, double ln) {
        // Adds an info window and a draggable marker at one point without removing earlier
        // overlays; callers clear the map first when replacing a point.
        com.baidu.mapapi.model.LatLng llb = new com.baidu.mapapi.model.LatLng(la, ln);
        //设定InfoWindow的背景View
        View view = View.inflate(mContext, R.layout.view_map_pop, null);
        //利用已知数据构建InfoWindow
        mInfoWindow = new InfoWindow(view, llb, -80);
        //显示InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);

        //marker位置
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
        MarkerOptions option = new MarkerOptions()
                .position(llb)
                .icon(bitmap);
        //添加maker
        option.draggable(true);
        // Marker listeners are set again on every call; they act on whichever marker is tapped or
        // dragged.
        baiduMap.addOverlay(option);

        //点击marker
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping a marker only hides the info window.
                if (baiduMap != null)
                    baiduMap.hideInfoWindow();
                return false;
            }
        });
        //拖动marker
        baiduMap.setOnMarkerDragListener(new OnMarkerdragListener());
    }

    /**
     * 将地图中心移到指定经纬度
     *
     * @param la 纬度
     * @param ln 经度
     */
    private void setMapCenter(double la, double ln) {
        //定位点->map中心
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(la, ln))
                        .zoom(15f).build());
        // Animates to the point at zoom level 15.
        baiduMap.animateMapStatus(msu);
    }


    /**
     * Hides the info window while dragging, then stores the drop point as latlng and pans there.
     */
    class OnMarkerdragListener implements BaiduMap.OnMarkerDragListener {
        @Override
        public void onMarkerDrag(Marker marker) {
            if (baiduMap != null)
                baiduMap.hideInfoWindow();
        }

        @Override
        public void onMarkerDragEnd(Marker marker) {
            if (baiduMap != null)
                baiduMap.hideInfoWindow();
            //刷新地址
            Log.e("marker", marker.getPosition().latitude + "==" + marker.getPosition().longitude);
            // A drop at 31.2, 121.5 stores "31.2,121.5"; latlng_name is kept and only falls back
            // to the address extra when empty.
            latlng = marker.getPosition().latitude + "," + marker.getPosition().longitude;
            if (TextUtils.isEmpty(latlng_name)) {
                latlng_name = address;
            }
            // Pans to the drop point without setting a zoom level.
            MapStatusUpdate msu0 = MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().target(marker.getPosition()).build());
            baiduMap.animateMapStatus(msu0);
        }

        @Override
        public void onMarkerDragStart(Marker marker) {
            if (baiduMap != null)
                baiduMap.hideInfoWindow();
        }
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Redraws the map when a location arrives, using the device fix only when latlng is empty.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            if (location == null) {
                return;
            }

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String coorType = location.getCoorType();
            int errorcode = location.getLocType();
            // An already chosen point wins over the device fix, so a fix never moves a marked
            // point.
            if (!TextUtils.isEmpty(latlng)) {
                String[] ll = latlng.split(",");
                if (ll != null && ll.length > 0) {
                    latitude = Double.valueOf(ll[0]);
                    longitude = Double.valueOf(ll[1]);
                }
            }
            // The map is cleared first, so only one marker and info window remain.
            baiduMap.clear();
            setMapCenter(latitude, longitude);
            setMarker(latitude, longitude);
        }

    }

    /**
     * Handles AdapterView clicks the same way as the suggestion list's click handler, reading
     * coordinates from suggestionInfos by position.
     */
    class OnSearchItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LatLng ptLatlng = suggestionInfos.get(position).getPt();
            String ptLatlngName = suggestionInfos.get(position).getKey();
            if (ptLatlng != null)//有经纬度
            {
                KeyboardUtils.hideIMM(MapActivity.this, searchKeyInput);//关闭软键
                baiduMap.clear();
                latlng = ptLatlng.latitude + "," + ptLatlng.longitude;
                latlng_name = ptLatlngName;
                setMarker(ptLatlng.latitude, ptLatlng.longitude);
                setMapCenter(ptLatlng.latitude, ptLatlng.longitude);
            }
        }
    }

}
