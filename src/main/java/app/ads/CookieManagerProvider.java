/*
 * Returns the WebView CookieManager, or null when it cannot be used.
 */
package app.ads;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Process;
import android.webkit.CookieManager;

import core.AdServices;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CookieManagerProvider extends WebSettingsApi19 {
    public final CookieManager getCookieManager() {
        int myUid = Process.myUid();
        // Root (uid 0) and system (uid 1000) processes get null without calling CookieManager.
        if(myUid == 0 || myUid == 1000) {
            return null;
        }

        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            // Any throwable from getInstance is logged and reported, and the caller gets null.
            DebugLog.logError("Failed to obtain CookieManager.", t);

            AdServices.instance.runtime.reportException("ApiLevelUtil.getCookieManager", t);
            return null;
        }
    }
}
