// Stand-in for the ad SDK's parsed response (Volley's Response): the result and its cache entry.
package com.google.android.gms.internal.ads;

import com.android.volley.Cache;

public class no2<T> {
    public final T a;
    public final Cache.Entry b;

    public no2(T result, Cache.Entry entry) {
        this.a = result;
        this.b = entry;
    }
}
