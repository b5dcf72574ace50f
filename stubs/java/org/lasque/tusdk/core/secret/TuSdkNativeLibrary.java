// Stand-in for TuSDK's native colour conversions, in Java: NV21 <-> RGBA (ints in the byte order R,G,B,A).
package org.lasque.tusdk.core.secret;

public class TuSdkNativeLibrary {
    private static int clamp(double v) { return v < 0 ? 0 : v > 255 ? 255 : (int) v; }

    public static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out) {
        for (int j = 0; j < height; j++)
            for (int i = 0; i < width; i++) {
                int uv = width * height + (j >> 1) * width + (i & ~1);
                double y = yuv[j * width + i] & 0xff, v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                out[j * width + i] = 0xff000000 | clamp(y + 1.772 * u) << 16 | clamp(y - 0.344 * u - 0.714 * v) << 8 | clamp(y + 1.402 * v);
            }
    }

    public static void RGBAtoYUV(byte[] yuv, int width, int height, int[] rgba) {
        for (int j = 0; j < height; j++)
            for (int i = 0; i < width; i++) {
                int p = rgba[j * width + i], r = p & 0xff, g = p >> 8 & 0xff, b = p >> 16 & 0xff;
                yuv[j * width + i] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
                if ((i & 1) == 0 && (j & 1) == 0) {
                    int uv = width * height + (j >> 1) * width + i;
                    yuv[uv] = (byte) clamp(0.5 * r - 0.4187 * g - 0.0813 * b + 128);
                    yuv[uv + 1] = (byte) clamp(-0.1687 * r - 0.3313 * g + 0.5 * b + 128);
                }
            }
    }
}
