/*
 * Applies the ad WebView's storage, zoom and content settings when called, and always returns
 * true.
 */
package app.ads;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.zr;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurator implements Callable {
    public final Context context;

    public final WebSettings settings;

    public WebSettingsConfigurator(Context context, WebSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        // App cache is enabled only when a cache directory exists, and its maximum size is set to
        // 0.
        if (context.getCacheDir() != null) {
            settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
            settings.setAppCacheMaxSize(0L);
            settings.setAppCacheEnabled(true);
        }

        // The database file name is fixed, so every call uses the same database path.
        settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Built-in zoom is enabled while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Flag s0 sets text zoom to 100 percent; otherwise the current value is kept.
        if (do_.d.c.a(zr.s0).booleanValue()) {
            settings.setTextZoom(100);
        }

        // Content URLs are blocked in the WebView.
        settings.setAllowContentAccess(false);
        return true;
    }
}
