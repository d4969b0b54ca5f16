// Stand-in for the ad SDK's holder of the flag reader.
package com.google.android.gms.internal.ads;

public class do_ {
    public static final do_ d = new do_();
    public final xr c = new xr();
}
