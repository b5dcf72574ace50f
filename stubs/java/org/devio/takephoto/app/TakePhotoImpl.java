// Stand-in for TakePhoto 4.x TakePhotoImpl: starts the host's camera or gallery, then crops (centred, to the aspect asked) and compresses what it returns.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Unlike the library's own album and crop screens, this stub uses the system picker and crops the
 * centre with no screen.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1002, RC_PICK = 1008;
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override public void onCreate(Bundle s) {
        if (s == null) return;
        outPutUri = s.getParcelable("outPutUri");
        cropOptions = (CropOptions) s.getSerializable("cropOptions");
        limit = s.getInt("limit", 1);
    }

    @Override public void onSaveInstanceState(Bundle out) {
        out.putParcelable("outPutUri", outPutUri);
        out.putSerializable("cropOptions", cropOptions);
        out.putInt("limit", limit);
    }

    /**
     * Options are ignored here, so setWithOwnGallery has no effect.
     */
    @Override public void setTakePhotoOptions(TakePhotoOptions options) { }

    /**
     * No progress dialog is shown here, whatever showCompressDialog says.
     */
    @Override public void onEnableCompress(CompressConfig config, boolean showCompressDialog) { compressConfig = config; }

    @Override public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        limit = 1;
        // No EXTRA_OUTPUT is passed, so the camera returns only a small bitmap in the data extra,
        // and that is what gets saved; the library has the camera write the full photo to a file.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_CAPTURE);
    }

    @Override public void onPickMultiple(int limit) { onPickMultipleWithCrop(limit, null); }

    @Override public void onPickMultipleWithCrop(int limit, CropOptions options) {
        outPutUri = null;
        cropOptions = options;
        this.limit = limit;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1), RC_PICK);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            List<Object> sources = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) sources.add(clip.getItemAt(i).getUri());
            else if (data != null && data.getData() != null) sources.add(data.getData());
            else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) sources.add(data.getParcelableExtra("data"));
            // Picks beyond limit are dropped here, not held back in a picker as the library's
            // album does.
            for (Object src : sources.subList(0, Math.min(limit, sources.size()))) {
                File out = requestCode == RC_CAPTURE && outPutUri != null ? new File(outPutUri.getPath()) : tempFile(images.size());
                if (src instanceof Bitmap) save((Bitmap) src, out, 100);
                else copy((Uri) src, out);
                if (cropOptions != null) crop(out);
                TImage image = new TImage(out.getAbsolutePath());
                if (compressConfig != null) image.setCompressPath(Luban.with(activity)
                        .ignoreBy(compressConfig.getLubanOptions().getMaxSize()).get(out.getAbsolutePath()).getAbsolutePath());
                images.add(image);
            }
            if (images.isEmpty()) listener.takeFail(TResult.of(images), "没有获取到图片");
            else listener.takeSuccess(TResult.of(images));
        } catch (IOException e) {
            listener.takeFail(TResult.of(images), e.getMessage());
        }
    }

    private File tempFile(int n) {
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "takephoto_cache");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + n + ".jpg");
    }

    private void copy(Uri uri, File out) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) os.write(buf, 0, n);
        }
    }

    private void crop(File file) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (src == null) throw new IOException("not an image: " + file);
        int w = src.getWidth(), h = src.getHeight(), ax = cropOptions.getAspectX(), ay = cropOptions.getAspectY();
        if (ax <= 0 || ay <= 0) return;
        if ((long) w * ay > (long) h * ax) w = Math.max(1, h * ax / ay);
        else h = Math.max(1, w * ay / ax);
        save(Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h), file, 90);
    }

    private static void save(Bitmap b, File out, int quality) throws IOException {
        File dir = out.getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
