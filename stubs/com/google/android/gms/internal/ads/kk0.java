// Stand-in for the ad SDK's loaded ad: blank; a() starts it, b() destroys it.
package com.google.android.gms.internal.ads;

public class kk0 {
    public de0 i;
    public boolean started;
    public boolean destroyed;

    public void a() {
        started = true;
    }

    public void b() {
        destroyed = true;
    }
}
