// Stand-in for TakePhoto 4.x TakePhotoOptions.
package org.devio.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        /**
         * Ignored in this stub.
         */
        public Builder setWithOwnGallery(boolean own) { return this; }

        public TakePhotoOptions create() { return options; }
    }
}
