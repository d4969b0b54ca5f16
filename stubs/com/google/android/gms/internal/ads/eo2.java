// Stand-in for the ad SDK's network response (Volley's NetworkResponse): status, body, headers by any case.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.TreeMap;

public class eo2 {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public eo2(int status, byte[] body, Map<String, String> headers) {
        this.a = status;
        this.b = body;
        if (headers != null) {
            c.putAll(headers);
        }
    }
}
