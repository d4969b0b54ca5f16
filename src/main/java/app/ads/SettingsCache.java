/*
 * Lazily reads the cutout_mode string from the ads_settings preferences into storedValue under a
 * lock, so readers call awaitLoaded before using the value.
 */
package app.ads;

import android.content.Context;

/**
 * The ad SDK's persisted setting, loaded once; storedValue is null when none is stored.
 */
public final class SettingsCache {
    public final Object lock = new Object();
    public String storedValue;
    public final Context context;
    private boolean loaded;

    public SettingsCache(Context context) {
        this.context = context;
    }

    /** Returns once the setting has been read; the first call reads it. */
    public void awaitLoaded() {
        synchronized (lock) {
            if (!loaded && context != null) {
                // The read happens under the lock, so concurrent first callers read storage only
                // once.
                storedValue = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE).getString("cutout_mode", null);
            }
            loaded = true;
        }
    }
}
