// Stand-in for the ad SDK's network (Volley's BasicNetwork): one HttpURLConnection per request, with a(...) as the step subclasses override.
package com.google.android.gms.internal.ads;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class vo2 implements Network {
    /** By Volley's Request.Method; GET with a body is sent as POST. */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    /** Performs the request; a failure, or a status outside 2xx, travels as the cause of an IllegalStateException. */
    public eo2 a(io2<?> request) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(request.p).openConnection();
            try {
                connection.setRequestMethod(METHODS[Math.max(request.o, 0)]);
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                final byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    if (connection.getRequestProperty("Content-Type") == null) {
                        connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                final int status = connection.getResponseCode();
                final Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        headers.put(header.getKey(), String.join(", ", header.getValue()));
                    }
                }
                final InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                final eo2 response = new eo2(status, in == null ? new byte[0] : readAll(in), headers);
                if (status < 200 || status > 299) {
                    throw new IllegalStateException(new ServerError(new NetworkResponse(response.a, response.b, response.c, false)));
                }
                return response;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | AuthFailureError e) {
            throw new IllegalStateException(e instanceof VolleyError ? (VolleyError) e : new NetworkError(e));
        }
    }

    @Override
    public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
        try {
            final eo2 response = a((io2<?>) request);
            return new NetworkResponse(response.a, response.b, response.c, false);
        } catch (IllegalStateException e) {
            if (e.getCause() instanceof VolleyError) {
                throw (VolleyError) e.getCause();
            }
            throw e;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
