/*
 * Tests whether the camera can be used by opening the default camera and writing its own
 * parameters back; any exception gives false.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.hardware.Camera;

/**
 * 上传图片前的相机检查
 */
public class UpLoadPictureUtils {

    /**
     * 相机能否打开（未授权或被占用时为 false）
     */
    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Released on both paths so that later callers can open the camera.
            if (camera != null) {
                camera.release();
            }
        }
    }
}
