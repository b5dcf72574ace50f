/*
 * Controls the status bar's color, transparency and icon shade across API levels.
 * setStatusBarLightMode picks a path by level: system UI flags from API 23, otherwise two
 * reflection-based helpers tried in turn, then plain flags. It returns a code that
 * StatusBarLightMode and StatusBarDarkMode later take to switch the shade the same way. Color
 * changes go through setStatusBarColor, which sets the window's own bar color from API 21 and, on
 * API 19 and 20, overlays a tagged fake bar view on the decor view. getRootView supplies the
 * layout root that the fake-bar path pads.
 */
package com.obvora.small.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lib.utils.device.DeviceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @description: 状态栏工具类
 */
public class StatusBarUtils {
    /**
     * Marks the fake status bar view on API 19 and 20, so later color changes find and reuse it
     * instead of adding another.
     */
    private static final String STATUS_BAR_TAG = "status_bar_tag";

    /**
     * 设置透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void transparencyBar(Activity activity) {
        // From API 21 the content is laid out under the status bar and the window draws the bar
        // transparent itself. API 19 and 20 lack setStatusBarColor, so only the translucent flag
        // is set there, and below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


    }

    /**
     * 设置黑色的状态栏文字
     *
     * @param isToLight true设置黑色文字，false设置白色文字
     * @return 0：系统版本低于4.4，未处理
     * 1：miui，即可设置黑色文字,也可设置白色文字
     * 2：flyme，即可设置黑色文字,也可设置白色文字
     * 3: android 6.0以上系统.即可设置黑色文字,也可设置白色文字
     * 4：其他系统，设置系统样式
     */
    public static int setStatusBarLightMode(Activity activity, boolean isToLight) {
        return setStatusBarLightMode(activity, isToLight, false);
    }

    /**
     * 设置黑色的状态栏文字
     *
     * @param isToLight true设置黑色文字，false设置白色文字
     * @param isDecor   是否沉浸状态栏/全屏模式
     * @return 0：系统版本低于4.4，未处理
     * 1：miui，即可设置黑色文字,也可设置白色文字
     * 2：flyme，即可设置黑色文字,也可设置白色文字
     * 3: android 6.0以上系统.即可设置黑色文字,也可设置白色文字
     * 4：其他系统，设置系统样式
     */
    public static int setStatusBarLightMode(Activity activity, boolean isToLight, boolean isDecor) {
        // Result codes: 0 below API 19 with nothing changed, 3 from API 23, 1 or 2 when the first
        // or second reflective helper succeeds, and 4 for the plain-flag fallback.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flaves = isToLight ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
                if (isDecor) {
                    flaves |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                // setSystemUiVisibility replaces the whole flag set, so flags set earlier, such as
                // LAYOUT_STABLE from transparencyBar, are dropped. For example, isToLight true
                // with isDecor true leaves exactly LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN.
                activity.getWindow().getDecorView().setSystemUiVisibility(flaves);
                result = 3;
            } else {
                // The helpers double as detection: each returns false when its hidden field or
                // method is absent, so the first one that succeeds decides the code.
                if (MIUISetStatusBarLightMode(activity, isToLight, isDecor)) {
                    result = 1;
                } else if (FlymeSetStatusBarLightMode(activity.getWindow(), isToLight)) {
                    result = 2;
                } else {
                    int uiVis = isToLight ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
                    if (isDecor) {
                        uiVis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    }
                    activity.getWindow().getDecorView().setSystemUiVisibility(uiVis);
                    result = 4;
                }
            }
            // When content is drawn under the bar, the bar color is also made transparent through
            // the color path, which on API 19 and 20 adds or reuses the fake bar view.
            if (isDecor)
                setStatusBarColorRes(activity, android.R.color.transparent);
        }
        return result;

    }

    /**
     * 设置黑/白色的状态栏文字
     *
     * @param mode 0：这个rom没有找到处理状态栏字体的办法。设置系统样式
     *             1：miui，即可设置黑色文字,也可设置白色文字
     *             2：flyme，即可设置黑色文字,也可设置白色文字
     *             3: android 6.0以上系统.即可设置黑色文字,也可设置白色文字
     * @param isDecor true 透明
     */
    public static void StatusBarLightMode(Activity activity, int mode, boolean isDecor) {
        // Takes the code returned by setStatusBarLightMode. Codes 0 and 4 fall through and change
        // nothing, and isDecor only reaches the code-1 helper.
        if (mode == 1) {
            MIUISetStatusBarLightMode(activity, true, isDecor);
        } else if (mode == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (mode == 3) {
            // Sets LIGHT_STATUS_BAR alone, clearing any fullscreen layout flag that
            // setStatusBarLightMode may have added.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置黑/白色的状态栏文字
     *
     * @param mode 0：这个rom没有找到处理状态栏字体的办法。设置系统样式
     *             1：miui，即可设置黑色文字,也可设置白色文字
     *             2：flyme，即可设置黑色文字,也可设置白色文字
     *             3: android 6.0以上系统.即可设置黑色文字,也可设置白色文字
     * @param isDecor true 透明
     */
    public static void StatusBarDarkMode(Activity activity, int mode, boolean isDecor) {
        if (mode == 1) {
            MIUISetStatusBarLightMode(activity, false, isDecor);
        } else if (mode == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (mode == 3) {
            // Setting 0 clears every system UI flag, not only the light-bar one, so a fullscreen
            // layout flag is lost too.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads the bit from a static hidden field and the current bits from a hidden
                // instance field of the window's LayoutParams. A missing field or an access error
                // lands in the catch and leaves the result false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Sets or clears only that bit: with value 0b0100 and bit 0b0010, dark gives
                // 0b0110 and light gives 0b0100 again.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏字体图标为深色 MIUI
     * 可以用来判断是否为MIUI系统
     *
     * @param activity    需要设置的activity
     * @param darkModeContainView true设置深色字体，false清除深色字体
     * @param navDecor    是否沉浸状态栏/全屏模式
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkModeContainView, boolean navDecor) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // Looks up a hidden flag constant and the window's setExtraFlags(int, int). Dark
                // mode passes the flag as both arguments; clearing passes 0 with the flag.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkModeContainView) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // If the hidden class, field or method is missing, the method returns false at
                // once and the system UI flags below are never touched.
                return false;
            }
            try {
                // From API 23 the standard flags are applied as well, replacing the whole system
                // UI flag set. A failure here is swallowed and the result stays true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (darkModeContainView) {
                        int flag = navDecor ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        activity.getWindow().getDecorView().setSystemUiVisibility(flag);
                    } else {
                        int flag = navDecor ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0;
                        activity.getWindow().getDecorView().setSystemUiVisibility(flag);
                    }
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 添加带颜色的自定义的状态栏
     *
     * @param colorId  颜色值
     */
    public static void addStatusViewWithColor(Activity activity, int colorId) {
        // Draws a colored view of status bar height in the content frame and pushes the existing
        // first child down by the same amount. colorId goes straight to setBackgroundColor, so it
        // must be a color value, not a resource id.
        int statusHeight = DeviceUtils.getStatusBarHeight(activity);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View statusView = new View(activity);
        ViewGroup.LayoutParams statusBarParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusHeight
        );
        statusView.setBackgroundColor(colorId);
        contentView.addView(statusView, statusBarParams);

        try {
            // addView appended the new view, so index 0 is still the layout the activity set, not
            // the status view.
            View childAt = contentView.getChildAt(0);
            // push the first child below the status bar view
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childAt.getLayoutParams();
            // The cast expects FrameLayout params; any other type throws and is only logged, so
            // the first child is not moved down.
            if (params == null) {
                params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }
            params.topMargin = statusHeight;
            childAt.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity   需要设置的activity
     * @param colorResId 状态栏颜色值资源id
     */
    public static void setStatusBarColorRes(Activity activity, @ColorRes int colorResId) {
        if (activity == null) {
            return;
        }

        // The root is only used by the API 19 and 20 path, but a null root stops every path in
        // setStatusBarColor.
        ViewGroup contentFrameLayout = getRootView(activity);

        setStatusBarColor(activity, contentFrameLayout,
                activity.getResources().getColor(colorResId));
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity   需要设置的activity
     * @param colorValue 状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, ViewGroup rootViewGroup,
                                         @ColorInt int colorValue) {
        if (activity == null || rootViewGroup == null) {
            return;
        }

        // API 21 and up set the window's bar color, API 19 and 20 overlay a fake bar, and lower
        // levels do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColorForLollipop(activity, colorValue);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarColorForKitkat(activity, rootViewGroup, colorValue);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity       需要设置的activity
     * @param rootViewGroup  根布局
     * @param statusBarColor 状态栏颜色值
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setStatusBarColorForKitkat(Activity activity, ViewGroup rootViewGroup, @ColorInt int statusBarColor) {
        if (activity == null || rootViewGroup == null) {
            return;
        }

        // Devices reporting a smart bar are skipped entirely, so no flag or fake bar is added on
        // them.
        if (DeviceUtils.hasSmartBar()) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        View decorView = window.getDecorView();
        // The fake bar is added straight to the decor view, so that view must be a FrameLayout.
        if (decorView == null || !(decorView instanceof FrameLayout)) {
            return;
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        FrameLayout mContentView = (FrameLayout) decorView;
        // Looking up by tag makes repeated calls add the view once: the first call creates it,
        // later calls only recolor it.
        View fakeStatusBarView = mContentView.findViewWithTag(STATUS_BAR_TAG);
        if (fakeStatusBarView == null) {
            fakeStatusBarView = new View(activity);
            fakeStatusBarView.setTag(STATUS_BAR_TAG);
            addStatusBar(activity, rootViewGroup, mContentView, fakeStatusBarView);
        }

        // update statusColor
        fakeStatusBarView.setBackgroundColor(statusBarColor);
    }

    /**
     * Sizes the fake bar to the status bar height and pins it to the top of the decor view. It
     * also sets fitsSystemWindows on the layout root, so the root is padded below the translucent
     * bar instead of sliding under the fake view.
     */
    private static void addStatusBar(Activity activity, ViewGroup rootViewGroup, FrameLayout mContentView, View fakeStatusBarView) {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(activity);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        frameParams.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(frameParams);
        mContentView.addView(fakeStatusBarView);

        rootViewGroup.setFitsSystemWindows(true);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity     需要设置的activity
     * @param statusColors 状态栏颜色值
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setStatusBarColorForLollipop(Activity activity, @ColorInt int statusColors) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        // The flags are changed before the color compare, so they take effect even when the color
        // is already the requested one.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int oldStatusColor = window.getStatusBarColor();
        if (oldStatusColor == statusColors) {
            return;
        }

        window.setStatusBarColor(statusColors);
    }

    /**
     * Returns the first child of android.R.id.content, the view given to setContentView. Returns
     * null when the activity is null or that frame has no children.
     */
    private static ViewGroup getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        return (ViewGroup) contentView.getChildAt(0);
    }
}
