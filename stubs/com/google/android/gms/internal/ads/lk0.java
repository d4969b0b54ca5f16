// Stand-in for the ad SDK's listener that ties an ad to its manager.
package com.google.android.gms.internal.ads;

public class lk0 {
    public final kk0 ad;
    public final mj1 manager;
    public final mj1.Listeners registry;

    public lk0(kk0 ad, mj1 manager, mj1.Listeners registry) {
        this.ad = ad;
        this.manager = manager;
        this.registry = registry;
    }
}
