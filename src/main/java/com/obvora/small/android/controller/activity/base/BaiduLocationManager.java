/*
 * Wraps one shared location client that fetches the device position on request and publishes it
 * through the static fields of LocationUtil. The client, its listener and its options are set up
 * on the first request only, using the application context, and later requests just start it
 * again. Each accepted result updates the coordinates, the radius and any non-null province, city
 * and district. The most recently registered callback is then told to read LocationUtil, and the
 * listener stops the client.
 */
package com.obvora.small.android.controller.activity.base;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.obvora.small.android.util.LOG;

public class BaiduLocationManager {
	private static final String TAG = "BaiduLocationManager";
	private static final BaiduLocationManager baiduLocationManager = new BaiduLocationManager();

	/**
	 * Static and created once, so every request after the first reuses the same listener and
	 * options.
	 */
	private static LocationClient mLocationClient = null;

	/**
	 * Only the latest caller's callback is kept. A second request made before the result arrives
	 * replaces the first callback, and the first caller is then never notified.
	 */
	private LocationCallback locationCallback;

	private BaiduLocationManager() {
	}

	public static BaiduLocationManager getInstance() {
		return baiduLocationManager;
	}

	public void reqeustBaiduLocation(Context context,
			LocationCallback locationCallback) {
		this.locationCallback = locationCallback;
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(context.getApplicationContext());
			mLocationClient.registerLocationListener(new BDLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation bdLocation) {
					Log.d(TAG, "onReceiveLocation getLocType:"
							+ bdLocation.getLocType());
					// Results with a server error, a criteria exception or either of the other two
					// listed type codes leave LocationUtil untouched. The callback below still
					// fires, so callers then see the previous values, or 0.0 before any accepted
					// fix.
					if (bdLocation.getLocType() != BDLocation.TypeServerError
							&& bdLocation.getLocType() != BDLocation.TypeCriteriaException
							&& bdLocation.getLocType() != 63
							&& bdLocation.getLocType() != 67) {

						LocationUtil.setLatitude(bdLocation.getLatitude());
						LocationUtil.setLongitude(bdLocation.getLongitude());
						LocationUtil.radius = bdLocation.getRadius();
						LOG.Info("LocDebug","radius:"+LocationUtil.radius);
						LOG.Info("LocDebug","getProvince:"+bdLocation.getProvince());
						LOG.Info("LocDebug","getCity:"+bdLocation.getCity());
						LOG.Info("LocDebug","getDistrict:"+bdLocation.getDistrict());
						// A null address part keeps the value from an earlier fix instead of
						// clearing it.
						if (bdLocation.getProvince()!=null) {
							LocationUtil.province = bdLocation.getProvince();
						}
						if (bdLocation.getCity()!=null) {
							LocationUtil.city = bdLocation.getCity();
						}
						if (bdLocation.getDistrict()!=null) {
							LocationUtil.district = bdLocation.getDistrict();
						}

					}
					// Runs for filtered results too, so a notification does not by itself mean the
					// stored position changed.
					if (BaiduLocationManager.this.locationCallback != null) {
						BaiduLocationManager.this.locationCallback
								.onReceiveLocation();
					}
					Log.d(TAG, "onReceiveLocation:"+LocationUtil.latitude()+","+LocationUtil.longitude()+","+bdLocation.getProvince()+","+bdLocation.getCity());
					// One result per request; the next request starts the client again.
					mLocationClient.stop();
				}
			});
			initLocation(mLocationClient);
		}
		mLocationClient.start();
	}

	/**
	 * Asks for battery-saving mode, bd09ll coordinates, address details, a location description
	 * and nearby points of interest.
	 */
	private void initLocation(LocationClient locationClient) {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setCoorType("bd09ll");// 可选，默认国测局加密坐标，设置返回定位结果坐标系
		// Results keep arriving every 20 s until the client is stopped; the listener stops it
		// after each result.
		int span = 20000;// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		option.setScanSpan(span);// 可选，设置发起定位请求的间隔，int类型，单位ms
		option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
		option.setOpenGps(true);// 可选，默认false,设置是否使用gps
		option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation
												// .getLocationDescribe里得到，结果类似于“在北京天安门附近”
		option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation
												// .getPoiList里得到
		option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
		option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
		option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
		locationClient.setLocOption(option);
	}

	/**
	 * Carries no data; implementers read the result from LocationUtil.
	 */
	public interface LocationCallback {
		void onReceiveLocation();
	}
	/**
	 * Converts the point to polar form and nudges the radius by 0.00002·sin(lat·x_pi) and the
	 * angle by 0.000003·cos(lon·x_pi). It then converts back and adds 0.0065 to longitude and
	 * 0.006 to latitude. The returned LatLng takes latitude first.
	 */
	private LatLng pianyi(double lon, double lat) {
		double x_pi = 3.141592653589793;
		double x = lon;
		double y = lat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
		double temp = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
		double bd_lonTemp = z * Math.cos(temp) + 0.0065;
		double bd_latTemp = z * Math.sin(temp) + 0.006;
		LatLng newcenpt = new LatLng(bd_latTemp, bd_lonTemp);
		return newcenpt;
	}
}
