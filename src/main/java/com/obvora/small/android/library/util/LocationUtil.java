/*
 * Formats a distance in meters as text. The three static location fields are not read by the
 * method shown here.
 */
package com.obvora.small.android.library.util;

public class LocationUtil {

    public static double latitude = 0;
    public static double longitude = 0;
    public static float radius = 0;

    public static String formatDistance(String sDistance) {
        float distance = Float.parseFloat(sDistance);
        String result;
        if (distance < 0) {
            result = "-- km";
        } else if ((distance / 100000f) > 1) {
            result = ">100km";
        } else if ((distance / 1000f) > 1) {
            result = String.format("%.2fkm", distance / 1000f);
        } else {
            result = String.valueOf(distance) + "m";
        }

        return result;
    }
}
