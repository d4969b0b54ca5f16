/*
 * Polls a condition every 20 ms and runs the main looper's queued work between polls. It fails
 * with an AssertionError once 20 seconds of wall-clock time have passed. The condition is tested
 * before the first sleep.
 */
package asn.ark.miband5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the server's answers, which come from other threads, have arrived. */
public final class Wait {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
