// Stand-in for the ad SDK's network over Volley (its own BasicNetwork needs org.apache.http, which android-all lacks): one HttpURLConnection per request, with a(...) as the step subclasses override.
package com.google.android.gms.internal.ads;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class vo2 implements Network {
    /** By Volley's Request.Method; GET with a body is sent as POST. */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    /** Performs the request; a failure, or a status outside 2xx, travels as the cause of an IllegalStateException. */
    public NetworkResponse a(Request<?> request) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            try {
                connection.setRequestMethod(METHODS[Math.max(request.getMethod(), 0)]);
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
                final List<Header> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null) {
                        headers.add(new Header(header.getKey(), String.join(", ", header.getValue())));
                    }
                }
                final InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                // Headers by any case, as Volley makes them from a list.
                final NetworkResponse response = new NetworkResponse(status, in == null ? new byte[0] : readAll(in), false, 0, headers);
                // This stub turns every status outside 2xx, 304 included, into ServerError and
                // every IOException into NetworkError, with no retry. Volley's BasicNetwork does
                // otherwise: it answers 304 from the cache entry, maps 401 and 403 to
                // AuthFailureError and other 4xx to ClientError, and gives TimeoutError or
                // NoConnectionError. It also retries under the request's RetryPolicy.
                if (status < 200 || status > 299) {
                    throw new IllegalStateException(new ServerError(response));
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
            return a(request);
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
