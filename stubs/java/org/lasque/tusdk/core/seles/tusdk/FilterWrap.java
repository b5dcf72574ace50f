// Stand-in for TuSDK's FilterWrap: a filter named by its code; with no filter library here every code passes the frame through.
package org.lasque.tusdk.core.seles.tusdk;

import org.lasque.tusdk.core.seles.SelesContext;
import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class FilterWrap {
    private final String code;
    private SelesFramebuffer input;
    private boolean destroyed;
    private final SelesContext.SelesInput filter = new SelesContext.SelesInput() {
        public boolean isEnabled() { return !destroyed; }
        public void setInputRotation(ImageOrientation rotation, int textureIndex) { }
        public void setInputSize(TuSdkSize size, int textureIndex) { }
        public void setCurrentlyReceivingMonochromeInput(boolean monochrome) { }
        public boolean wantsMonochromeInput() { return false; }
        public void setInputFramebuffer(SelesFramebuffer framebuffer, int textureIndex) { input = framebuffer; }
        public void newFrameReady(long frameTime, int textureIndex) { if (input != null) input.activateFramebuffer(); }
    };

    FilterWrap(String code) { this.code = code == null ? "Normal" : code; }

    public SelesContext.SelesInput getFilter() { return filter; }

    public void processImage() { filter.newFrameReady(0L, 0); }

    public boolean equalsCode(String other) { return code.equals(other); }

    public void destroy() {
        destroyed = true;
        input = null;
    }
}
