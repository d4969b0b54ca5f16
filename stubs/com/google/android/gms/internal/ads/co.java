// Stand-in for the ad SDK's client-side utilities singleton.
package com.google.android.gms.internal.ads;

public class co {
    public static final co f = new co();
    public final p90 a = new p90();
}
