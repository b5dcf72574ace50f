package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: waiting on the main looper for what the app does. */
public final class Run {

    private Run() {
    }

    /** Runs the main looper until done holds (at most 20 s). */
    public static void until(BooleanSupplier done) {
        assertTrue("timed out", within(20000, done));
    }

    /** Runs the main looper until done holds or ms have passed; whether it holds. */
    public static boolean within(long ms, BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
