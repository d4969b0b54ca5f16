/*
 * Returns PERMISSION_GRANTED or PERMISSION_DENIED for the permission in this context.
 */
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecks {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
