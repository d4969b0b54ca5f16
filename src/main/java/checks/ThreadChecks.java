/*
 * Guards main-thread-only code; a thread without a looper also fails, since myLooper then returns
 * null.
 */
package checks;

import android.os.Looper;

public final class ThreadChecks {
    /** Throws IllegalStateException with the message when not on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
