/*
 * Configures a TakePhoto instance to use its own gallery and returns crop options for a square
 * crop done by the library's own crop tool. The crop variant also turns on Luban compression
 * before the options are applied. Each getInstance call creates a new manager.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class TakePhotoManager {

    private static TakePhotoManager INSTANCE;

    public static TakePhotoManager getInstance() {
        return new TakePhotoManager();
    }

    public CropOptions configTakePhoto(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
        return getCropOptions();
    }

    public CropOptions configTakePhotoCrop(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        // Compression limits images to a 1088 by 1920 bound with a maximum size of 200, as passed
        // to LubanOptions.
        configCompress(takePhoto);
        takePhoto.setTakePhotoOptions(builder.create());
        return getCropOptions();
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // An aspect of 1 by 1 gives a square crop.
        builder.setAspectX(1).setAspectY(1).setWithOwnCrop(true);
        return builder.create();
    }

    private void configCompress(TakePhoto takePhoto) {
        int maxSize = 200;
        int width = 1088;
        int height = 1920;

        CompressConfig config;
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(maxSize)
                .create();
        config = CompressConfig.ofLuban(option);

        takePhoto.onEnableCompress(config, true);
    }
}
