/*
 * Fields of one picture; isSelected starts false until the user chooses it.
 */
package com.obvora.small.android.library.util.picture;

/**
 * 相册中的一张图片
 */
public class ImageItem {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
