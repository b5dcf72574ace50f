/*
 * Base screen for the app's activities. onCreate locks portrait, inflates the subclass layout from
 * getContentView and wires a shared header bar whose views every such layout must contain. It then
 * registers a receiver that ends the session on a QUITLOGIN broadcast, and calls initView and then
 * handlerIntent. Header setters let subclasses show, hide and fill the header, and onClick routes
 * its clicks to finish or to the overridable onRightTxtClick and onRightImgBtnClick hooks. Static
 * state shared by all instances tracks the last resumed activity, the live instances and the
 * screen width, and onDestroy undoes the list entry and the receiver registration.
 */
package com.obvora.small.android.controller.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.network.WebSocketService;
import com.obvora.small.android.network.utils.ServiceUtils;
import com.obvora.small.android.util.AppManager;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.ui.dialog.CommonAlertDialog;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有业务Activity的基类 Activity，你的所有业务的Activity也应该继承本类
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
	private static final String TAG = "BaseActivityTag";
	/**
	 * Shared by every instance through the static getter and setter below; nothing else in this
	 * class reads or writes it.
	 */
	public static int selectFragmentId = 0;
	/**
	 * Refreshed from the default display each time any BaseActivity is created, so it holds the
	 * width seen by the most recent onCreate.
	 */
	public static int screenWidth;
	public static String CROP_HEADER_ICON_NAME = "cropped.jpg";
	/**
	 * Holds every BaseActivity between its onCreate and onDestroy; entries are added and removed
	 * only in those two methods.
	 */
	private static List<BaseActivity> baseActivityList = new ArrayList<BaseActivity>();
	/**
	 * Intent extra key; when the extra is true, handlerIntent hides the header back button.
	 */
	public static final String PUSH_INTENT = "PUSH_INTENT";
	private static int EXIT_INTERVAL = 2000;
	public static String umengMessage = "umengMessage";

	public static int getSelectFragmentId() {
		return selectFragmentId;
	}

	public static void setSelectFragmentId(int selectFragmentId) {
		BaseActivity.selectFragmentId = selectFragmentId;
	}

	public Context mContent;
	public View mVHeader;
	public RelativeLayout mVHeaderBack;
	public RelativeLayout mVHeaderSettings;
	private long exitOnclickTime = 0;
	protected RelativeLayout mVHeaderRightImgContainer;
	protected View mVHeaderRightTextContainer;
	private TextView mVHeaderRightText;
	protected ImageView mVHeaderRightImg;
	protected View mVContent;

	/**
	 * Set false in onCreate and true in onDestroy; isActivityRunning reads it so the check does
	 * not need Activity.isDestroyed, which exists only from API 17.
	 */
	protected boolean isDestroyed;

	public TextView mVHeaderContent;

	public RelativeLayout mVHeaderShare;
	public static final String QUITLOGIN = "quitLogin";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isDestroyed = false;

		baseActivityList.add(this);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		AppManager.getAppManager().addActivity(this);

		// requestWindowFeature must run before setContentView, which Android rejects otherwise, so
		// the order of these steps matters.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Inflated with a null parent and kept in mVContent so subclasses can reach the root view.
		mVContent = View.inflate(this, getContentView(), null);
		setContentView(mVContent);
		mContent = getApplicationContext();

		// Every layout returned by getContentView must contain these header ids, because the
		// listeners set just below dereference the lookups and a missing view throws during
		// onCreate.
		mVHeader = findViewById(R.id.main_header);
		mVHeaderBack = (RelativeLayout) findViewById(R.id.main_header_iv_back);
		mVHeaderSettings = (RelativeLayout) findViewById(R.id.main_header_iv_setting);
		mVHeaderShare = (RelativeLayout) findViewById(R.id.main_header_share);
		mVHeaderContent = (TextView) findViewById(R.id.main_header_content_tv);

		mVHeaderSettings.setOnClickListener(this);
		mVHeaderBack.setOnClickListener(this);
		mVHeaderShare.setOnClickListener(this);

		// 公共head控件

		mVHeaderRightTextContainer = findViewById(R.id.main_header_right_txt_container);
		mVHeaderRightText = (TextView) findViewById(R.id.main_header_right_text);
		mVHeaderRightImgContainer = (RelativeLayout) findViewById(R.id.main_header_right_img_btn_container);
		mVHeaderRightImg = (ImageView) findViewById(R.id.main_header_right_img_btn);
		mVHeaderRightTextContainer.setOnClickListener(this);
		mVHeaderRightImgContainer.setOnClickListener(this);

		// Each live BaseActivity registers its own copy, so one QUITLOGIN broadcast reaches and
		// finishes all of them.
		logoutBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// The service is stopped before the action is checked; since the filter only
				// admits QUITLOGIN, this runs for every delivered broadcast.
				if (ServiceUtils.isServiceRunning(BaseActivity.this,
						"com.obvora.small.android.network.WebSocketService")) {
					Intent stopIntent = new Intent(BaseActivity.this, WebSocketService.class);
					stopService(stopIntent);
				}

				if (intent.getAction().equals(QUITLOGIN)) {
					ToastUtils.makeText("登录失效,请重新登录");
					// Blanks the stored token and id so later reads see an empty session.
					MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "token",
							"JSESSIONID", "");
					MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(), "id",
							"JSESSIONID_ID", "");

					MSharedPreferencesUtil.getSharedPreferences(BaseApplication.getContext(),
		                    "LOGIN_CONFIG","", "");
					// Starts the login screen with the receiver's context and then finishes this
					// activity.
					startActivity(LoginActivity.newIntent(context)); 
					finish();

				}

			}
		};

		IntentFilter logoutIntentFilter = new IntentFilter();
		logoutIntentFilter.addAction(QUITLOGIN);
		registerReceiver(logoutBroadcastReceiver, logoutIntentFilter);

		// initView runs after the header is wired, so subclasses may call the header setters from
		// it; handlerIntent runs last and may hide the back button.
		initView();

		handlerIntent(getIntent());
	}
	
	private BroadcastReceiver logoutBroadcastReceiver;

	// 处理intent事件
	protected void handlerIntent(Intent intent) {
		// originPush is written only when an intent is present; a true value hides the back
		// button, but a later false never shows it again.
		if (intent != null) {
			originPush = intent.getBooleanExtra(PUSH_INTENT, false);
		}
		if (originPush) {
			mVHeaderBack.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Reuses handlerIntent so an intent delivered to a running instance gets the same push
		// handling as the first one.
		super.onNewIntent(intent);
		handlerIntent(intent);
	}

	public boolean originPush;

	protected abstract void initView();

	protected abstract int getContentView();

	/**
	 * 获取当前显示的BaseActivity实例
	 */
	public static BaseActivity getInstance() {
		// Returns the BaseActivity that last ran onResume, or null when none has or it has been
		// collected; the reference is not cleared on pause, so the result may be paused or
		// finishing.
		if (weakReference != null && weakReference.get() != null) {
			return weakReference.get();
		} else {
			return null;
		}
	}

	private static WeakReference<BaseActivity> weakReference;

	private final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
	public IWeiboShareAPI sina_api;

	@Override
	public void onClick(View v) {
        // Only the back button and the two right-side containers are handled here; clicks on
        // settings and share, which also use this listener, do nothing unless a subclass overrides
        // onClick.
        switch (v.getId()) {
		case R.id.main_header_iv_back:
			finish();
			break;
		case R.id.main_header_right_img_btn_container:
			onRightImgBtnClick(v);
			break;
		case R.id.main_header_right_txt_container:
			onRightTxtClick(v);
			break;
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		// Replaced on every resume so getInstance follows the foreground screen.
		weakReference = new WeakReference<BaseActivity>(this);
	}

	@Override
	public void onBackPressed() {
		// Does not call super; it clears the image loader's memory cache and finishes directly.
		MobclickAgent.onPause(this);
		ImageLoader.clearMemory(); // 清除图片缓存

		this.finish();

	}

	public void setHeaderShow(boolean isShow) {
		if (isShow) {
			mVHeader.setVisibility(View.VISIBLE);
		} else {
			mVHeader.setVisibility(View.GONE);
		}
	}

	public void setCenterText(int resourceId) {
		mVHeaderContent.setText(resourceId);
	}

	public void setCenterText(String Other) {
		mVHeaderContent.setText(Other);
	}
	

	public void isShowBack(boolean isShow) {
		if (isShow) {
			mVHeaderBack.setVisibility(View.VISIBLE);
		} else {
			mVHeaderBack.setVisibility(View.GONE);
		}
	}

	public void showHeaderShare(boolean show) {
		if (show) {
			mVHeaderShare.setVisibility(View.VISIBLE);
		} else {
			mVHeaderShare.setVisibility(View.GONE);
		}
	}

	public void isShowSetting(boolean isShow) {
		if (isShow) {
			mVHeaderSettings.setVisibility(View.VISIBLE);
		} else {
			mVHeaderSettings.setVisibility(View.GONE);
		}
	}

	public void isRightImgBtnShow(boolean isShow) {
		if (isShow) {
			show(mVHeaderRightImgContainer, View.VISIBLE);
		} else {
			show(mVHeaderRightImgContainer, View.GONE);
		}
	}

	/**
	 * Calls setVisibility only when the view's current value differs from the requested one.
	 */
	public void show(View view, int visibility) {
		if (visibility != view.getVisibility()) {
			view.setVisibility(visibility);
		}
	}

	/**
	 * This int overload always shows the container, while the String overload hides it for empty
	 * text.
	 */
	public void setRightTxt(int resId) {
		mVHeaderRightText.setText(resId);
		mVHeaderRightTextContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * 右侧文字信息，为空时隐藏
	 */
	public void setRightTxt(String rightTxt) {
		mVHeaderRightText.setText(rightTxt);
		if (!StringUtil.isEmpty(rightTxt)) {
			mVHeaderRightTextContainer.setVisibility(View.VISIBLE);
		} else {
			mVHeaderRightTextContainer.setVisibility(View.GONE);
		}
	}

	public void setRightTxtSize(int size) {
		mVHeaderRightText.setTextSize(size);
	}

	/**
	 * 右侧图片设定
	 */
	public void setRightImg(int resid) {
		mVHeaderRightImg.setBackgroundResource(resid);
		mVHeaderRightImgContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Empty hooks for subclasses, called from onClick for the right text container and the right
	 * image container.
	 */
	public void onRightTxtClick(View view) {
	}

	public void onRightImgBtnClick(View view) {
	}

	public void setRightTxtBackground(int resourceId) {
		mVHeaderRightTextContainer.setBackgroundResource(resourceId);
		mVHeaderRightTextContainer.setVisibility(View.VISIBLE);
	}

	private CommonAlertDialog progressbar;

	/**
	 * The dialog is created lazily on the first show request, and a hide request before any show
	 * does nothing. A show request while the activity is finishing dismisses the dialog instead of
	 * showing it.
	 */
	public void showProgressBar(boolean isShow) {
		if (isShow || progressbar != null) {
			if (progressbar == null) {
				View inflate = View.inflate(this, R.layout.common_progressbar, null);
				progressbar = new CommonAlertDialog(this, inflate);
			}
			if (isShow && !isFinishing()) {
				progressbar.show();
			} else {
				progressbar.dismiss();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FragmentManager fragmentManager = getSupportFragmentManager();

		// The support library packs (fragment index + 1) into the high 16 bits of requestCode. For
		// example, 0x20005 gives 2, reduced to index 1, the second top-level fragment, whose
		// children then receive 0x20005 & 0xffff = 5. A zero high part means the activity made the
		// request itself, and nothing is forwarded.
		int index = requestCode >> 16;
		if (index != 0) {
			index--;
			// A missing fragment list or an out-of-range index is logged and ignored rather than
			// throwing.
			if (fragmentManager.getFragments() == null || index < 0 || index >= fragmentManager.getFragments().size()) {
				Log.w(TAG, "Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
				return;
			}

			List<Fragment> fragments = fragmentManager.getFragments();
			Fragment frag = fragments.get(index);
			if (frag == null) {
				Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
			} else {
				// Only the children of the selected fragment are visited here; handleResult covers
				// their descendants.
				List<Fragment> childFrags = frag.getChildFragmentManager().getFragments();
				if (childFrags != null) {
					for (Fragment f : childFrags) {
						if (f != null) {
							handleResult(f, requestCode, resultCode, data);
						}
					}
				}
			}
		}

	}

	/**
	 * 递归调用，对所有子Fragement生效
	 *
	 * @param frag
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
		// Delivers the low 16 bits as the request code, then recurses depth-first through the
		// child fragments, skipping null slots.
		frag.onActivityResult(requestCode & 0xffff, resultCode, data);
		List<Fragment> frags = frag.getChildFragmentManager().getFragments();
		if (frags != null) {
			for (Fragment f : frags) {
				if (f != null) {
					handleResult(f, requestCode, resultCode, data);
				}
			}
		}
	}

	/**
	 * isActivityRunning:<判断对应的Activity是否仍在运行，即 不在finishing或destroyed状态>. <br/>
	 * 
	 * @return
	 */
	public boolean isActivityRunning() {
		// Uses this class's own isDestroyed flag, so the result does not depend on the API level.
		return !this.isFinishing() && !this.isDestroyed;
	}

	/**
	 * A null context counts as gone; a context that is not an Activity, such as the application
	 * context, is reported as not finishing or destroyed.
	 */
	public static boolean assertFinishingOrDestoryed(Context context) {
		if (context == null) {
			return true;
		}
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			return assertFinishingOrDestoryed(activity);
		}

		return false;
	}

	/**
	 * BaseActivity instances answer through isActivityRunning; other activities fall back to
	 * isFinishing plus isDestroyed where the API provides it.
	 */
	public static boolean assertFinishingOrDestoryed(Activity activity) {
		if (activity == null) {
			return true;
		}
		if (activity instanceof BaseActivity) {
			BaseActivity act = (BaseActivity) activity;
			return !act.isActivityRunning();
		}
		return activity.isFinishing() || assertDestroyed(activity);
	}

	@TargetApi(17)
	private static boolean assertDestroyed(Activity activity) {
		// Below API 17 this is always false, so only isFinishing decides there.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver that onCreate registered, pairing each registration with one
		// unregister.
		isDestroyed = true;
		baseActivityList.remove(this);
		unregisterReceiver(logoutBroadcastReceiver);
	}
}
