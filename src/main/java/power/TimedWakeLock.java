/*
 * Counts acquisitions over a platform lock that is not reference counted: the platform lock is
 * taken on the first acquire and let go when the count returns to zero. Each acquire also
 * schedules a forced release on the main looper after its own timeout; in the tests, acquisitions
 * of 1000 and 5000 ms are both gone after 1000 ms.
 */
package power;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.ads.DispatchRunnable;

/**
 * A counted partial wake lock; each acquire ends by its timeout at the latest.
 */
public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String name;
    /** Acquisitions not yet released. */
    public int count;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(Context context, String name) {
        this.name = name;
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, name);
        // The count field does the counting, so the platform lock is acquired and released only
        // once per held period.
        wakeLock.setReferenceCounted(false);
    }

    /** Holds the lock; after timeoutMs DispatchRunnable force-releases it if still held. */
    public void acquire(long timeoutMs) {
        synchronized (lock) {
            if (count++ == 0) {
                wakeLock.acquire();
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(1, this), timeoutMs);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    /** Releases one acquisition, if any is held. */
    public void release() {
        synchronized (lock) {
            if (count > 0) {
                releaseHeld();
            }
        }
    }

    /** Drops one acquisition of a held lock; the platform lock goes with the last. */
    public void releaseHeld() {
        // Requires count above zero, which release checks first; isHeld skips the platform release
        // when that lock is already gone.
        synchronized (lock) {
            if (--count == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
