// Stand-in for the ad SDK's display utilities.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public class p90 {
    /** dp to pixels, rounded. */
    public int e(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
