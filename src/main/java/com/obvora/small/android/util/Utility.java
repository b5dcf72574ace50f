/*
 * Static helpers for an Android app: byte counts to readable K/M text, dip and pixel conversion,
 * one reused toast, date and time strings, string joining, intent and color checks, and Universal
 * Image Loader calls that cancel their task when the view detaches. waitSemaphores takes permits
 * on the main thread when it can without blocking, and otherwise hands the wait to runAsync's pool
 * before posting the runnable to a Handler. The only shared state is the static toast.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class Utility {

  /**
   * Single toast reused by both showToast overloads, so a new message replaces the one on screen
   * instead of queuing behind it; it keeps the Context passed on the first call.
   */
  private static Toast mToast;

  private static final String TAG = "Utility";
  /**
   * Thresholds for getHumanSize: values above K are shown in kilobytes and values from M upward in
   * megabytes.
   */
  private static final int K = 1024;
  private static final int M = 1024 * 1024;
  private static final String M_BUF = "M";
  private static final String K_BUF = "K";

  /**
   * 获取用户友好大小
   */
  public static String getHumanSize(long currentLen) {
    String currentSize;
    // Both bounds are strict, so 1024 bytes or fewer, zero and negatives all fall to the "0K"
    // branch; 1536 gives 1536/1024 = 1.5 and returns "1.5K".
    if ((currentLen > K) && (currentLen < M)) {
      float size = (float) currentLen / (float) K;
      DecimalFormat format = new DecimalFormat("#0.0");
      String sizeFormat = format.format(size).toString();
      currentSize = sizeFormat + K_BUF;
    } else if (currentLen >= M) {
      // Divides by 1024 twice, so 2621440 becomes 2.5 and returns "2.5M"; the one-decimal pattern
      // rounds with DecimalFormat's default half-even mode.
      float size = (float) currentLen / (float) K / (float) K;
      DecimalFormat format = new DecimalFormat("#0.0");
      String sizeFormat = format.format(size).toString();
      currentSize = sizeFormat + M_BUF;
    } else {
      currentSize = "0K";
    }
    return currentSize;
  }

  public static void showToast(Context context, int megResId) {
    if (mToast == null) {
      mToast = Toast.makeText(context, context.getString(megResId), Toast.LENGTH_SHORT);
    } else {
      mToast.setText(context.getString(megResId));
      mToast.setDuration(Toast.LENGTH_SHORT);
    }
    mToast.show();
  }


  public static void showToast(Context context, String text) {
    if (mToast == null) {
      mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
    } else {
      mToast.setText(text);
      mToast.setDuration(Toast.LENGTH_SHORT);
    }
    mToast.show();
  }

  public void cancelToast() {
    if (mToast != null) {
      mToast.cancel();
    }
  }

  /**
   * dip单位转像素
   */
  public static int dip2px(Context ctx, int dipValue) {
    // The cast truncates: at density 1.5, 10 dip gives 15 px and 7 dip gives 10.5, returned as 10.
    float scale = ctx.getResources().getDisplayMetrics().density;
    return (int) (dipValue * scale);
  }

  /**
   * 像素转dip单位
   */
  public static int px2dip(Context context, float pxValue) {
    float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds to nearest: at density 1.5, 16 px is 10.67 + 0.5 = 11.17,
    // returned as 11.
    return (int) (pxValue / scale + 0.5f);
  }

  /**
   * Runs a Runnable on another Thread from an internal threadpool.
   * 
   * @param r Runnable to execute.
   */
  public static void runAsync(Runnable r) {
    // Any exception from handing r to the pool is only logged, and in that case r never runs.
    try {
      LoaderThreadPool.instance().execute(r);
    } catch (Exception e) {
      Log.e(TAG, "Utility runAsync met exception " + e.toString());
    }
  }

  /**
   * Runs a Runnable on a Handler when a list of Semaphores is available.
   * 
   * @param semaphores Semaphores to wait for.
   * @param r Runnable to execute when Semaphores are ready.
   * @param h Handler to execute Runnable on.
   */
  public static void waitSemaphores(final Semaphore[] semaphores, final Runnable r,
      final Handler h) {
    waitSemaphores(semaphores, r, h, 0);
  }

  /**
   * With no semaphores, r is posted after the delay or run at once; otherwise any sleep or timed
   * wait that would happen on the main thread is moved to a pool thread.
   */
  public static void waitSemaphores(final Semaphore[] semaphores, final Runnable r,
      final Handler h, final long delay) {
    if ((semaphores != null) && (semaphores.length != 0)) {
      final List<Semaphore> semaphoreList = Arrays.asList(semaphores);
      // Compares thread ids to tell whether the caller is the main thread; only there is the
      // caller kept from blocking.
      if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
        if (delay <= 0) {
          // Fast path: a non-blocking tryAcquire on each non-null semaphore in order; if every one
          // yields a permit, r runs directly on the calling thread, not through h.
          for (Semaphore needWaitSemaphore : semaphoreList) {
            if ((needWaitSemaphore != null) && (!needWaitSemaphore.tryAcquire())) {
              // On the first semaphore without a free permit, the earlier ones stay acquired and
              // the pool thread waits on this one and each after it. indexOf finds the start and
              // picks the first occurrence if the array holds the same semaphore twice.
              Utility.runAsync(new Runnable() {
                public void run() {
                  try {
                    for (Semaphore needWaitSemaphore : semaphoreList.subList(semaphoreList
                        .indexOf(needWaitSemaphore), semaphoreList.size())) {
                      if (needWaitSemaphore != null) {
                        // Each wait lasts at most 10 seconds, and its result does not gate posting
                        // r; only an interrupt stops r from being posted.
                        needWaitSemaphore.tryAcquire(10000, TimeUnit.MILLISECONDS);
                      }
                    }
                  } catch (InterruptedException e) {
                    return;
                  }
                  h.post(r);
                }
              });
              return;
            }
          }
          r.run();
          return;
        }
        // With a positive delay on the main thread, the sleep and the waits on every semaphore run
        // on a pool thread before r is posted to h.
        Utility.runAsync(new Runnable() {
          public void run() {
            try {
              Thread.sleep(delay);
              for (Semaphore needWaitSemaphore : semaphoreList) {
                if (needWaitSemaphore != null) {
                  needWaitSemaphore.tryAcquire(10000, TimeUnit.MILLISECONDS);
                }
              }
            } catch (InterruptedException e) {
              return;
            }
            h.post(r);
          }
        });
      } else {
        // Off the main thread, the caller itself sleeps and blocks on the waits, then posts r to
        // h.
        try {
          if (delay > 0) {
            Thread.sleep(delay);
          }
          for (Semaphore needWaitSemaphore : semaphoreList) {
            if (needWaitSemaphore != null) {
              needWaitSemaphore.tryAcquire(10000, TimeUnit.MILLISECONDS);
            }
          }
        } catch (InterruptedException e) {
          return;
        }
        h.post(r);
      }
    } else {
      // Null or empty semaphores leave nothing to wait for, so r is delayed through h, or runs
      // inline when already on the main thread.
      if (delay > 0) {
        h.postDelayed(r, delay);
      } else {
        if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
          r.run();
        } else {
          h.post(r);
        }
      }
    }
  }

  /**
   * Gets today's Date as dd/MM/yyyy
   */
  public static String getTodaysDate() {
    // Uses the device's default time zone; Locale.US fixes the formatting locale whatever the
    // device setting.
    final SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    Calendar cal = Calendar.getInstance();
    return dfDate.format(cal.getTime());
  }

  /**
   * Gets today's Time as HH:mm:ss
   */
  public static String getTodaysTime() {
    // HH is the 24-hour clock, so 3 pm prints as 15:00:00.
    final SimpleDateFormat dfDate = new SimpleDateFormat("HH:mm:ss", Locale.US);
    Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    return dfDate.format(cal.getTime());
  }

  /**
   * Joins a string-array with a token and returns the result as a String
   */
  public static String join(String token, String[] strings) {
    // strings must hold at least one element, since an empty array throws
    // ArrayIndexOutOfBoundsException at the final append; join(", ", {"a","b","c"}) gives "a, b,
    // c", with the token only between items.
    final StringBuffer sb = new StringBuffer();
    for (int x = 0; x < strings.length - 1; x++) {
      sb.append(strings[x]).append(token);
    }
    sb.append(strings[strings.length - 1]);
    return sb.toString();
  }

  /**
   * Checks whether a Intent Activity is available
   * 
   * @param context Context.
   * @param action Intent action.
   * 
   * @return true if an Activity is available to resolve the Intent, false if
   *         not.
   */
  public static boolean isIntentAvailable(Context context, String action) {
    final PackageManager packageManager = context.getPackageManager();
    final Intent intent = new Intent(action);
    // MATCH_DEFAULT_ONLY counts only activities that declare the default category, the ones an
    // implicit startActivity can reach.
    List<ResolveInfo> list =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (list.size() > 0) {
      return true;
    }
    return false;
  }

  public static boolean validateColor(final String color) {
    // Accepts # followed by exactly six or exactly three hex digits in either case: "#1a2B3c" and
    // "#FFF" match, while "#FFFF" and "FFF" do not.
    String regex = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
    return Pattern.matches(regex, color);
  }

  /**
   * UIL的displayImage在View被detach后UIL内部任然处理任务，浪费资源。
   * 此处简单地对imageView的OnAttachStateChangeListener事件进行监听，此listener取消了对应view的image下载显示任务。
   */

  public static void displayImage(String uri, ImageView imageAware) {
    // A null view skips both the load and the listener.
    if (imageAware != null) {
      ImageLoader.getInstance().displayImage(uri, imageAware);
      // Each call adds its own listener, so repeated calls on one attached view stack listeners
      // until the next detach removes them all.
      addOnAttachStateChangeListener(imageAware);
    }
  }

  public static void displayImage(String uri, ImageView imageAware, DisplayImageOptions options) {
    if (imageAware != null) {
      ImageLoader.getInstance().displayImage(uri, imageAware, options);
      addOnAttachStateChangeListener(imageAware);
    }
  }

  public static void displayImage(String uri, ImageView imageAware, ImageLoadingListener listener) {
    if (imageAware != null) {
      ImageLoader.getInstance().displayImage(uri, imageAware, listener);
      addOnAttachStateChangeListener(imageAware);
    }
  }


  private static void addOnAttachStateChangeListener(ImageView imageAware) {
    imageAware.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

      @Override
      public void onViewAttachedToWindow(View v) {}

      @Override
      public void onViewDetachedFromWindow(View v) {
        // Cancels the view's pending load in the shared ImageLoader, then removes this listener so
        // it acts on one detach only; reattaching does not restart the load.
        ImageLoader.getInstance().cancelDisplayTask((ImageView) v);
        v.removeOnAttachStateChangeListener(this);
      }
    });
  }

}
