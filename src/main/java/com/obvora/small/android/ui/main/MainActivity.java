/*
 * Hosts the main screen: a fragment pager under a bottom tab bar, where tapping a tab switches the
 * page and the status bar color. init, initView and setViewsValue are overrides of the base
 * activity. init sets the window flags and asks for storage permission before trying an app
 * update. initView keeps pages in memory. setViewsValue prompts about notifications, attaches the
 * adapter and builds the tabs. Back must be pressed twice within a second to leave, and an
 * event-bus command also finishes the activity.
 */
package com.obvora.small.android.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.denong.doluck.widget.NoScrollViewPager;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.util.NotificationsUtils;
import com.lib.common.util.EventBusUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ent.oneweone.cn.update.UpdateTools;

import io.reactivex.functions.Consumer;

public class MainActivity extends BaseLuckActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.activity_home_tab)
    TabLayout tabLayout;
    /**
     * Icons are matched to tab names by index, so activity_home_tab_name_array must have no more
     * entries than this array, or initTabs indexes past its end.
     */
    int[] tabIcons = {
            R.drawable.main_bottom_tab_home,
            R.drawable.main_bottom_tab_account,
            R.drawable.main_bottom_tab_mine};
    MainViewPagerAdapter adapter;
    String[] tabNames;
    /**
     * Time of the last back press that showed the exit toast; 0 means none has happened yet.
     */
    private long mExitTime = 0;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        initMTheme();
        // The update check runs only when both storage permissions are granted; a denial skips it
        // with no message.
        new RxPermissions((Activity) mContext).request(
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            UpdateTools.tryUpdate(mContext, false);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Keeps two pages on each side of the current one alive, so with three tabs no fragment is
        // torn down when switching.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        getNotificaitonPermissionIsOpen();
        initViewPager();
        initTabs();
        setSwipeBack(false);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    private void initTabs() {
        tabNames = getResources().getStringArray(R.array.activity_home_tab_name_array);
        for (int i = 0; i < tabNames.length; i++) {
            // Each tab gets its own inflated title-and-icon layout, which is then set as the tab's
            // custom view.
            View tabItemLayout = LayoutInflater.from(this).inflate(R.layout.view_bottom_tab_item, null);
            ((TextView) tabItemLayout.findViewById(R.id.tab_item_title_tv)).setText(tabNames[i]);
            ((ImageView) tabItemLayout.findViewById(R.id.tab_item_icon_iv)).setImageResource(tabIcons[i]);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabItemLayout));
        }
        // The listener is added after the tabs, so the automatic selection of the first tab never
        // reaches it; the orange status bar for tab 0 comes from initMTheme instead.
        tabLayout.addOnTabSelectedListener(new OnTabLayoutSelectListener());
    }


    private void initViewPager() {
        adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initMTheme() {
        Window window = getWindow();
        // Clears the translucent bars and lays content out behind the status and navigation bars,
        // then colors the status bar to match the first tab.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initStatusBarColor(R.color.color_ff9f00, window);
    }

    // a null window falls back to the activity's own window
    private void initStatusBarColor(int colorId, Window window) {
        if (window == null) {
            window = getWindow();
        }
        // setStatusBarColor exists only from Lollipop on; older devices keep their default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(colorId));
        }
    }


    public void exit() {
        // Worked timing: a press at 5000 ms shows the toast and stores 5000. A second press at
        // 5600 ms is within 1000 ms and finishes the activity. A press at 6200 ms instead shows
        // the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 1000) {
            Toast.makeText(this, R.string.toast_exit, Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from holding the key fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // Only command 114 finishes the activity; every other event is ignored here.
        if (events.cmd == 114) {
            finish();
        }
    }

    class OnTabLayoutSelectListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Passing false switches pages without the slide animation.
            viewPager.setCurrentItem(tab.getPosition(), false);
            // The first tab keeps the orange status bar, and every other tab uses white.
            if (tab.getPosition() == 0) {
                initStatusBarColor(R.color.color_ff9f00, null);
            } else {
                initStatusBarColor(R.color.white, null);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private void getNotificaitonPermissionIsOpen() {
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            // show() comes first, so the custom layout replaces the dialog's content instead of
            // being overwritten when the dialog is created.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            View view = View.inflate(this, R.layout.dialog_notification, null);
            dialog.setContentView(view);

            ((TextView) view.findViewById(R.id.tv_dialog_context)).setText(
                    "检测到您没有打开通知权限，是否去打开");

            TextView confirm = view.findViewById(R.id.tv_confirm);
            confirm.setText("确定");

            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Intent intent = new Intent();
                    // NEW_TASK lets the settings screen open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Devices at API 9 or later open this app's details page in system settings;
                    // the other branch opens the InstalledAppDetails screen, passing the package
                    // name as an extra.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings",
                                "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName",
                                getPackageName());
                    }
                    startActivity(intent);
                }

            });
//            取消设置
            TextView tv_canel = view.findViewById(R.id.tv_canel);
            // Cancel only closes the dialog and leaves the notification setting unchanged.
            tv_canel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
        }
    }

}
