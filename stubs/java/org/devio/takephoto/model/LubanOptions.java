// Stand-in for TakePhoto 4.x LubanOptions: the size limit for the Luban compression.
package org.devio.takephoto.model;

public class LubanOptions {
    private int maxSize;

    public int getMaxSize() { return maxSize; }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int kb) { options.maxSize = kb; return this; }

        public Builder setMaxWidth(int w) { return this; }

        public Builder setMaxHeight(int h) { return this; }

        public LubanOptions create() { return options; }
    }
}
