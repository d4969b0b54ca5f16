// Stand-in for the ad SDK's cache-header parser: Volley's HttpHeaderParser.
package com.google.android.gms.internal.ads;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

public class cp2 {
    public static Cache.Entry a(eo2 response) {
        return HttpHeaderParser.parseCacheHeaders(new NetworkResponse(response.a, response.b, response.c, false));
    }
}
