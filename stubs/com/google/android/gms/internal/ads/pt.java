// Stand-in for the ad SDK's client flags.
package com.google.android.gms.internal.ads;

public class pt {
    /** Report crashes of message dispatch. */
    public static final nr<Boolean> b = new nr<>("pt.b", false);
}
