/*
 * Checks whether three map apps are installed, converts coordinates between the systems the
 * methods name, and opens each app's driving route through a VIEW intent tied to its package. Each
 * converter handles the fixed offsets 0.0065 in longitude and 0.006 in latitude. It works in polar
 * form and shifts the radius and angle by small sine and cosine terms of X_PI times a coordinate.
 * The launchers build a URI string from an optional start point and a required end point.
 * openBaiDuNavi first passes both points through gaoDeToBaidu, while the other two launchers send
 * them unchanged.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvora.small.android.util.sys.SystemGlobal;
import com.tencent.mapsdk.raster.model.LatLng;

/**
 * Map
 */
public class MapUtils {

    /**
     * Each package name is used both to test installation and as the intent target, so each open
     * method reaches only that app.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    // PI * 3000 / 180，百度坐标转换系数
    private static final double X_PI = 52.35987755982988;

    /**
     * 高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 百度地图
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 腾讯地图
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private static boolean isInstallPackage(String packageName) {
        // "Installed" is judged by whether PackageManager knows the package.
        try {
            // Uses the application context held by SystemGlobal, which must be set up before these
            // checks run; flags 0 ask for no extra package details.
            SystemGlobal.instance().getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 坐标转换
     *
     * @param lat 原始经度
     * @param lon 原始f纬度
     * @return 高德地图纬度 和经度  Latitude 纬度   lnt经度
     */
    public static double[] bdToGaoDe(double lat, double lon) {
        double[] latlon = new double[2];

        // The fixed offset is removed first, and the polar step below works on the shifted point.
        double x = lon - 0.0065;
        double y = lat - 0.006;

        // The radius loses 0.00002·sin(y·X_PI) and the angle loses 0.000003·cos(x·X_PI);
        // gaoDeToBaidu adds the same terms instead.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theter = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);

        // Element 0 is z·cos(theter), taken from the x (longitude) side, and element 1 is
        // z·sin(theter), taken from the y (latitude) side.
        latlon[0] = z * Math.cos(theter);
        latlon[1] = z * Math.sin(theter);
        return latlon;
    }


    /**
     * 坐标转换
     *
     * @param lat 高德经度
     * @param lon 高德纬度
     * @return 百度地图纬度 和经度
     */
    private static double[] gaoDeToBaidu(double lat, double lon) {
        double[] latlon = new double[2];

        // Unlike the reverse direction, no offset is removed first; the offsets are added only at
        // the end.
        double x = lon;
        double y = lat;

        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theter = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);

        // Element 0 is the latitude, z·sin plus 0.006, and element 1 is the longitude, z·cos plus
        // 0.0065; openBaiDuNavi reads them in that order.
        latlon[0] = z * Math.sin(theter) + 0.006;
        latlon[1] = z * Math.cos(theter) + 0.0065;
        return latlon;
    }


    /**
     * 百度地图 转到火星
     */
    public static LatLng BD09ToGCJ02(LatLng bd09) {
        double x = bd09.getLongitude() - 0.0065;
        double y = bd09.getLatitude() - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theter = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Going back to cartesian form, sin gives the latitude and cos the longitude, and LatLng
        // takes latitude first.
        double lat = z * Math.sin(theter);
        double lng = z * Math.cos(theter);
        return new LatLng(lat, lng);
    }


    /**
     * 火星 转到 百度地图
     */
    public static LatLng GCJ02ToBD09(LatLng GCJ02) {
        // Adds the corrections to the raw point and the offsets afterwards, repeating the steps of
        // BD09ToGCJ02 in reverse order with opposite signs.
        double z = Math.sqrt(GCJ02.getLongitude() * GCJ02.getLongitude() + GCJ02.getLatitude() * GCJ02.getLatitude()) + 0.00002 * Math.sin(GCJ02.getLatitude() * X_PI);
        double theter = Math.atan2(GCJ02.getLatitude(), GCJ02.getLongitude()) + 0.000003 * Math.cos(GCJ02.getLongitude() * X_PI);
        double bdLat = z * Math.sin(theter) + 0.006;
        double bdLon = z * Math.cos(theter) + 0.0065;
        return new LatLng(bdLat, bdLon);
    }


    /**
     * 高德地图
     */
    public static void openGaoDeNavi(Context context, double startlat, double startlon, String sourceApplication, double endlat, double endlon, String dname) {
        StringBuilder sc = new StringBuilder();
        sc.append("amapuri://route/plan?sourceApplication=exampleapp");


        // A start latitude of exactly 0 means no start point, so the origin parameters are left
        // out; sourceApplication is sent as the start name.
        if (startlat != 0) {
            sc.append("&sname=").append(Uri.encode(sourceApplication)).append("&slat=")
                    .append(startlat).append("&slon=").append(startlon);
        }
        // Names are URL encoded; coordinates are appended as they are.
        sc.append("&dlat=").append(endlat).append("&dlon=").append(endlon)
                .append("&dname=").append(Uri.encode(dname)).append("&dev=0").append("&t=0");

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(MapUtils.PN_GAODE_MAP);
        intent.setData(Uri.parse(sc.toString()));
        // startActivity throws ActivityNotFoundException when the fixed package cannot handle the
        // intent, so check the matching installed method first.
        context.startActivity(intent);
    }

    /**
     * tentent map
     */
    public static void openTencentMap(Context context, double startlat, double startlon, String sourceApplication, double endlat, double endlon, String dname) {
        StringBuilder sc = new StringBuilder();
        sc.append("qqmap://map/routeplan?type=drive&policy=0&referer=exampleapp");
        // As in the other launchers, a start latitude of 0 omits from and fromcoord; coordinates
        // are joined as lat,lon.
        if (startlat != 0) {
            sc.append("&from=").append(Uri.encode(sourceApplication)).append("&fromcoord=")
                    .append(startlat).append(",").append(startlon);
        }
        sc.append("&to=").append(Uri.encode(dname)).append("&tocoord=")
                .append(endlat).append(",").append(endlon);

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(MapUtils.PN_TENCENT_MAP);
        intent.setData(Uri.parse(sc.toString()));
        context.startActivity(intent);
    }

    /**
     * 百度地图导航
     */
    public static void openBaiDuNavi(Context context, double startlat, double startlon, String sourceApplication, double endlat, double endlon, String dname) {
        // The end point, and the start point below, are converted with gaoDeToBaidu before they go
        // into the URI.
        double[] endBd = MapUtils.gaoDeToBaidu(endlat, endlon);
        double bdendlat = endBd[0];
        double bdendlon = endBd[1];


        StringBuilder sc = new StringBuilder();
        sc.append("baidumap://map/direction?mode=driving&");
        if (startlat != 0) {
            double[] startBd = MapUtils.gaoDeToBaidu(startlat, startlon);
            double bdstartlat = startBd[0];
            double bdstartlon = startBd[1];
            // Origin and destination are written as latlng:lat,lon|name: followed by the encoded
            // name.
            sc.append("origin=latlng:").append(bdstartlat).append(",")
                    .append(bdstartlon).append("|name:").append(Uri.encode(sourceApplication));
        }
        sc.append("&destination=latlng:").append(bdendlat).append(",").append(bdendlon)
                .append("|name:").append(Uri.encode(dname));

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(MapUtils.PN_BAIDU_MAP);
        intent.setData(Uri.parse(sc.toString()));
        context.startActivity(intent);
    }


}
