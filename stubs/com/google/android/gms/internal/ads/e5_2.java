// Stand-in for the ad SDK's byte-string supplier.
package com.google.android.gms.internal.ads;

public interface e5_2 {
    u5_2 zza_3();
}
