/*
 * Thin wrappers over android.util.Log that put every ad message under one tag, each method
 * choosing its level.
 */
package app.ads;

import android.util.Log;

/**
 * The ad SDK's log, under the tag "Ads".
 */
public final class DebugLog {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /**
     * Remote errors go out at warning level, while logError and logException both use the error
     * level.
     */
    public static void logRemoteError(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
