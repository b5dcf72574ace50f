/*
 * Holds the last device position written by the location manager as static state, and formats
 * distance strings for display.
 */
package com.obvora.small.android.controller.activity.base;

public class LocationUtil {
    /**
     * Stays 0.0 until the first accepted location fix.
     */
    private static double latitude = 0.0f;
    private static double longitude = 0.0f;
    public static float radius;
    public static String province="";
    public static String city="";
    public static String district="";
    public static double latitude() {
        return latitude;
    }

    public static double longitude() {
        return longitude;
    }

    public static void setLatitude(double latitude) {
        LocationUtil.latitude = latitude;
    }

    public static void setLongitude(double longitude) {
        LocationUtil.longitude = longitude;
    }

    /**
     * Takes metres as text: "250" gives "250.0m", "1500" gives "1.50km", "150000" gives ">100km",
     * a negative value gives "0 km", and null or "" gives "". Exactly 1000 is not above 1 km, so
     * it stays "1000.0m". Non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public static String formatDistance(String distance) {
        if (distance == null || "".equals(distance)) {
            return "";
        }
        float dis = Float.parseFloat(distance);
        if (dis < 0) {
            return "0 km";
        }
        if (dis / 100000.0f > 1) {
            return ">100km";
        }
        if (dis / 1000.0f > 1) {
            return String.format("%.2fkm", dis / 1000);
        }
        return dis + "m";
    }
}
