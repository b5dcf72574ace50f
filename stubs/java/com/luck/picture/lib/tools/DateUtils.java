// Stand-in for PictureSelector 2.x DateUtils: a duration in ms as mm:ss.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {
    public static String timeParse(long duration) {
        if (duration <= 1000) return "00:01";
        return String.format(Locale.US, "%02d:%02d", duration / 60000, Math.round((duration % 60000) / 1000f));
    }
}
