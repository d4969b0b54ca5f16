// Stand-in for the ad SDK's debug-menu controller: e() tells whether the device is linked, so the menu can skip re-reading or re-linking.
package com.google.android.gms.internal.ads;

public interface v21 {
    boolean e();
}
