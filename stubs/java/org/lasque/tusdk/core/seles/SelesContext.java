// Stand-in for TuSDK's SelesContext: the filter input interface and the framebuffer cache (here a returned framebuffer is freed).
package org.lasque.tusdk.core.seles;

import javax.microedition.khronos.egl.EGLContext;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class SelesContext {
    public static void returnFramebufferToCache(SelesFramebuffer framebuffer, EGLContext context) {
        if (framebuffer != null) framebuffer.delete();
    }

    public interface SelesInput {
        boolean isEnabled();

        void setInputRotation(ImageOrientation rotation, int textureIndex);

        void setInputSize(TuSdkSize size, int textureIndex);

        void setCurrentlyReceivingMonochromeInput(boolean monochrome);

        boolean wantsMonochromeInput();

        void setInputFramebuffer(SelesFramebuffer framebuffer, int textureIndex);

        void newFrameReady(long frameTime, int textureIndex);
    }
}
