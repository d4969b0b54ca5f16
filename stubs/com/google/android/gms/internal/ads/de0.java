// Stand-in for the ad SDK's ad event listener.
package com.google.android.gms.internal.ads;

public interface de0 {
    void F0(mj1 manager);
}
