// Stand-in for TuSDK's SelesFramebuffer: an OpenGL ES texture-backed framebuffer of the given size.
package org.lasque.tusdk.core.seles;

import android.opengl.GLES20;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class SelesFramebuffer {
    private final TuSdkSize size;
    private int framebuffer, texture;

    public SelesFramebuffer(TuSdkSize size) { this.size = size; }

    public void disableReferenceCounting() { }

    public void activateFramebuffer() {
        if (framebuffer == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            texture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, size.width, size.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glGenFramebuffers(1, ids, 0);
            framebuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glViewport(0, 0, size.width, size.height);
    }

    public int getTexture() { return texture; }

    public void clearAllLocks() { }

    void delete() {
        if (framebuffer == 0) return;
        GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        framebuffer = texture = 0;
    }
}
