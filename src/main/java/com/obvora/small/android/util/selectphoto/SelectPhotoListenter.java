package com.obvora.small.android.util.selectphoto;

/**
 * The choice made in SelectPhotoDialog: take a picture or pick one from the gallery.
 */
public interface SelectPhotoListenter {

    void involveCamera();

    void selectPhoto();
}
