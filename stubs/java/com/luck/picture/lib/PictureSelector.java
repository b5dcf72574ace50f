// Stand-in for PictureSelector 2.x: opens the host's gallery or camera and reads back what it returned.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /**
     * Results are read with the options of the most recent forResult call, held here. The library
     * instead returns its already processed selection inside the result intent.
     */
    static PictureSelectionModel current;
    private final Activity activity;

    private PictureSelector(Activity activity) { this.activity = activity; }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(activity, mimeType, false); }

    public PictureSelectionModel openCamera(int mimeType) { return new PictureSelectionModel(activity, mimeType, true); }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        PictureSelectionModel m = current;
        if (data == null || m == null) return list;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) m.add(list, clip.getItemAt(i).getUri(), null);
        } else if (data.getData() != null) {
            m.add(list, data.getData(), null);
        } else if (data.getParcelableExtra("data") instanceof Bitmap) {
            m.add(list, null, (Bitmap) data.getParcelableExtra("data"));
        }
        return list;
    }
}
