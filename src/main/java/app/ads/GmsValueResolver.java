/*
 * Runs a value-producing task under a relaxed StrictMode thread policy and turns any failure into
 * a logged, reported null.
 */
package app.ads;

import android.content.Context;
import android.os.StrictMode;

import java.util.concurrent.Callable;

import core.AdServices;

public final class GmsValueResolver {
    /**
     * Runs the task with disk access allowed; a failure is reported and gives null.
     */
    public static <T> T resolve(Context context, Callable<T> task) {
        // The previous policy is kept so the finally block restores it whether the task returns or
        // throws.
        final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        try {
            return task.call();
        } catch (Throwable t) {
            DebugLog.logError("Could not resolve a value.", t);
            AdServices.instance.runtime.reportException("GmsValueResolver.resolve", t);
            return null;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
