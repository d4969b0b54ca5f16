// Stand-in for the ad SDK's ad view holder; q marks it destroyed.
package com.google.android.gms.internal.ads;

import android.view.View;

public class xx0 {
    public View n;
    public Object o;
    public dv0 p;
    public boolean q;
}
