// Stand-in for the ad SDK's flag reader.
package com.google.android.gms.internal.ads;

public class xr {
    public <T> T a(nr<T> flag) {
        return flag.d();
    }
}
