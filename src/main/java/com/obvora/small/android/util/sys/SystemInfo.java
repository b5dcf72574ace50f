/*
 * Holds a snapshot of device and app facts plus a network classifier. SystemGlobal.initialize
 * builds it with the application Context and then calls init, which caches the telephony manager,
 * the portrait-normalized screen size, density and the app's version. Until init runs, those
 * getters return 0 or null, and the telephony-backed methods would fail on the null manager. The
 * connection type is not detected here: a caller sets it through setNetConnectionType, and
 * getNetWorkType combines it with the telephony network type.
 */
package com.obvora.small.android.util.sys;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.crammer.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SystemInfo {

  /**
   * Keys of the maps built by getAppInfo, shared by all its public callers.
   */
  public static final String APP_NAME = "name";
  public static final String APP_VERSION = "vesion";
  public static final String APP_VERSION_NAME = "vername";
  public static final String APP_PACKAGE_NAME = "packagename";

  /**
   * Static lock, so init calls on different instances are serialized too; the getters read without
   * it.
   */
  private static Object lockObj = new Object();

  private long appVersionCode;

  private String appVersionName;

  public String getAppVersionName() {
    return appVersionName;
  }

  public void setAppVersionName(String appVersionName) {
    this.appVersionName = appVersionName;
  }

  private int screenWidth;

  private int screenHeight;

  private int densityDpi;

  private float density;

  private String display;

  private TelephonyManager manager;

  private String cloudFrameVer;

  private Context context;

  /**
   * Starts at none and changes only through setNetConnectionType; getNetWorkType branches on it.
   */
  private NetConnectionType currentConnectionType = NetConnectionType.none;

  protected SystemInfo(Context context) {
    this.context = context;
  }

  public String getImei() {
    // Falls back to placeholder text when StringUtil.isEmpty reports no id.
    String imei = manager.getDeviceId();
    if (StringUtil.isEmpty(imei)) {
      imei = "unknow imei";
    }
    return imei;
  }

  public String getSimId() {
    String simId = manager.getSimSerialNumber();
    if (StringUtil.isEmpty(simId)) {
      simId = "unknow sim id";
    }

    return simId;
  }

  /**
   * @return the app version code
   */
  public final long getAppVersionCode() {
    return appVersionCode;
  }


  public final String getAndroidSdk() {
    return Build.VERSION.RELEASE;
  }

  public final String getPhoneModel() {
    return Build.MODEL;
  }

  public final String getDisplay() {
    return display;
  }

  public final int getScreenWidth() {
    return screenWidth;
  }

  public final int getDensityDpi() {
    return densityDpi;
  }

  public final float getDensity() {
    return density;
  }

  public final int getScreenHeight() {
    return screenHeight;
  }

  public final Locale getLocale() {
    return Locale.getDefault();
  }

  public final boolean hasSdcard() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  public long getDataIdleSapce() {
    String path = "/data";
    // restat refreshes the counts for the path; casting to long before multiplying keeps large
    // sizes from overflowing int, as 1,000,000 free blocks of 4096 bytes is 4,096,000,000, past
    // int's 2,147,483,647.
    StatFs fileStats = new StatFs(path);
    fileStats.restat(path);
    return (long) fileStats.getAvailableBlocks() * fileStats.getBlockSize();
  }

  public long getSDCardIdleSpace() {
    long data = 0;
    // Returns 0 unless external storage is mounted, so removed, shared and read-only states all
    // count as no space.
    if (!hasSdcard()) {
      return data;
    }
    final String sdcard = getSDCardpath();
    final StatFs statFs = new StatFs(sdcard);
    data = (long) statFs.getBlockSize() * ((long) statFs.getAvailableBlocks());
    return data;
  }

  public String getSDCardpath() {
    return Environment.getExternalStorageDirectory().getPath();
  }

  public final boolean constainer(String packageName) {
    PackageManager pm = context.getPackageManager();
    boolean constainer = false;
    try {
      // Only the exception matters: getPackageGids succeeds for an installed package, so the
      // result is true exactly when the name resolves.
      pm.getPackageGids(packageName);
      constainer = true;
    } catch (PackageManager.NameNotFoundException e) {
      constainer = false;

    }
    return constainer;
  }

  public final Map<String, String> getAppInfo(String packageName) {
    PackageManager pm = context.getPackageManager();
    return getAppInfo(pm, packageName);
  }

  public final List<Map<String, String>> getSystemAppInfo() {
    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    PackageManager pm = context.getPackageManager();
    List<PackageInfo> apps = pm.getInstalledPackages(0);
    for (PackageInfo app : apps) {
      // Keeps packages with the FLAG_SYSTEM bit set; getUserAppInfo below applies the inverse
      // test.
      if ((app.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
        list.add(getAppInfo(pm, app.packageName));
      }
    }

    return list;
  }

  public final List<Map<String, String>> getUserAppInfo() {
    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    PackageManager pm = context.getPackageManager();
    List<PackageInfo> apps = pm.getInstalledPackages(0);
    for (PackageInfo app : apps) {
      if ((app.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
        list.add(getAppInfo(pm, app.packageName));
      }
    }

    return list;
  }

  private final Map<String, String> getAppInfo(PackageManager pm, String packageName) {
    try {
      // Any failure, including an unknown package, returns null, so the lists from
      // getSystemAppInfo and getUserAppInfo can contain null entries; a missing versionName is
      // stored as a null value.
      ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
      PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      String appName = pm.getApplicationLabel(appInfo).toString();
      int appVesion = info.versionCode;
      String appVesionName = info.versionName;
      Map<String, String> map = new HashMap<String, String>();
      map.put(APP_NAME, appName);
      map.put(APP_VERSION, String.valueOf(appVesion));
      map.put(APP_VERSION_NAME, appVesionName);
      map.put(APP_PACKAGE_NAME, appInfo.packageName);

      return map;
    } catch (Exception e) {
      return null;
    }
  }

  public void setFrameVer(String params) {
    cloudFrameVer = params;
  }

  public String getFramever() {
    return cloudFrameVer;
  }

  public void init(Context context) {
    synchronized (lockObj) {
      manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
      // Normalizes to portrait so width is the shorter side in either orientation: a landscape
      // 1920x1080 reading becomes width 1080 and height 1920, giving display "1080*1920". Equal
      // sides take the else branch, which leaves them unchanged.
      if (screenWidth < screenHeight) {
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
      } else {
        screenWidth = dm.heightPixels;
        screenHeight = dm.widthPixels;
      }
      densityDpi = dm.densityDpi;
      density = dm.density;
      display = screenWidth + "*" + screenHeight;

      try {
        // If the package lookup fails, both version fields keep their previous values, which are 0
        // and null on the first run. Appending "" turns a null versionName into the text "null".
        appVersionCode =
            (long) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        appVersionName =
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + "";

      } catch (PackageManager.NameNotFoundException e1) {
        LOG.Verbose("can not get apptore verName " + e1.getMessage());
      }
    }
  }

  public boolean isRunningApp(String packageName) {

    boolean isAppRunning = false;
    ActivityManager am =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Scans at most 100 running tasks and stops at the first whose top or base activity belongs to
    // the package.
    List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
    for (ActivityManager.RunningTaskInfo info : list) {
      if (info.topActivity.getPackageName().equals(packageName)
          || info.baseActivity.getPackageName().equals(packageName)) {
        isAppRunning = true;
        break;
      }
    }

    return isAppRunning;
  }

  public String getNetWorkType() {

    // Read before the branch, so init must have run even when the answer is wifi.
    int netWorkType = manager.getNetworkType();
    if (getCurrentNetConnectionType() == NetConnectionType.wifi) {
      return "wifi";
    } else if (getCurrentNetConnectionType() == NetConnectionType.mobile) {
      // A mobile connection is classed by radio type: the UMTS, HSPA-family, EVDO and eHRPD types
      // give 3g, LTE gives 4g and NR gives 5g, while any other known type, such as EDGE, falls to
      // 2g.
      if (netWorkType == TelephonyManager.NETWORK_TYPE_UMTS
          || netWorkType == TelephonyManager.NETWORK_TYPE_HSDPA
          || netWorkType == TelephonyManager.NETWORK_TYPE_HSPA
          || netWorkType == TelephonyManager.NETWORK_TYPE_HSPAP
          || netWorkType == TelephonyManager.NETWORK_TYPE_HSUPA
          || // 3g
          netWorkType == TelephonyManager.NETWORK_TYPE_EVDO_0 // 3g
          || netWorkType == TelephonyManager.NETWORK_TYPE_EVDO_A
          || netWorkType == TelephonyManager.NETWORK_TYPE_EVDO_B
          || netWorkType == TelephonyManager.NETWORK_TYPE_EHRPD) {
        return "3g";
      } else if (netWorkType == TelephonyManager.NETWORK_TYPE_LTE) {
        return "4g";
      } else if (netWorkType == TelephonyManager.NETWORK_TYPE_NR) {
        return "5g";
      } else if (netWorkType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
        return "2g";
      }
    }

    // Reached for a connection type of none, or for mobile with NETWORK_TYPE_UNKNOWN.
    return "unknow";

  }

  public final NetConnectionType getCurrentNetConnectionType() {
    return currentConnectionType;
  }

  public final void setNetConnectionType(NetConnectionType newType) {
    this.currentConnectionType = newType;
  }



}
