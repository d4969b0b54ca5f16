/*
 * Adds no members; only links GmsWebSettings into the WebSettingsApi19 chain.
 */
package app.ads;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class WebSettingsApi18 extends GmsWebSettings {
}
