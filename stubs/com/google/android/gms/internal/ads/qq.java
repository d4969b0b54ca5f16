// Stand-in for the ad SDK's internal settings holder used by PrimaryScreen: no network, no real ads.
package com.google.android.gms.internal.ads;

import adsdk.RequestSettings;

public final class qq {
    private static final qq INSTANCE = new qq();

    /** Lock for the settings. */
    public final Object b = new Object();
    /** The initialized SDK; the stand-in has none. */
    public Object c;
    public RequestSettings f;

    public static qq a() {
        return INSTANCE;
    }
}
