// Stand-in for the ad SDK's foreground tracker: its state, guarded by p.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class fh {
    public final Object p = new Object();
    /** In the foreground, and tracking started. */
    public boolean q;
    public boolean r;
    public final ArrayList<gh> s = new ArrayList<>();
}
