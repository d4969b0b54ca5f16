/*
 * Volley GET request that delivers the raw NetworkResponse, with its cache headers parsed, to a
 * listener. When debug logging is on, it logs the request at construction. On delivery it logs the
 * status and headers, a request error for any non-2xx status, and the body if present.
 */
package app.ads;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.r90;
import com.google.android.gms.internal.ads.t90;

import java.util.Map;

public final class ByteArrayRequest extends Request<NetworkResponse> {
  public final t90 debugLogger;

  public final ia0<NetworkResponse> listener;

  public ByteArrayRequest(final String url, final ia0 listener) {
    // Method 0 is GET in Volley; errors reach the same listener through a RequestErrorListener.
    super(0, url, new RequestErrorListener(0, listener));
    this.listener = listener;
    this.debugLogger = new t90();
    if (t90.c()) {
      debugLogger.e("onNetworkRequest", new q90(url, "GET", null, null));
    }
  }

  @Override
  protected final Response<NetworkResponse> parseNetworkResponse(final NetworkResponse response) {
    return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
  }

  @Override
  protected final void deliverResponse(final NetworkResponse response) {
    final Map headers = response.headers;
    final t90 debugLogger = this.debugLogger;
    debugLogger.getClass();
    if (t90.c()) {
      final int a = response.statusCode;
      debugLogger.e("onNetworkResponse", new ce(a, headers));
      // For example 404 or 304 falls outside 200 to 299 and is also logged as a request error.
      if (a < 200 || a >= 300) {
        debugLogger.e("onNetworkRequestError", new ResultCallback(1, null));
      }
    }
    // A response with null data logs no body entry.
    if (t90.c() && response.data != null) {
      debugLogger.e("onNetworkResponseBody", new r90(response.data));
    }
    // The listener gets every delivered response, whatever its status code.
    this.listener.a(response);
  }
}
