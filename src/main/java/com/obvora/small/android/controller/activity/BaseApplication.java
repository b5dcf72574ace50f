/*
 * Process-wide startup and helpers. onCreate restores the login role and duty status from
 * preferences into static flags. It then initializes analytics and push handling, the map SDK, the
 * image loader, a main-thread Handler, the crash handler, a periodic location client that writes
 * coordinates into LocationUtil, and the image SDK. The static helpers work without an instance:
 * checkSessionCookie saves a JSESSIONID from response headers, addSessionCookie puts it back into
 * request headers through the same preference entry, and others finish tracked activities or
 * recycle bitmaps. attachBaseContext installs MultiDex before any of this runs.
 */
package com.obvora.small.android.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.base.BaiduLocationManager;
import com.obvora.small.android.library.util.LocationUtil;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.SharedPreferenceUtil;
import com.obvora.small.android.library.util.picture.Res;
import com.obvora.small.android.util.AppManager;
import com.obvora.small.android.util.CrashHandler;
import com.obvora.small.android.util.DebugLogUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.lasque.tusdk.core.TuSdkApplication;

/**
 * 应用Application，继承TuSdkApplication图像处理类
 */
public class BaseApplication extends TuSdkApplication {
    /**
     * Application context, set in onCreate and returned by getContext.
     */
    static Context instance;
    /**
     * Filled only by addActivity and walked by exit.
     */
    private static List<Activity> mList = new LinkedList<Activity>();
    /**
     * Derived in onCreate from the stored login role; it is true when nothing is stored.
     */
    public static boolean isBoss = true;
    /**
     * Derived in onCreate from the stored duty status; a stored "0", or no stored value, yields
     * true.
     */
    public static boolean isOnline = false;
    /**
     * Created in onCreate, which runs on the main thread, so getHandler posts to the main looper;
     * it is null before onCreate.
     */
    private static Handler mHandler;

    /**
     * Set in onCreate; getApp returns null before that.
     */
    private static BaseApplication application;

    private static final String SESSION_COOKIE = "JSESSIONID";

    public static BaseApplication getApp() {
        return application;
    }

    ImageLoader imageLoader;

    /**
     * 百度定位监听 - - - - - - - - - - - - - - -
     */
    private LocationClient mLocationClient = null;

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 启动加载判断
         */
        // 登录的身份
        String BossDriver = MSharedPreferencesUtil.getSharedPreferences(BaseApplication.this,
                "LOGIN_STATUS", "LOGIN_STATUS_FILE", "1");
        // 上下班状态
        String OnLineOffLine = MSharedPreferencesUtil.getSharedPreferences(BaseApplication.this,
                "LOGIN_ISONLINE", "LOGIN_STATUS_FILE", "0");
        // Set after the preference reads above, which pass this instance directly as the context.
        application = this;
        // 初始化数据
        if (OnLineOffLine.equals("0")) {
            // Status "0", which is also the default, means on duty; any other value means off
            // duty.
            isOnline = true;
        } else {
            isOnline = false;
        }

        // Role "1", the default, sets isBoss; any other stored value clears it.
        if (BossDriver.equals("1")) {
            isBoss = true;
        } else {
            isBoss = false;
        }

        // Stored before the push setup, whose registration callback saves the token through
        // getContext.
        instance = getApplicationContext();
        MobclickAgent.setScenarioType(instance, MobclickAgent.EScenarioType.E_UM_NORMAL);
        initUmengPush();

        SDKInitializer.initialize(getApplicationContext());

        setEnableLog(true);

        // Uses the default configuration; the image loader must be initialized once before any
        // display call.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
        ImageLoader.getInstance().init(config);

        mHandler = new Handler();
        Res.init(getApplicationContext());

        CrashHandler crashHandler = CrashHandler.getInstance();
        // On a crash, the error is reported to analytics, a toast is shown and AppManager exits
        // the app; crash logs are also saved to a folder on external storage.
        crashHandler.init(this).setOnCrashListener(new CrashHandler.OnCrashListener() {
            @Override
            public void onCrash(Context context, String errorMsg) {
                MobclickAgent.reportError(context, errorMsg);
                ToastUtils.makeToast("程序异常，请退出重试！");
                AppManager.getAppManager().AppExit(BaseApplication.this.getApplicationContext());
            }

        }).setCrashSave(true).setCrashSaveTargetFolder("/sdcard/dn_crash");

        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // 定位失败的结果码不更新坐标
                if (bdLocation.getLocType() != BDLocation.TypeServerError && bdLocation.getLocType() != BDLocation.TypeCriteriaException
                        && bdLocation.getLocType() != 63
                        && bdLocation.getLocType() != 67) {
                    // Coordinates are updated only when the location type is not one of the
                    // excluded codes; otherwise the previous values stay, and the log below prints
                    // them again.
                    LocationUtil.latitude = bdLocation.getLatitude();
                    LocationUtil.longitude = bdLocation.getLongitude();
                    LocationUtil.radius = bdLocation.getRadius();
                }
                Logger.d("123", "onReceiveLocation:" + LocationUtil.latitude + "-" + LocationUtil.longitude);
            }
        });
        // The options are set before start so the first request already uses them.
        initLocation();
        mLocationClient.start();

        // Initializes the image SDK's resources from the base class with the app key.
        initPreLoader(getApplicationContext(), "YOUR_TUSDK_APP_KEY");

        BaiduLocationManager.getInstance().reqeustBaiduLocation(getApplicationContext(), null);
    }

    /**
     * Registers for push, then installs a click handler and a message handler. Any exception
     * during setup is caught and shown as a toast, and the handlers after the failing step are
     * then not installed.
     */
    private void initUmengPush() {
        try {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            if (null != mPushAgent) {
                // debug 模式
                mPushAgent.setDebugMode(true);
                // 注册推送服务 每次调用register都会回调该接口
                mPushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        DebugLogUtil.e("==device_token===" + deviceToken);
                        // Only a non-empty device token is saved; register reports through this
                        // callback on each call.
                        if (!TextUtils.isEmpty(deviceToken)) {
                            SharedPreferenceUtil.saveUmengToken(getContext(), deviceToken);
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        DebugLogUtil.e("==s===" + s + "==s1==" + s1);
                    }
                });
                // Custom click actions only log the extra map and the custom payload.
                mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
                    @Override
                    public void dealWithCustomAction(Context context, UMessage msg) {
                        Map<String, String> extra = msg.extra;
                        if (extra != null) {
                            Set<Map.Entry<String, String>> entry = extra.entrySet();
                            Iterator<Map.Entry<String, String>> iterator = entry.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> et = iterator.next();
                                LOG.Info("xfeng", "UPush dealWithCustomMessage extra: " + et.getKey() + ": " + et.getValue());
                            }
                        }
                        LOG.Info("xfeng", "UPush dealWithCustomAction custom:" + msg.custom);
                    }
                });
                mPushAgent.setMessageHandler(new UmengMessageHandler() {
                    @Override
                    public void dealWithCustomMessage(Context context, UMessage msg) {
                        // Custom messages log their payload and play the bundled collide sound.
                        // They then raise a local notification through NotificationCenter and post
                        // a PushMessageEvent on EventBus so open screens can react.
                        LOG.Info("xfeng", msg.toString() + "=====msg===");
                        Map<String, String> extra = msg.extra;
                        if (extra != null) {
                            Set<Map.Entry<String, String>> entry = extra.entrySet();
                            Iterator<Map.Entry<String, String>> iterator = entry.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> et = iterator.next();
                                LOG.Info("xfeng", "UPush dealWithCustomMessage extra: " + et.getKey() + ": " + et.getValue());
                            }
                        }
                        LOG.Info("xfeng", "UPush dealWithCustomMessage custom:" + msg.custom);
                        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.collide);
                        mediaPlayer.start();
                        // Releases the player once playback completes, so no reference has to be
                        // kept.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        String newsId = "123456";
                        String type = "1";
                        LOG.Info("xfeng", "UPush dealWithCustomMessage newsId:" + newsId + " type:" + type);

                        NotificationCenter.notify(context, type, newsId);

                        // 发送事件，以便有需要响应推送的地方直接响应
                        EventBus.getDefault().post(new PushMessageEvent(type, newsId));
                    }

                    @Override
                    public void dealWithNotificationMessage(Context context, UMessage msg) {
                        // Calling super first keeps the base handler's behaviour; this override
                        // only adds logging of the extras.
                        super.dealWithNotificationMessage(context, msg);
                        LOG.Info("xfeng", "=====msg===" + msg);
                        Map<String, String> extra = msg.extra;
                        if (extra != null) {
                            Set<Map.Entry<String, String>> entry = extra.entrySet();
                            Iterator<Map.Entry<String, String>> iterator = entry.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> et = iterator.next();
                                LOG.Info("xfeng", "UPush dealWithNotificationMessage extra: " + et.getKey() + ": " + et.getValue());

                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
            ToastUtils.makeText("您的手机系统版本过低，友盟初始化失败，可能导致收不到推送消息");
        }
    }

    // 添加Activity
    public static void addActivity(Activity activity) {
        // Nothing in this class removes an activity from the list; exit finishes whatever is still
        // listed.
        mList.add(activity);
    }

    // 关闭全部Activity
    public static void exit() {
        // Finishes every listed activity, and System.exit(0) in finally ends the process even if a
        // finish throws.
        try {
            for (Activity activity : mList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * Returns the application context stored in onCreate.
     */
    public static Context getContext() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    private void initLocation() {
        // Requests high-accuracy fixes with GPS, address, description and POI results, repeating
        // every 1000 * 20 = 20000 ms, which is one request about every 20 seconds.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        int span = 1000 * 20;
        option.setScanSpan(span);// 设置发起定位请求的间隔
        option.setIsNeedAddress(true);// 设置是否需要地址信息
        option.setOpenGps(true);// 设置是否使用gps
        option.setLocationNotify(true);// 设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果
        option.setIgnoreKillProcess(false);// 设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否忽略缓存异常
        option.setEnableSimulateGps(false);// 设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * 检测是否服务器有新的sessionID过来
     */
    public static void checkSessionCookie(Map<String, String> responseHeaders) {
        // Only a Set-Cookie value that begins with JSESSIONID is stored. For "JSESSIONID=abc123;
        // Path=/", the part before the first ';' is "JSESSIONID=abc123", and the part after '=' is
        // "abc123", which is saved under SESSION_CONFIG.
        if (responseHeaders.containsKey(SET_COOKIE_KEY) && responseHeaders.get(SET_COOKIE_KEY).startsWith(SESSION_COOKIE)) {
            String cookie = responseHeaders.get(SET_COOKIE_KEY);
            if (cookie.length() > 0) {
                String[] splitCookie = cookie.split(";");
                String[] splitSessionId = splitCookie[0].split("=");
                cookie = splitSessionId[1];
                MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "SESSION_CONFIG", SESSION_COOKIE, cookie);
            }
        }
    }

    /**
     * 添加sessionID到我们的请求头信息中
     */
    public static void addSessionCookie(Map<String, String> requestHeaders) {
        // Prepends the stored session to the Cookie header in place. With "abc123" stored and an
        // existing "lang=zh", the header becomes "JSESSIONID=abc123; lang=zh". An empty stored
        // value leaves the map unchanged.
        String sessionId = MSharedPreferencesUtil.getSharedPreferences(BaseApplication.getContext(), "SESSION_CONFIG", SESSION_COOKIE, "");
        if (sessionId.length() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(SESSION_COOKIE);
            builder.append("=");
            builder.append(sessionId);
            if (requestHeaders.containsKey(COOKIE_KEY)) {
                builder.append("; ");
                builder.append(requestHeaders.get(COOKIE_KEY));
            }
            requestHeaders.put(COOKIE_KEY, builder.toString());
        }
    }

    /**
     * Header names are matched as exact Map keys, so a header stored under a different case is not
     * found.
     */
    private static final String SET_COOKIE_KEY = "Set-Cookie";
    private static final String COOKIE_KEY = "Cookie";

    ////////////////// 强制回收视图上的所有图片/////////////////////////////
    public static void recycleImageView(View view) {
        // Clears the ImageView's bitmap before recycling it so the view no longer draws it; only a
        // BitmapDrawable with a bitmap that is not yet recycled is touched.
        if (view != null && view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    ((ImageView) view).setImageBitmap(null);
                    bmp.recycle();
                }
            }
        }
    }

    /**
     * For each direct child of viewGroup, looks up the descendant with the given id and recycles
     * its bitmap; children without that view are skipped.
     */
    public static void recycleBitmap(ViewGroup viewGroup, int id) {
        if (viewGroup != null) {
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                ImageView img = (ImageView) view.findViewById(id);
                if (img != null) {
                    Drawable drawable = img.getDrawable();
                    if (drawable != null && drawable instanceof BitmapDrawable) {
                        BitmapDrawable db = (BitmapDrawable) drawable;
                        Bitmap bitmap = db.getBitmap();
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                }

            }
        }
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * during startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }




}
