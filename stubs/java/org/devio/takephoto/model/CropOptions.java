// Stand-in for TakePhoto 4.x CropOptions: the crop aspect.
package org.devio.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    private int aspectX, aspectY;

    public int getAspectX() { return aspectX; }

    public int getAspectY() { return aspectY; }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int x) { options.aspectX = x; return this; }

        public Builder setAspectY(int y) { options.aspectY = y; return this; }

        /**
         * Ignored here; the stub always crops by itself, with no crop screen.
         */
        public Builder setWithOwnCrop(boolean own) { return this; }

        public CropOptions create() { return options; }
    }
}
