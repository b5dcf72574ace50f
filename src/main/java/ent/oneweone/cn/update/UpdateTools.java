package ent.oneweone.cn.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.common.util.EventBusUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;

import ent.oneweone.cn.update.bean.DownLoadBean;
import ent.oneweone.cn.update.bean.UpdateReq;
import ent.oneweone.cn.update.bean.UpdateResp;
import ent.oneweone.cn.update.reslib.ResLibConfig;

import io.reactivex.disposables.Disposable;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

public class UpdateTools {
    /**
     * Installed version code, read from ResLibConfig on each comparison; it starts at 1 and keeps
     * its previous value if that lookup throws.
     */
    public static int VERSION = 1;
    /**
     * Latest version code parsed from the server reply; reset to 1 when version_code is not a
     * valid integer.
     */
    public static int LATESTVERSION = 1;

    /**
     * Silent check: no toasts and no result callback, and the update dialog opens when a newer
     * version exists.
     */
    public static void tryUpdate(Context context) {
        tryUpdate(context, null, false, false);
    }

    /**
     * Like the silent check, but showTips toasts when no update is found or the request fails.
     */
    public static void tryUpdate(Context context, final boolean showTips) {
        tryUpdate(context, null, showTips, false);
    }

    /**
     * Lets the caller watch the raw HTTP events while the normal silent flow still runs.
     */
    public static void tryUpdate(Context context, final HttpCallback<UpdateResp> callback) {
        tryUpdate(context, null, callback, false, false);
    }

    /**
     * Setting onlyNeedRusult to true turns the check into a query: the outcome goes to iCallback
     * and no dialog is shown.
     */
    public static void tryUpdate(final Context mContext, CommonCallBackI iCallback, final boolean showTips, final boolean onlyNeedRusult) {
        tryUpdate(mContext, iCallback, null, showTips, onlyNeedRusult);
    }

    /**
     * In each event the caller's callback is invoked first, so it sees the response even when this
     * method then shows a toast or a dialog.
     */
    public static void tryUpdate(final Context mContext, CommonCallBackI iCallback, final HttpCallback<UpdateResp> callback, final boolean showTips, final boolean onlyNeedRusult) {
        UpdateReq req = new UpdateReq();

        HttpLoader.getInstance().post(req, new HttpCallback<UpdateResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (callback != null) {
                    callback.onSubscribe(disposable);
                }
            }

            @Override
            public void onSuccess(UpdateResp updataRespBean) {
                // This is forwarded before any checks, so the caller also receives a null
                // response.
                if (callback != null) {
                    callback.onSuccess(updataRespBean);
                }
                // A null body or a blank version_code is treated as no update available.
                if (updataRespBean == null
                        || TextUtils.isEmpty(updataRespBean.version_code)) {
                    if (showTips) {
                        ToastUtils.show("当前已是最新版本");
                    }
                    // In result-only mode the caller still needs an answer, so false is reported
                    // here.
                    if (onlyNeedRusult && iCallback != null) {
                        iCallback.doCallback(false);
                    }
                } else {
                    doUpdateLogical(updataRespBean, showTips, mContext, iCallback, onlyNeedRusult);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                if (callback != null) {
                    callback.onError(errorCode, e);
                }
                // A failed request toasts "update check failed" when tips are on, and reports
                // false in result-only mode so those callers get an answer on failure too.
                if (showTips) {
                    ToastUtils.show("检查更新失败");
                }
                if (onlyNeedRusult && iCallback != null) {
                    iCallback.doCallback(false);
                }
            }
        });
    }

    /**
     * Same as the five-argument form with its arguments in a different order; result-only mode is
     * off.
     */
    public static void tryUpdate(Context context, HttpCallback<UpdateResp> callback, CommonCallBackI iCallback, boolean showTips) {
        tryUpdate(context, iCallback, callback, showTips, false);
    }

    /**
     * Compares versions and picks the outcome. Example: version_code "12" with installed code 10
     * gives 10 < 12, so result-only mode reports true and otherwise the dialog opens. If "abc"
     * arrives, it fails to parse, LATESTVERSION becomes 1, and any installed code of 1 or more
     * counts as current.
     */
    private static void doUpdateLogical(final UpdateResp updataRespBean, boolean showTips, final Context context, CommonCallBackI iCallback, boolean onlyNeedRusult) {

        String version_code = updataRespBean.version_code;
        try {
            LATESTVERSION = Integer.parseInt(version_code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            LATESTVERSION = 1;
        }

        try {
            VERSION = ResLibConfig.getVersionCode(context);
        } catch (Exception e) {
        }

        if (VERSION < LATESTVERSION) {
            if (onlyNeedRusult) {
                if (iCallback != null) {
                    iCallback.doCallback(true);
                }
            } else {
                // A non-null context is cast to Activity here; a finishing Activity gets no
                // dialog.
                if (context != null && ((Activity) context).isFinishing()) {
                    return;
                }
                if (context == null) {
                    return;
                }

                updateLogical(updataRespBean, context);
            }

        } else {
            if (showTips) {
                ToastUtils.show("当前已是最新版本");
            }
            if (onlyNeedRusult && iCallback != null) {
                iCallback.doCallback(false);
            }
        }
    }

    private static void doUpdateLogical(UpdateResp updataRespBean, boolean showTips, Context context) {
        doUpdateLogical(updataRespBean, showTips, context, null, false);
    }

    private static void updateLogical(final UpdateResp updataRespBean, Context mContext) {
        // Density is adapted to a 375-wide design on this Activity before the dialog is built, so
        // the dialog layout is sized against that width.
        int designWidth = 375;
        AutoSize.autoConvertDensity((Activity) mContext, designWidth, true);
        // asNoCancel receives isForceUpdate(), so a forced update cannot be cancelled through the
        // dialog itself.
        BaseBottomDialogII.getInstance().asBottom(false).asNoCancel(updataRespBean.isForceUpdate()).asAdjust(true).setHasAnim(false).setListener(new BaseBottomDialogII.DealListener() {
            @Override
            public void onDeal(View view, final Dialog dialog) {
                ImageView iv_close = view.findViewById(R.id.iv_close);
                final TextView tv_vnnumber = view.findViewById(R.id.tv_vnnumber);
                final TextView tv_content = view.findViewById(R.id.tv_content);
                TextView tv_updates = view.findViewById(R.id.tv_updates);
                TextView tv_cancel_updates = view.findViewById(R.id.tv_cancel_updates);

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tv_updates.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The APK is named after the app with an .apk suffix; DownLoadBean derives
                        // the final and temporary file paths from this name and the download
                        // directory.
                        String apkName = mContext.getResources().getString(R.string.app_name) + ".apk";
                        String downloadDir = FileUtil.getDownloadDir(mContext);
                        String downloadUrl = updataRespBean.getFilename();
                        DownLoadBean downLoadBean = new DownLoadBean("1", apkName, downloadUrl, 0, 0, downloadDir);

                        // From API 26, an app targeting 26 or higher needs permission to install
                        // unknown apps. Without it the user is sent to that settings screen with a
                        // toast and the dialog stays open, so a later tap can start the download.
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (mContext.getApplicationInfo().targetSdkVersion >= 26) {
                                if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                                    String appName = mContext.getResources().getString(R.string.app_name);
                                    try {
                                        if (appName.indexOf("-") != -1) {
                                            appName = apkName.substring(0, apkName.indexOf("-"));
                                        }
                                    } catch (Exception e) {
                                    }
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                    ToastUtils.show(String.format(mContext.getResources().getString(R.string.android_8_0_tip), appName));
                                } else {
                                    toDownload(mContext, updataRespBean, downLoadBean);
                                    dialog.dismiss();
                                }
                            } else {
                                toDownload(mContext, updataRespBean, downLoadBean);
                                dialog.dismiss();
                            }
                        } else {
                            toDownload(mContext, updataRespBean, downLoadBean);
                            dialog.dismiss();
                        }

                    }
                });

                String[] ss = {"1", "2"};
                tv_vnnumber.setText(updataRespBean.version);
                tv_content.setText(updataRespBean.getDesc());

                // A forced update also hides the cancel button, leaving the update button as the
                // only action; the close icon is hidden in both cases.
                if (updataRespBean.isForceUpdate()) {
                    iv_close.setVisibility(View.GONE);
                    tv_cancel_updates.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
                tv_cancel_updates.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        }).show(mContext, R.layout.update_layout);
    }

    /**
     * Forced updates always start CompelUpdate directly. Optional ones do so only when
     * Tools.hasPermissions passes; otherwise the bean is posted on EventBus under "key_down_apks"
     * for a subscriber of that key.
     */
    private static void toDownload(Context context, UpdateResp updataRespBean, DownLoadBean downLoadBean)  {
        if (updataRespBean.isForceUpdate()) {
                new CompelUpdate((context)
                        , downLoadBean).show();
        } else {
            if (Tools.hasPermissions(context)){
                new CompelUpdate((context)
                        , downLoadBean).show();
            }else {
                EventBus.getDefault().post(new EventBusUtils.Events<DownLoadBean>(downLoadBean, "key_down_apks", 111));
            }
        }
    }
}
