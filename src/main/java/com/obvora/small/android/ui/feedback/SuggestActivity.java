/*
 * Hosts a feedback web page and bridges it to native photo picking and upload. The page calls an
 * object registered as android. choosePic asks for the camera permission and offers either
 * capture-with-crop or a multi-image gallery pick, while submitFeedback hands the form to the
 * presenter. Picked images are uploaded one at a time, and each upload callback starts the next
 * and passes the stored file's URL back to the page's imgSrc function. The TakePhoto helper is
 * created in onCreate, and the lifecycle overrides forward saved state, activity results and
 * permission results to it.
 */
package com.obvora.small.android.ui.feedback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.obvora.small.android.LuckToBApplication;
import com.obvora.small.android.R;
import com.obvora.small.android.ui.feedback.logic.ISuggestContract;
import com.obvora.small.android.ui.feedback.logic.SuggestPresenter;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.HtmlJumps;
import com.lib.utils.activity.ActivityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.devio.takephoto.permission.TakePhotoManager;

@Presenter(SuggestPresenter.class)
public class SuggestActivity extends HtmlAct implements ISuggestContract.IView, TakePhoto.TakeResultListener, InvokeListener {

    private Uri imageUri;//拍照输出图片的路径
    /**
     * Created once by getTakePhoto and then reused; it reports results to mTakeResultListener.
     */
    private TakePhoto takePhoto;
    /**
     * Refreshed on every getTakePhoto call from the shared TakePhotoManager configuration.
     */
    private CropOptions mCropOptions;
    /**
     * The helper call saved when a permission check returns WAIT, handled again in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private RxPermissions rxPermissions;
    /**
     * Images from the latest pick; uploadNumber indexes into it.
     */
    private ArrayList<TImage> tImages;
    /**
     * Uploads still outstanding, counting the one in flight; for example, three images start it at
     * 3, and it reaches 0 after the third callback.
     */
    private int uploadSize;
    private int uploadNumber;
    private String mAvatarPath = "";

    /**
     * Prefix joined to each uploaded file name before the URL goes to the page; the oss.host
     * system property overrides the built-in fallback.
     */
    private String baseH5Url = System.getProperty("oss.host", "https://oss-bucket.example");

    /**
     * 执行js方法
     *
     * @param js
     */
    @SuppressLint("NewApi")
    private void exec(final String js) {
        String url = "javascript:" + js;
        if (mWebView != null) {
            // From API 19 the script is evaluated directly with no result callback; older WebViews
            // run it by loading the javascript: URL.
            if (Build.VERSION.SDK_INT >= 19) {
                mWebView.evaluateJavascript(url, null);
            } else {
                mWebView.loadUrl(url);
            }
        }
    }


    private static String jsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-' || c == '/' || c == ':') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        if (mWebView != null) {
            mWebView.addJavascriptInterface(object, name);
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // rxPermissions is created here, so selectPic works only after setViewsValue has run.
        rxPermissions = new RxPermissions(this);

        // The page reaches these methods as android.choosePic() and android.submitFeedback(type,
        // content, img, phone).
        addJavascriptInterface(new HtmlJumps(mContext) {

            /**
             * 选择图片
             */
            @Override
            @JavascriptInterface
            public void choosePic() {
                selectPic();
            }

            /**
             * 提交
             */
            @Override
            @JavascriptInterface
            public void submitFeedback(String type,String content,String img,String phone) {
                // The four strings go to the presenter unchanged; with no presenter attached, the
                // submission is dropped.
                if (getPresenter() != null) {
                    getPresenter().updateSuggest(type,content, img,phone);
                }
            }

        }, "android");

    }

    private void selectPic() {
        // Camera permission is asked first; a grant opens the source dialog and a denial shows a
        // toast.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) throws Exception {
                        if (permission) {
                            showGetPhotoDialog(SuggestActivity.this, "temp.png");
                        } else {
                            showToast("权限拒绝", true);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built and given the saved state before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result becomes a permission type, which is then handled together with the call
        // saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {

        // Every call picks a new timestamped file under temp on external storage and points
        // imageUri at it, even when the helper already exists.
        String file = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
        File output = new File(file);
        if (!output.getParentFile().exists()) {
            output.getParentFile().mkdirs();
        }

        imageUri = Uri.fromFile(output);

        if (takePhoto == null) {
            // The helper is wrapped in a proxy that runs this permission check before its calls,
            // and a WAIT result stores the call for later.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(new InvokeListener() {
                @Override
                public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(SuggestActivity.this), invokeParam.getMethod());
                    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                        SuggestActivity.this.invokeParam = invokeParam;
                    }
                    return type;
                }
            }).bind(new TakePhotoImpl(this, mTakeResultListener));
        }

        mCropOptions = TakePhotoManager.getInstance().configTakePhoto(takePhoto);
        return takePhoto;
    }

    public void showGetPhotoDialog(Activity activity, String tag) {
        LayoutInflater inflater = activity.getLayoutInflater();
        final View layout = inflater.inflate(R.layout.dialog_pic_layout, null);
        layout.setMinimumWidth(10000);//将宽度尽量设大（如果比手机屏幕大将会把宽度设置成手机屏幕的宽度 ）

        final Dialog dialog = new Dialog(activity, R.style.DialogTheme_NoTitle);

        Button btn_take_photo = (Button) layout.findViewById(R.id.btn_take_photo);//点击拍照
        Button btn_pick_photo = (Button) layout.findViewById(R.id.btn_pick_photo);//点击上传
        ImageView vi_save_topline = (ImageView) layout.findViewById(R.id.vi_save_topline);//顶部分割线
        Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);//取消

        btn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTakePhoto is evaluated before the arguments, so the imageUri and mCropOptions
                // passed here are the fresh values that same call just set.
                getTakePhoto().onPickFromCaptureWithCrop(imageUri, mCropOptions);
                dialog.dismiss();
            }
        });
        btn_pick_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows up to four images from the gallery.
                getTakePhoto().onPickMultiple(4);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -1000;
        // The dialog is anchored to the bottom of the screen and uses the bottom slide animation.
        wl.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside closes the dialog, as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * These activity-level listener methods only log; the helper built in getTakePhoto reports to
     * mTakeResultListener.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Same check as the proxy listener in getTakePhoto: a WAIT result keeps invokeParam for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    /**
     * Receives the helper's results: success starts the upload chain on the main thread, and
     * failure or cancel shows a toast.
     */
    TakePhoto.TakeResultListener mTakeResultListener = new TakePhoto.TakeResultListener() {
        @Override
        public void takeSuccess(final TResult result) {
            LogUtils.e("操作成功====" + result);
            // On the main thread the upload starts at once; otherwise it is posted there.
            if(Looper.getMainLooper() == Looper.myLooper()) {
                doUplaodTask(result);
            }else {
                LogUtils.e("子线程====" + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload starts on the main thread, which already has a Looper.
                        doUplaodTask(result);
                        System.out.println("子线程执行====" + String.valueOf(result));
                    }
                });
            }
        }

        private void doUplaodTask(TResult result) {
            // The previous pick's list is emptied before the reference is replaced.
            if(tImages != null){
                tImages.clear();
            }
            tImages = result.getImages();
            // A null or empty image list starts nothing; otherwise the counters restart at the
            // first image.
            if(tImages != null && tImages.size() > 0){
                uploadSize = tImages.size();
                uploadNumber = 0;
                uploadM();
            }
        }

        @Override
        public void takeFail(TResult result, String msg) {
            ToastUtils.show("====操作失败" + msg);
        }

        @Override
        public void takeCancel() {
            ToastUtils.show("=====操作取消");
        }
    };


    //上传图片
    private void uploadM(){
        // Uploads the original path of the image at uploadNumber, not its compressed one.
        mAvatarPath = tImages.get(uploadNumber).getOriginalPath();
        LogUtils.e("上传图片===:" + mAvatarPath);
        // An empty path or a missing presenter starts no upload. Since only uploadAvatarCallback
        // advances the index, the later images in the pick are then not sent.
        if(!TextUtils.isEmpty(mAvatarPath)) {
            if (getPresenter() != null) {
                getPresenter().uploadAvatar(mAvatarPath, mContext);
            }
        }
    }


    /**
     * Argument order differs from the keys: valueI comes first but goes under key_string_i.
     */
    public static void show(Context context,String valueI, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key_string", value);
        bundle.putString("key_string_i",valueI);
        ActivityUtils.launchActivity(context,SuggestActivity.class,bundle);
    }

    @Override
    public void uploadAvatarCallback(final String fileName) {
        // Counts the finished upload and starts the next one if any remain. With three images,
        // uploadSize goes from 3 to 2, 1 and 0 and uploadNumber goes from 0 to 1 and 2, so no
        // fourth upload begins.
        uploadSize = uploadSize - 1;
        if(uploadSize > 0) {
            uploadNumber = uploadNumber + 1;
            uploadM();
        }

        // Each finished upload, including the last, posts the stored file's full URL to the page's
        // imgSrc function on the UI thread, escaped so the name stays inside the quotes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exec("imgSrc('" + jsStringContent(baseH5Url + fileName) + "');");
            }
        });
    }

    @Override
    public void updateSuggestCallback() {
        // A successful submission shows a toast and closes the screen.
        ToastUtils.show("提交成功");
        finish();
    }

}
