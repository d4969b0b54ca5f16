/*
 * WebView settings layer that adds media playback without a gesture on top of the base
 * configuration. It also caches a value resolved through the Google Play services package context.
 * The cache lives in the static SharedValueHolder, which is created on first use, and the value is
 * recomputed whenever it is null or empty.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class GmsWebSettings extends WebSettingsBase {
    public final String getCachedGmsValue(Context context) {
        if (SharedValueHolder.instance == null) {
            SharedValueHolder.instance = new SharedValueHolder();
        }
        SharedValueHolder instance = SharedValueHolder.instance;

        String value = instance.value;
        // An empty result from the resolver is not kept, so the lookup runs again on the next
        // call.
        if (TextUtils.isEmpty(value)) {
            Context packageContext;
            try {
                // A missing package gives the resolver a null package context.
                packageContext = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                packageContext = null;
            }

            instance.value = GmsValueResolver.resolve(context, new GmsPackageContext(packageContext, context));
        }

        return instance.value;
    }

    public GmsWebSettings() {
        super(0);
    }

    @Override
    public final void configure(Context context, WebSettings settings) {
        // Base settings are applied first; this layer only adds the gesture rule on top of them.
        super.configure(context, settings);

        // Allows video playback independently of touch events
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
