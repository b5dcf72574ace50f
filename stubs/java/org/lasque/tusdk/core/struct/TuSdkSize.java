// Stand-in for TuSDK's TuSdkSize.
package org.lasque.tusdk.core.struct;

public class TuSdkSize {
    public int width;
    public int height;

    public TuSdkSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSize() { return width > 0 && height > 0; }
}
