/*
 * A Callable that returns the default WebView user agent, trying the services package's context
 * first and falling back to the app's context.
 */
package app.ads;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/**
 * The default web user agent, read through the services package's context when there is one.
 */
public final class GmsPackageContext implements Callable<String> {
    public final Context packageContext;
    public final Context context;

    public GmsPackageContext(Context packageContext, Context context) {
        this.packageContext = packageContext;
        this.context = context;
    }

    @Override
    public String call() {
        if (packageContext != null) {
            try {
                // A RuntimeException here is logged and falls through to the app context; a null
                // packageContext skips straight there.
                return WebSettings.getDefaultUserAgent(packageContext);
            } catch (RuntimeException e) {
                DebugLog.logWarning("Falling back to the app's user agent: " + e);
            }
        }
        return WebSettings.getDefaultUserAgent(context);
    }
}
