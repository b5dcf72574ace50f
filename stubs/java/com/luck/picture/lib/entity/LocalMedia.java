// Stand-in for PictureSelector 2.x LocalMedia: one picked file with its cropped and compressed copies.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final long duration;
    private String cutPath, compressPath;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() { return path; }

    public long getDuration() { return duration; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
}
