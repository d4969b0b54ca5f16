/*
 * Changes a component's enabled state, passing DONT_KILL_APP so the app's process is not killed by
 * the change.
 */
package common;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentSettings {
    public static void setState(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
