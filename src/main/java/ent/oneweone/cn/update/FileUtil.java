package ent.oneweone.cn.update;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** The folder the update package is downloaded to (the app's external files folder, or its files folder), with a trailing separator. */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + File.separator;
    }
}
