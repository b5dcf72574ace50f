// Stand-in for PictureSelector 2.x PictureMimeType: the media kinds the picker is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() { return PictureConfig.TYPE_IMAGE; }

    public static int ofVideo() { return PictureConfig.TYPE_VIDEO; }
}
