/*
 * Asks for the permissions; the outcome arrives at the activity's permission-result callback under
 * requestCode.
 */
package requests;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequests {
    public static void request(int requestCode, Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
