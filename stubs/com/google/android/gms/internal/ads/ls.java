// Stand-in for one of the ad SDK's timing pings: its URL and parameters, guarded by c.
package com.google.android.gms.internal.ads;

import android.util.Pair;

import java.util.LinkedHashMap;

public class ls {
    private final String url;
    public final LinkedHashMap<String, String> b;
    public final Object c = new Object();

    public ls(String url, LinkedHashMap<String, String> params) {
        this.url = url;
        this.b = params;
    }

    /** The URL and the parameters. */
    public Pair<String, LinkedHashMap<String, String>> b() {
        return new Pair<>(url, b);
    }
}
