/*
 * Lets the user pick a point on a Baidu map and returns its coordinates and an address. The field
 * point always holds the one marked location: mark replaces the marker and starts a reverse
 * geocode whose asynchronous result overwrites the address box, which the user may then edit. The
 * start point comes from the caller's extras or, when either is missing or empty, from
 * LocationUtil's static coordinates; the map's lifecycle calls are forwarded from the activity's
 * own.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.util.LocationUtil;

/**
 * 定位：在地图上标出调用方传入的 "latitude"/"longitude"，没有时标出当前定位；点地图移动标记，地址取自地理编码并可修改；
 * 确认后以结果码 4 返回 "locationLatitude"、"locationLongitude" 和 "address"
 */
public class LocationActivity extends BaseActivity {
    private static final int LOCATION_RESULT = 4;
    private MapView mapView;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private EditText addressET;
    private LatLng point;

    @Override
    protected int getContentView() {
        return R.layout.location_activity;
    }

    @Override
    protected void initView() {
        setCenterText("定位");
        isShowBack(true);
        setRightTxt("确定");
        addressET = (EditText) findViewById(R.id.location_address);
        mapView = (MapView) findViewById(R.id.location_map);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        // The listener must be registered before the first mark call below, because mark already
        // sends a reverse geocode request.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On any error the address box keeps its current text, which may be the address of
                // an earlier point.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    addressET.setText(result.getAddress());
                }
            }
        });
        String lat = getIntent().getStringExtra("latitude");
        String lng = getIntent().getStringExtra("longitude");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            mark(new LatLng(LocationUtil.latitude, LocationUtil.longitude));
        } else {
            // Both extras must be decimal strings; Double.parseDouble throws NumberFormatException
            // otherwise.
            mark(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        }
        // Centers the camera once, at zoom level 15, on the starting point; later map taps move
        // the marker but not the camera.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(15f).build()));
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mark(latLng);
            }
        });
    }

    /**
     * 标记该点并查询其地址
     */
    private void mark(LatLng latLng) {
        point = latLng;
        // clear() removes every overlay, so only the newest marker stays visible.
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)));
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onRightTxtClick(View view) {
        Intent intent = new Intent();
        // Coordinates go back as strings, e.g. 39.9 becomes "39.9"; the address is the trimmed box
        // text, which can be empty.
        intent.putExtra("locationLatitude", String.valueOf(point.latitude));
        intent.putExtra("locationLongitude", String.valueOf(point.longitude));
        intent.putExtra("address", addressET.getText().toString().trim());
        // Result code 4, not RESULT_OK, so the caller must check for 4.
        setResult(LOCATION_RESULT, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Frees the geocoder created in initView.
        geoCoder.destroy();
    }
}
