/*
 * Application entry point that sets up third-party SDKs at startup. A static block registers
 * global SmartRefreshLayout header and footer creators when the class loads. onCreate sets up
 * share, auth and push in every process. It then looks up the current process name by pid and runs
 * the rest only in the process named after the package: helper singletons with HostInfo, the VM
 * policy, the X5 web kernel, ANR and crash watchers, OSS, the map SDK and the image preview
 * loader.
 */
package com.obvora.small.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvora.small.android.util.OssManager;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.util.Utils;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.umeng.ShareOrAuthManager;
import com.lib.umeng.UMengManager;
import com.lib.umeng.push.PushManager;
import com.lib.utils.crash.ANRChecker;
import com.lib.utils.crash.CrashHandler;
import com.lib.utils.preferences.PreferencesUtils;
import com.lib.utils.res.ResHelper;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LuckToBApplication extends Application {
    private static final String TAG = "LuckToBApplication";

    /**
     * Shared pool of five threads, made when the class loads; it is typed as ExecutorService, so
     * scheduling calls need the ScheduledExecutorService type.
     */
    public static ExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(5);

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called by SmartRefreshLayout to build a default header; besides making the header,
            // it sets that layout's primary colors.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //setPrimaryColorsId 设置全局主题
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Footer counterpart, with the footer icon size set to 20.
            @NonNull
            @Override
                public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Runs before the process check, so share, auth and push setup happen in every process of
        // the app, not just the main one.
        initUmShareAuth();

        String processName = getProcessName(this, android.os.Process.myPid());
        // A null name, when the process list is unavailable or this pid is not in it, skips the
        // main-process setup entirely.
        if (processName != null) {
            boolean defaultProcess = processName.equals(getPackageName());
            if (defaultProcess) {
                initAppForMainProcess();
            }
        }
    }

    /**
     * 友盟分享+登录+推送三合一
     */
    private void initUmShareAuth() {
        UMengManager.init(this, Utils.getChannel(this));
        //日志
        UMConfigure.setLogEnabled(false);
        ShareOrAuthManager.getInstance().init(this);
        //推送注册
        PushManager.initPush(this, new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {

                Log.e("MyApp", "===================upush register token");

                //添加别名
                if (!TextUtils.isEmpty(UserInfoManager.getToken())) {
                    // The alias is the lowercase 32-character hex MD5 of the token, and it is
                    // added only when a token is already stored at registration time.
                    String md5 = EncryptUtils.encryptMD5ToString(UserInfoManager.getToken()).toLowerCase();
                    Log.e("MyApp", "===================upush register alias");
                    // The result of adding the alias is ignored.
                    PushAgent.getInstance(getApplicationContext()).addAlias(md5, "", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {

                        }
                    });
                }
            }

            // A registration failure is ignored, so no alias is added during this run.
            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    /**
     * Runs only in the main process, once per process start.
     */
    private void initAppForMainProcess() {

        //   初始化
        initAllHelper();
        //   拍照错误
        initPhotoError();
        //   初始化腾讯的浏览器
        initTbs();
        //   初始化ANR和崩溃监听
        initChecker();
        //   加载Oss
        loadOss();
        //初始化百度地图
        initBdMap();

        //初始化查看图片
        initZoomPicLoader();
    }



    /**
     * HostHelper gets a HostInfo bound to this Application, from which library code later reads
     * token, channel and host.
     */
    private void initAllHelper() {
        // 初始化各种帮助类
        HostHelper.getInstance().init(new HostInfo(this));
        ResHelper.getInstance().init(this);
        PreferencesUtils.getInstance().init(this);
    }

    private void initPhotoError() {
        //设置空的VmPolicy，不检测文件Uri暴露
        if (Build.VERSION.SDK_INT > 17) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    private void initTbs() {
        // Only logs whether the X5 kernel loaded; the core-init callback does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    // 初始化ANR和崩溃监听
    private void initChecker() {
        // ANR messages are written to the log, and the crash handler is set up right after.
        ANRChecker anrChecker = ANRChecker.getIns();
        anrChecker.start(new ANRChecker.ANRListener() {

            @Override
            public void onAppAnr(String s) {
                LogUtils.e("" + s);
            }
        });
        CrashHandler.getInstance().init(this);
    }

    public static String getProcessName(Context cxt, int pid) {
        // Returns null when the system gives no process list or no entry matches pid, so callers
        // must handle null.
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            // The first entry whose pid matches wins.
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    private void initBdMap() {
        SDKInitializer.initialize(this);
        // The SDK is initialized before the coordinate type is set, and map coordinates are then
        // BD09LL.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initZoomPicLoader() {
        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(@NonNull Fragment context, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
                // Glide.with(fragment) ties the request to that fragment's lifecycle, so it pauses
                // and clears with the fragment.
                Glide.with(context)
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Passing null gives the preview no failure drawable; returning
                                // false lets Glide go on with its own failure handling.
                                simpleTarget.onLoadFailed(null);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the drawable into imageView
                                // itself after simpleTarget is told.
                                simpleTarget.onResourceReady();
                                return false;
                            }
                        })
                        .into(imageView);
            }

            @Override
            public void displayGifImage(@NonNull Fragment context, @NonNull String url, ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
                // GIFs go through the same Drawable pipeline as still images, with the same
                // listener behavior.
                Glide.with(context)
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                simpleTarget.onLoadFailed(null);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                simpleTarget.onResourceReady();
                                return false;
                            }
                        })
                        .into(imageView);
            }

            @Override
            public void onStop(@NonNull Fragment context) {
                // Pauses the requests of this fragment's RequestManager.
                Glide.with(context).onStop();

            }

            @Override
            public void clearMemory(@NonNull Context c) {
                // Clears Glide's memory cache only; the disk cache is untouched.
                Glide.get(c).clearMemory();
            }
        });
    }

    /**
     * 请求oss 鉴权
     */
    private void loadOss() {
        OssManager.getInstance().loadKey();
    }

}
