/*
 * Persists the troubleshooting link and mirrors whether it exists in the linked flag, which the
 * runnables read through isLinked. link only writes storage and refresh reads it back into linked,
 * so callers that link set the flag themselves. showMessage is the shared way these actions report
 * to the log and to the user.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.internal.ads.v21;

/**
 * Links this device for troubleshooting: the link is kept in the "ads_debug" preferences. As the
 * debug menu's controller, e() is whether the device is linked.
 */
public final class DebugLinker implements v21 {
    /**
     * Shared with RetryRunnable, which sets linked directly while holding this lock.
     */
    public final Object lock = new Object();
    /** Guarded by lock. */
    public boolean linked;

    public boolean isLinked() {
        synchronized (lock) {
            return linked;
        }
    }

    @Override
    public boolean e() {
        return isLinked();
    }

    /** Stores the link; true when there is a link id and it was stored. */
    public boolean link(Context context, String requestId, String linkId) {
        // An empty or null linkId returns false without touching storage; commit writes
        // synchronously, and its result becomes the return value.
        return !TextUtils.isEmpty(linkId)
                && prefs(context).edit().putString("link_id", linkId).putString("request_id", requestId).commit();
    }

    /** Reads the link state back from storage. */
    public void refresh(Context context) {
        // Only link_id decides the state, so a stored request id alone counts as not linked.
        // Storage is read outside the lock, which is held only for the assignment.
        final boolean stored = !TextUtils.isEmpty(prefs(context).getString("link_id", null));
        synchronized (lock) {
            linked = stored;
        }
    }

    /** Opens the page for the linked device, with the link and request ids as parameters. */
    public void openLandingPage(Context context, String linkId, String url, String requestId) {
        // Both ids are appended as extra query parameters after any the URL already has.
        final Uri page = Uri.parse(url).buildUpon()
                .appendQueryParameter("link_id", linkId)
                .appendQueryParameter("request_id", requestId).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void reportLinkFailure(Context context, String requestId, String linkId) {
        DebugLog.logWarning("Could not link " + linkId + " for request " + requestId);
        showMessage(context, "Failed to link the device for troubleshooting.", true, true);
    }

    /** Logs the message, as a warning when isError, and shows it as a toast when toast is set. */
    public static void showMessage(Context context, String message, boolean isError, boolean toast) {
        if (isError) {
            DebugLog.logWarning(message);
        } else {
            DebugLog.logDebug(message);
        }
        if (toast) {
            // The toast is posted to the main looper, so showMessage can be called from a worker
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ads_debug", Context.MODE_PRIVATE);
    }
}
