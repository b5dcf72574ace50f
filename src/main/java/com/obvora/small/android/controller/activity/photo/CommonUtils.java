package com.obvora.small.android.controller.activity.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.util.LogUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共类
 */
public class CommonUtils {
    public static final String QINIU_DOMAN_NAME_LOGO = "https://logo.cdn.example/";


    public static final String QINIU_DOMAN_NAME_IDCARD = "https://idcard.cdn.example/";
    public static final String QINIU_DOMAN_NAME_QRCODE = "https://qrcode.cdn.example/";
    public static final String QINIU_DOMAN_NAME_MPIC = "https://mpic.cdn.example/";
    public static final String QINIU_DOMAN_NAME_ACTIVITY = "https://activity.cdn.example/";
    public static final String QINIU_DOMAN_NAME_VEDIO = "https://video.cdn.example/";
    /**
     * 根据id获取尺寸像素值
     */
    public static int getPixelById(int id) {
        // Uses the application's resources, so no Activity is needed. The dimension is converted
        // to whole pixels for the current density, and a non-zero size never rounds to 0 px.
        return BaseApplication.getApp().getResources().getDimensionPixelSize(id);
    }

    /**
     * Installs a single filter that blocks spaces and emoji. setFilters replaces every filter
     * already on the field, including a maxLength set in the layout.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        //禁止输入表情和空格
        InputFilter filter = new InputFilter() {
            // The first two ranges are UTF-16 surrogate pairs that together cover U+1F000 to
            // U+1F7FF. The third covers U+2600 to U+27FF. The case flags have no effect, because
            // none of these ranges contain letters.
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = pattern.matcher(source);
                // Returning null accepts the change as typed, and returning "" rejects the whole
                // inserted chunk. A chunk is rejected when it is exactly one space or contains any
                // matched symbol. A pasted "a b" keeps its space, while pasted text holding one
                // emoji is dropped entirely. Deletions pass through, because their source is
                // empty.
                if (!source.toString().equals(" ") &&!m.find())  {
                return null;
                }else {
                    return "";
                }
            }
        };

        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     *  打开相册
     */
    public static void openPhotoAlbum(Activity mContext,int type, List<LocalMedia> selectList) {
        PictureSelectionModel ps = PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style);//主题设置

        // A circular dim layer with the frame and grid hidden gives the round avatar crop. Quality
        // 50 is the lowest of all the types.
        if (type == 1) {//类型=1头像
            ps.
                    circleDimmedLayer(true)
                    .enableCrop(true)                          // 开启剪裁功能
                    .cropCompressQuality(50)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .showCropFrame(false)                          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false);                          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
        } else if (type == 2) {//类型不剪裁
            ps.cropCompressQuality(100)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .showCropFrame(false)                          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false)                          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .enableCrop(false);
        } else if (type == 3) {//1:1 裁剪
            ps.showCropFrame(true)                         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false)                         // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .cropWH(800, 480)           // 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                    .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)
                    .enableCrop(true);//是否裁剪
        } else if (type == 4) {//69:29 裁剪
            ps.enableCrop(true);//是否裁剪
            ps.cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .cropWH(690, 290)           // 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                    .withAspectRatio(69, 29).showCropFrame(true)                         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false);    // 是否显示裁剪矩形网格
        } else {
            ps.enableCrop(true);//是否裁剪
            ps.
                    cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .cropWH(800, 480)         // 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                    .withAspectRatio(16, 9)
                    .showCropFrame(true)                         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false);  // 是否显示裁剪矩形网格

        }
        // These settings apply to every type. Because they run after the branch, the same setting
        // placed inside a branch would be overridden here.
        ps.
                maxSelectNum(9)                    // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .imageSpanCount(4)                  // 每行显示个数 int
                .selectionMode(1) // 多选 or 单选
                .previewImage(false)                // 是否可预览图片 true or false
                .isGif(false)                       // 是否显示gif图片 true or false
                .isCamera(false)                     // 是否显示拍照按钮 true or false
                .previewVideo(false)              // 是否可预览视频 true or false
                .enablePreviewAudio(false)          // 是否可播放音频 true or false
                .isZoomAnim(true)                  // 图片列表点击 缩放效果 默认true
                .compress(true)                // 是否压缩图片 true or false
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .hideBottomControls(true)          // 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)     // 裁剪框是否可拖拽 true or false
                .openClickSound(false)    // 是否开启点击声音 true or false
                .selectionMedia(selectList)                  // 是否传入已选图片 List<LocalMedia> list
                .rotateEnabled(true)      // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)      // 裁剪是否可放大缩小图片 true or false

                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code


    }


    /**
     * Same type-to-crop mapping as openPhotoAlbum, but it opens the camera. Unlike the gallery,
     * type 2 here uses crop quality 80 rather than 100.
     */
    public static void openTakePhoto(Activity mContext,int type,  List<LocalMedia> selectList) {
        PictureSelectionModel ps = PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style);//主题设置

        if (type == 1) {//类型=1头像
            ps.
                    circleDimmedLayer(true)
                    .enableCrop(true)                          // 开启剪裁功能
                    .cropCompressQuality(50)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .showCropFrame(false)                          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false);                          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
        } else if (type == 2) {//类型不剪裁
            ps.cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .showCropFrame(false)                          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false)                          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .enableCrop(false);
        } else if (type == 3) {//1:1 裁剪
            ps.showCropFrame(true)                         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false)                         // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .cropWH(800, 480)           // 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                    .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)
                    .enableCrop(true);//是否裁剪
        } else if (type == 4) {//69:29 裁剪
            ps.enableCrop(true);//是否裁剪
            ps.cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .cropWH(690, 290)           // 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                    .withAspectRatio(69, 29).showCropFrame(true)                         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false);    // 是否显示裁剪矩形网格
        } else {
            ps.enableCrop(true);//是否裁剪
            ps.
                    cropCompressQuality(80)                      // 裁剪压缩质量 默认90 int
                    .minimumCompressSize(100)                     // 小于多kb不压缩，直接返回裁剪后的图
                    .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .cropWH(800, 480)         // 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                    .withAspectRatio(16, 9)
                    .showCropFrame(true)                         // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                    .showCropGrid(false);  // 是否显示裁剪矩形网格

        }
        ps.
                maxSelectNum(9)                    // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .selectionMode(1) // 多选 or 单选
                .previewImage(false)                // 是否可预览图片 true or false
                .previewVideo(false)              // 是否可预览视频 true or false
                .enablePreviewAudio(false)          // 是否可播放音频 true or false
                .isCamera(false)                     // 是否显示拍照按钮 true or false
                .compress(true)                // 是否压缩图片 true or false
                .hideBottomControls(true)          // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)                       // 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)     // 裁剪框是否可拖拽 true or false
                .openClickSound(false)    // 是否开启点击声音 true or false
                .selectionMedia(selectList)                  // 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)                      // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(true)      // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)      // 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * Overload without type: picks exactly one video from the gallery, with cropping and
     * compression off. Only videos up to 16 seconds are listed, set by videoMaxSecond. The result
     * also arrives under request code 188.
     */
    public static void openPhotoAlbum(Activity mContext, List<LocalMedia> selectList) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)//主题设置
                .maxSelectNum(1)                    // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .imageSpanCount(4)                  // 每行显示个数 int
                .selectionMode(1) // 多选 or 单选
                .previewImage(false)                // 是否可预览图片 true or false
                .previewVideo(true)              // 是否可预览视频 true or false
                .enablePreviewAudio(true)          // 是否可播放音频 true or false
                .isCamera(false)                     // 是否显示拍照按钮 true or false
                .isZoomAnim(true)                  // 图片列表点击 缩放效果 默认true
                .enableCrop(false)                       // 是否裁剪 true or false
                .compress(false)                // 是否压缩图片 true or false
                .synOrAsy(false) //同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)                         // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)          // 是否显示uCrop工具栏，默认不显示 true or false

                .isGif(false)                       // 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)     // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)           // 是否圆形裁剪 true or false
                .showCropFrame(false)                          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                .showCropGrid(false)                          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)    // 是否开启点击声音 true or false
                .selectionMedia(selectList)                  // 是否传入已选图片 List<LocalMedia> list
                .videoMaxSecond(16)                 // 显示多少秒以内的视频or音频也可适用 int

                .minimumCompressSize(100)
                .videoQuality(1)//视频录制质量 0 or 1 int
                .recordVideoSecond(15)               //视频秒数录制 默认60s int
                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code

    }


    /**
     * Records exactly one video with the camera, capped at 15 seconds by recordVideoSecond.
     * Cropping and compression are off, and the result comes back under request code 188.
     */
    public static void openTakePhoto(Activity mContext, List<LocalMedia> selectList) {
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)                    // 最大图片选择数量 int
                .minSelectNum(1)                    // 最小选择数量 int
                .selectionMode(1) // 多选 or 单选
                .previewImage(false)                // 是否可预览图片 true or false
                .previewVideo(true)              // 是否可预览视频 true or false
                .enablePreviewAudio(true)          // 是否可播放音频 true or false
                .isCamera(false)                     // 是否显示拍照按钮 true or false
                .enableCrop(false)                       // 是否裁剪 true or false
                .compress(false)                // 是否压缩图片 true or false
                .glideOverride(160, 160)              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)                         // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)                     // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)                       // 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)     // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)           // 是否圆形裁剪 true or false
                .showCropFrame(false)                          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false    boolean
                .showCropGrid(false)                          // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)    // 是否开启点击声音 true or false
                .selectionMedia(selectList)                  // 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)                      // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)
                .videoQuality(1)//视频录制质量 0 or 1 int
                .recordVideoSecond(15)               //视频秒数录制 默认60s int
                .forResult(PictureConfig.CHOOSE_REQUEST);        //结果回调onActivityResult code

    }

    /**
     * Returns a bitmap for a video path or URL, or null when none can be made. Every failure is
     * caught, so callers only need to check for null. MediaMetadataRetriever is reached through
     * reflection.
     */
    public static Bitmap createVideoThumbnail(String url) {
        Class<?> clazz = null;
        Object instance = null;
        Bitmap bitmap = null;
        // IllegalArgumentException must be caught before RuntimeException because it is a
        // subclass; Java rejects the reverse order. Both are swallowed without logging. The
        // reflective exceptions are logged.
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();
            Method method = clazz.getMethod("setDataSource", String.class);
            // Errors thrown inside setDataSource arrive wrapped in InvocationTargetException.
            method.invoke(instance, url);
            // API 9 及以下使用 captureFrame
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
                bitmap = (Bitmap) clazz.getMethod("captureFrame").invoke(instance);
            } else {
                // The embedded picture is tried first. When it is absent or decodeByteArray cannot
                // decode it, bitmap stays null and a frame is taken with getFrameAtTime instead.
                byte[] data = (byte[]) clazz.getMethod("getEmbeddedPicture")
                        .invoke(instance);
                if (data != null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
                if (bitmap == null) {
                    bitmap = (Bitmap) clazz.getMethod("getFrameAtTime").invoke(
                            instance);
                }
            }
        } catch (IllegalArgumentException e) {

        } catch (RuntimeException e) {

        } catch (InstantiationException e) {
            LogUtils.e("createVideoThumbnail", e);
        } catch (InvocationTargetException e) {
            LogUtils.e("createVideoThumbnail", e);
        } catch (ClassNotFoundException e) {
            LogUtils.e("createVideoThumbnail", e);
        } catch (NoSuchMethodException e) {
            LogUtils.e("createVideoThumbnail", e);
        } catch (IllegalAccessException e) {
            LogUtils.e("createVideoThumbnail", e);
        } finally {
            try {
                // release runs in finally, so the retriever is released on both success and
                // failure. Errors from release are ignored, so they cannot replace the result.
                // clazz is always set whenever instance is.
                if (instance != null) {
                    clazz.getMethod("release").invoke(instance);
                }
            } catch (Exception e) {
            }
        }
        return bitmap;
    }
}
