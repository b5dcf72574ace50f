package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: a fresh backend stand-in that the app (HostInfo's "api.host") talks to; waiting on the main looper. */
public final class Run {

    private Run() {
    }

    /** Starts a stand-in, points the app at it and returns its base URL. */
    public static String standIn() {
        String base = BackendStandIn.start();
        System.setProperty("api.host", base);
        return base;
    }

    /** Runs the main looper until done holds (at most 5 s). */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
