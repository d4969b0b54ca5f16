// Stand-in for the ad SDK's foreground listener.
package com.google.android.gms.internal.ads;

public interface gh {
    void f(boolean foreground);
}
