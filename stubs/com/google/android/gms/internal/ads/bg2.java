// Stand-in for the ad SDK's byte string over an array.
package com.google.android.gms.internal.ads;

public class bg2 extends u5_2 {
    public final byte[] a;

    public bg2(byte[] bytes) {
        this.a = bytes;
    }
}
