// Stand-in for PictureSelector 2.x PictureConfig: the request code and mode constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
