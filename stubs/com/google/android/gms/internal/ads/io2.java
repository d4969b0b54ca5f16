// Stand-in for the ad SDK's request base: a Volley Request whose parse, delivery, headers and body are l, m, h and i.
package com.google.android.gms.internal.ads;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Collections;
import java.util.Map;

public abstract class io2<T> extends Request<T> {
    /** The method (Volley's Request.Method) and the URL. */
    public final int o;
    public final String p;

    public io2(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.o = method;
        this.p = url;
    }

    public abstract no2<T> l(eo2 response);

    public abstract void m(T response);

    public Map<String, String> h() throws sn2 {
        return Collections.emptyMap();
    }

    public byte[] i() throws sn2 {
        return null;
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        final no2<T> parsed = l(new eo2(response.statusCode, response.data, response.headers));
        return Response.success(parsed.a, parsed.b);
    }

    @Override
    protected final void deliverResponse(T response) {
        m(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return h();
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        return i();
    }
}
