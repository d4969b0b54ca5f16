/*
 * Root of a chain of API-level classes. The defaults here report no multi-window, return status
 * code 1001 and make no cutout change, and subclasses override them.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class WebSettingsBase {
    public WebSettingsBase(int i) {}

    public void configure(Context context, WebSettings settings) {
        // The per-setting work runs through GmsValueResolver with a WebSettingsConfigurator, and
        // the file-URL restrictions are then set directly on the settings.
        GmsValueResolver.resolve(context, new WebSettingsConfigurator(context, settings));

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public boolean isMultiWindowEnabled(Activity activity, Configuration config) {
        return false;
    }

    public int getStatusCode(Context context, TelephonyManager manager) {
        return 1001;
    }

    public void applyDisplayCutoutMode(Activity activity) {}
}
