/*
 * Process-wide singleton that stores the application Context, its files directory path and a
 * SystemInfo, and answers questions about connectivity, external storage and installed packages.
 * initialize must run before the other instance methods, since the network, settings and package
 * queries all go through the stored Context and would otherwise hit a null reference. The queries
 * read system services fresh on each call; only the three fields are kept.
 */
package com.obvora.small.android.util.sys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.LogConst;

import java.util.HashMap;
import java.util.List;

public final class SystemGlobal {

  /**
   * Created eagerly when the class loads, so instance() never returns null, but its fields stay
   * null until initialize.
   */
  private static SystemGlobal globalInstance = new SystemGlobal();

  private Context applicationContext;

  private String applicationPath;

  private SystemInfo sysInfo;

  private SystemGlobal() {}

  /**
   * 网络是否连接
   */
  public boolean isNetworkConnected() {
    ConnectivityManager conManager =
        (ConnectivityManager) SystemGlobal.instance().getApplicationContext().getSystemService(
            Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
    if (networkInfo != null) {
      return networkInfo.isConnected();
    } else {
      return false;
    }
  }

  public static SystemGlobal instance() {
    return globalInstance;
  }

  public void initialize(Context context) {
    // Storing the application Context rather than the one passed in keeps the singleton from
    // holding an Activity. Calling initialize again builds a fresh SystemInfo, whose connection
    // type starts back at none.
    applicationContext = context.getApplicationContext();
    applicationPath = applicationContext.getFilesDir().getAbsolutePath();
    sysInfo = new SystemInfo(applicationContext);
    sysInfo.init(context);
  }

  public final Context getApplicationContext() {
    return applicationContext;
  }

  public void showNetworkSettingPage() {
    try {
      Intent intent =
          new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
      // NEW_TASK is required because the activity is started from the application Context rather
      // than an Activity; any failure is logged and swallowed.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      applicationContext.startActivity(intent);
    } catch (Exception ex) {
      LOG.Verbose(LogConst.TAG_APPEXCEPTION, "SystemGlobal.showNetworkSettingPage");
    }
  }

  public final String getApplicationPath() {
    return applicationPath;
  }

  public final SystemInfo getSysInfo() {
    return sysInfo;
  }

  public boolean isUserApp(ApplicationInfo info) {
    // True when the FLAG_SYSTEM bit is clear; the masked value is either 0 or the flag itself, so
    // <= 0 means exactly 0.
    return (info.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) <= 0;
  }

  /**
   * Check whether sd card are in use by PC host
   */
  public boolean isMassStorageMode() {
    String state = Environment.getExternalStorageState();
    LOG.Verbose(LogConst.TAG_APPDATA, "getExternalStorageState: " + state);
    // MEDIA_SHARED is the state in which external storage is shared over USB and unavailable to
    // the app.
    if (Environment.MEDIA_SHARED.equals(state)) {
      LOG.Verbose(LogConst.TAG_APPDATA, "isMassStorageMode return ture ");
      return true;
    } else {
      LOG.Verbose(LogConst.TAG_APPDATA, "isMassStorageMode return false ");
      return false;
    }
  }

  public boolean isInstallOnInternalSDCard(String packageName) {
    if (packageName == null) {
      LOG.Verbose(LogConst.TAG_APPDATA, "packageName null isInstallOnInternalSDCard not on internal sdcard : "
          + packageName);
      // if packageName == null return
      return false;
    }

    boolean onSdCard = false;
    ApplicationInfo info;
    PackageManager packageManager = SystemGlobal.instance().getApplicationContext().getPackageManager();
    try {
      // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept; an unknown name
      // lands in the catch and yields false.
      info = packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
      LOG.Verbose(LogConst.TAG_APPDATA, " info.flags: 0x" + Integer.toHexString(info.flags) + " "
          + info.toString());
      // The answer rests only on FLAG_EXTERNAL_STORAGE, which marks apps installed on external
      // storage.
      if ((info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
        LOG.Verbose(LogConst.TAG_APPDATA, "FLAG_EXTERNAL_STORAGE!=0 return true" + info.toString());
        onSdCard = true;
      } else {
        onSdCard = false;
      }

      if (onSdCard)
        LOG.Verbose(LogConst.TAG_APPDATA, info.toString() + "is on internal sdcard ");
      else
        LOG.Verbose(LogConst.TAG_APPDATA, info.toString() + "is not on internal sdcard ");


    } catch (PackageManager.NameNotFoundException e) {

      LOG.Verbose(LogConst.TAG_APPDATA,
          "NameNotFoundException isInstallOnInternalSDCard not on internal sdcard : " + packageName);
      onSdCard = false;
    }

    return onSdCard;
  }

  public HashMap<String, Integer> getAppInfoMap() {
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    PackageManager packageManager =
        SystemGlobal.instance().getApplicationContext().getPackageManager();
    // Flags 0 fetches basic info only; system packages are skipped, and every other package name
    // maps to its integer versionCode.
    List<PackageInfo> list = packageManager.getInstalledPackages(0);
    for (int i = 0; i < list.size(); i++) {
      PackageInfo info = list.get(i);
      if ((info.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
        map.put(info.packageName, info.versionCode);
      }
    }
    return map;
  }



}
