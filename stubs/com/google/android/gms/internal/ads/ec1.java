// Stand-in for the ad SDK's load callback: c on success, zza_2 on failure.
package com.google.android.gms.internal.ads;

public interface ec1 {
    void c(Object result);

    void zza_2();
}
