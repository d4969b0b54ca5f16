/*
 * Adds no members; only links WebSettingsApi18 into the CookieManagerProvider chain.
 */
package app.ads;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class WebSettingsApi19 extends WebSettingsApi18 {
}
