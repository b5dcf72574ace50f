// Stand-in for PictureSelector 2.x PictureSelectionModel: the picker's options; forResult starts the host's picker, whose result is cropped and compressed here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import top.zibin.luban.Luban;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9, selectionMode = PictureConfig.MULTIPLE, aspectX, aspectY, cropW, cropH;
    private int cropQuality = 90, minCompressKb = 100, videoMaxSecond, recordVideoSecond, videoQuality = 1;
    private boolean enableCrop, compress;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /**
     * This setter and the other setters that only return this are accepted and ignored here. They
     * cover the theme, the minimum count, the grid span, previews, the camera tile, gifs, the
     * click sound, preselected media and the crop-screen options. The library applies them in its
     * own picker and crop screens.
     */
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { enableCrop = b; return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { aspectX = x; aspectY = y; return this; }
    public PictureSelectionModel cropWH(int w, int h) { cropW = w; cropH = h; return this; }
    public PictureSelectionModel cropCompressQuality(int q) { cropQuality = q; return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { minCompressKb = kb; return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) { return this; }
    public PictureSelectionModel rotateEnabled(boolean b) { return this; }
    public PictureSelectionModel scaleEnabled(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel videoQuality(int q) { videoQuality = q; return this; }
    public PictureSelectionModel videoMaxSecond(int s) { videoMaxSecond = s; return this; }
    public PictureSelectionModel recordVideoSecond(int s) { recordVideoSecond = s; return this; }

    public void forResult(int requestCode) {
        PictureSelector.current = this;
        boolean video = mimeType == PictureConfig.TYPE_VIDEO;
        Intent i;
        if (camera) {
            i = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (video) i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond).putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        } else {
            i = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*").addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        // This stub starts the system camera or document picker, where the library opens its own
        // picker activity. The limit on how many items are taken, cropping and compression all
        // happen later, when obtainMultipleResult reads the returned intent.
        activity.startActivityForResult(i, requestCode);
    }

    void add(List<LocalMedia> list, Uri uri, Bitmap shot) {
        // The user can pick more than maxSelectNum in the system picker; any items past the limit
        // are dropped here, while the library stops the selection in its picker.
        if (list.size() >= maxSelectNum) return;
        Context ctx = activity.getApplicationContext();
        File dir = PictureFileUtils.getDiskCacheDir(ctx);
        try {
            String path;
            if (shot != null) path = save(shot, new File(dir, "shot_" + System.currentTimeMillis() + ".jpg"), 100);
            else if ("file".equals(uri.getScheme())) path = uri.getPath();
            else path = copy(ctx, uri, new File(dir, "pick_" + System.currentTimeMillis() + "_" + list.size()));
            if (mimeType == PictureConfig.TYPE_VIDEO) {
                long duration = duration(path);
                if (videoMaxSecond > 0 && duration > videoMaxSecond * 1000L) return;
                list.add(new LocalMedia(path, duration));
                return;
            }
            LocalMedia media = new LocalMedia(path, 0);
            // This stub crops with no crop screen, where the library lets the user crop by hand.
            // It takes the largest centred region that fits the aspect ratio and scales it down to
            // fit inside cropW×cropH. For example, a 4000×3000 photo with a 1:1 ratio becomes the
            // 3000×3000 centre.
            if (enableCrop) media.setCutPath(crop(path, new File(dir, "crop_" + System.currentTimeMillis() + "_" + list.size() + ".jpg")));
            if (compress) {
                String src = media.getCutPath() != null ? media.getCutPath() : path;
                media.setCompressPath(Luban.with(ctx).ignoreBy(minCompressKb).get(src).getAbsolutePath());
            }
            list.add(media);
        } catch (IOException e) {
            android.util.Log.e("PictureSelector", "cannot read " + uri, e);
        }
    }

    private static String copy(Context ctx, Uri uri, File out) throws IOException {
        try (InputStream in = ctx.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("no stream");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
        }
        return out.getAbsolutePath();
    }

    private String crop(String path, File out) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) throw new IOException("not an image: " + path);
        int w = src.getWidth(), h = src.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        Bitmap b = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, Math.max(1, w), Math.max(1, h));
        if (cropW > 0 && cropH > 0 && (w > cropW || h > cropH)) {
            float s = Math.min((float) cropW / w, (float) cropH / h);
            b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(w * s)), Math.max(1, Math.round(h * s)), true);
        }
        return save(b, out, cropQuality);
    }

    private static String save(Bitmap b, File out, int quality) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return out.getAbsolutePath();
    }

    private static long duration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try { r.release(); } catch (Exception ignored) { }
        }
    }
}
