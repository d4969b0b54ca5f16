/*
 * Shared runtime state of the ad code: a context that may be swapped or null, a report path that
 * logs and, given a context, appends to the crash file, and a settings cache rebuilt whenever the
 * context changes.
 */
package core;

import android.content.Context;
import android.util.Log;

import app.ads.SettingsCache;
import crash.CrashReporter;

/**
 * The ad SDK's runtime: its context (null until set), exception reports and persisted settings.
 */
public final class AdRuntime {
    public volatile Context context;
    private SettingsCache settings;

    /** Logs the exception and records it when a context is set. */
    public void reportException(String where, Throwable t) {
        Log.e("Ads", "Exception in " + where, t);
        // Read once into a local so the null check and the report use the same value even if
        // another thread swaps the field.
        final Context context = this.context;
        if (context != null) {
            CrashReporter.report(context, t);
        }
    }

    /** Makes sure the persisted settings are loaded. */
    public void prepare() {
        getSettings().awaitLoaded();
    }

    /** Made anew whenever the context has changed, so it reads from the context that is set. */
    public synchronized SettingsCache getSettings() {
        if (settings == null || settings.context != context) {
            settings = new SettingsCache(context);
        }
        return settings;
    }
}
