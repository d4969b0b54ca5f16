/*
 * Checks the services package through PackageManager and returns a numeric status; the single
 * shared instance holds no state.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether the services package is installed in a recent enough version.
 */
public final class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    /** 0 when available, 1 when missing, 2 when older than minVersion, 3 when disabled. */
    public int check(Context context, int minVersion) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            // A disabled package returns 3 before any version is compared, so disabled outranks
            // too old.
            if (info.applicationInfo != null && !info.applicationInfo.enabled) {
                return 3;
            }
            // For example, versionCode 100 with minVersion 120 gives 2, while versionCode 120
            // gives 0.
            return info.versionCode >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
