// Stand-in for the ad SDK's debug-menu controller: e() tells whether the device's link state is current.
package com.google.android.gms.internal.ads;

public interface v21 {
    boolean e();
}
