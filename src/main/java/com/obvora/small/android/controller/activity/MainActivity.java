/*
 * Main screen hosting three fragment pages in a ViewPager, with one tab view per page. Tab clicks,
 * onNewIntent extras and setCurPage all move the pager. The page-change listener then updates the
 * title, the activated tab and the index kept through setSelectFragmentId. onResume moves the
 * pager back to getSelectFragmentId, which other screens can set before returning here. On
 * creation it asks the user to open system settings when notifications are off, and two back
 * presses within two seconds exit the app.
 */
package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.fragment.merchant.AcodeManageFragment;
import com.obvora.small.android.controller.fragment.merchant.HomePageFragment;
import com.obvora.small.android.controller.fragment.merchant.SettingFragment;
import com.obvora.small.android.library.pager.PagerController;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.ViewUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.util.AppManager;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.view.adapter.CacheFragmentPagerAdapter;

import java.util.Arrays;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements PagerController {

    private final static String TAG = MainActivity.class.getSimpleName();
    private static final String VIEW_PAGER_NUMBER = "VIEW_PAGER_NUMBER";
    private static final String IS_BOSS = "IS_BOSS";

    private View mVTabHome;
    private View mVTabManage;
    private View mVTabSetting;
    private View[] mVTabs;
    private ViewPager mVPager;

    /**
     * Titles are indexed by page position and must line up with mVTabs and with the fragment
     * classes given to the adapter.
     */
    private String[] mTitles = new String[]{"首页", "商户管理", "设置"};
    private CacheFragmentPagerAdapter mPagerAdapter;
    private Fragment mCurFragment;

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    public static Intent newIntent(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        return i;
    }

    /**
     * The number is read in onNewIntent, where -1 means no page was requested.
     */
    public static Intent newIntent(Context context, int number) {
        Intent i = newIntent(context);
        i.putExtra(VIEW_PAGER_NUMBER, number);
        return i;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int number = intent.getIntExtra(VIEW_PAGER_NUMBER, -1);
            // Values outside the page range are clamped by setCurPage.
            if (number != -1) {
                setCurPage(number);
            }
        }
    }

    @Override
    protected void initView() {
        setHeaderShow(false);
        mVPager = (ViewPager) findViewById(R.id.view_pager);

        mVTabHome = findViewById(R.id.tab_home);
        mVTabManage = findViewById(R.id.tab_manage);
        mVTabSetting = findViewById(R.id.tab_setting);

        // Array order is page order: index 0 home, 1 manage, 2 setting, matching the adapter list
        // below.
        mVTabs = new View[]{mVTabHome, mVTabManage, mVTabSetting};

        mPagerAdapter = new CacheFragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(
               HomePageFragment.class,AcodeManageFragment.class,SettingFragment.class));
        mVPager.setAdapter(mPagerAdapter);

        // Registered before any paging, so every later page change keeps the title, tabs and
        // stored index in sync.
        mVPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showAccordingToPosition(position);

                setSelectFragmentId(position);
                // mCurFragment follows the page and holds the fragment the adapter keeps for that
                // position.
                mCurFragment = mPagerAdapter.getFragment(position);
            }
        });

        ViewUtil.setClicks(this, mVTabHome, mVTabManage, mVTabSetting);
        // The initial state for page 0 is set by hand, because no page-change event fires for the
        // first page.
        showAccordingToPosition(0);

        //判断通知开关
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        //areNotificationsEnabled方法的有效性官方只最低支持到API 19，低于19的仍可调用此方法不过只会返回true，即默认为用户已经开启了通知。
        boolean isOpened = manager.areNotificationsEnabled();
        // The dialog's first button just closes it. The second opens this app's details page in
        // system settings, where notifications can be turned on.
        if (!isOpened){
            DialogUtil.showTwoButtonDialog(MainActivity.this,"提示",
                    "请手动开启小确幸商家端通知功能，否则将无法接收到收款到账消息","取消", "立即设置"
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", BaseApplication.getApp().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
        }

    }

    /**
     * Clamps pos into 0..count-1 before moving; with three pages, 5 becomes 2 and -1 becomes 0.
     * Does nothing until initView has created the pager and adapter.
     */
    @Override
    public void setCurPage(int pos) {
        if (mVPager != null && mPagerAdapter != null) {
            if (pos < 0) {
                pos = 0;
            }
            if (pos > mPagerAdapter.getCount() - 1) {
                pos = mPagerAdapter.getCount() - 1;
            }
            mVPager.setCurrentItem(pos);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restores the page stored through setSelectFragmentId each time the screen returns to the
        // foreground, for example page 0 after ChangePasswordActivity reset it.
        mVPager.setCurrentItem(getSelectFragmentId());
    }

    @Override
    public boolean isShowCurPage(Fragment fragment) {
        // True only when the given fragment is the one the adapter holds for the current pager
        // position; false before setup or when there are no pages.
        return (mVPager != null && mPagerAdapter != null
                && mPagerAdapter.getCount() > 0
                && mPagerAdapter.getFragment(mVPager.getCurrentItem()) == fragment);
    }

    @Override
    public void onClick(View v) {
        // Clicks on tab views are handled here and consumed; every other view goes to the base
        // class handling.
        if (!tabClickHandle(v)) {
            super.onClick(v);
        }
    }

    private boolean tabClickHandle(View v) {
        // Matches by view identity. setCurrentItem then triggers onPageSelected on a page change,
        // which updates the title and tabs.
        for (int i = 0; i < mVTabs.length; i++) {
            if (v == mVTabs[i]) {
                mVPager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }

    private void showAccordingToPosition(int position) {
        // position must fall within mTitles and mVTabs, that is 0 to 2.
        setCenterText(mTitles[position]);

        for (int i = 0; i < mVTabs.length; i++) {
            if (i == position) {
                mVTabs[i].setActivated(true);
            } else {
                mVTabs[i].setActivated(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exits only if the previous hint was shown under 2000 ms ago. Presses 1.5 s apart
            // exit; presses 2.5 s apart show the hint again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Misc.alert("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Clears the image memory cache before AppManager exits the app.
                ImageLoader.clearMemory();
                AppManager.getAppManager().AppExit(MainActivity.this);
            }
            // A back key down is always consumed here, so the default back handling never finishes
            // this activity directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
