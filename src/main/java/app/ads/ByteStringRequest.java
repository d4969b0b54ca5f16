/*
 * Volley request that sends an optional body and headers and decodes the response bytes to a
 * String. It uses the charset named in Content-Type, or ISO-8859-1 when none is named. The decoded
 * string goes to a TypedListener. When debug logging is on, the body is logged before delivery.
 */
package app.ads;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.r90;
import com.google.android.gms.internal.ads.t90;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ByteStringRequest extends Request<String> {
  public final Object lock;
  public final t90 debugLogger;

  public final TypedListener listener;
  public final byte[] body;
  public final Map headers;

  /**
   * n is the Volley method code and s the URL; responseHandler receives request errors.
   */
  public ByteStringRequest(final int n, final String s, final TypedListener listenerFunction, final ResponseHandler responseHandler, final byte[] body , final HashMap headers, final t90 debugLogger) {
    super(n, s, responseHandler);
    this.lock = new Object();
    this.body = body;
    this.headers = headers;
    this.debugLogger = debugLogger;
    this.listener = listenerFunction;
  }

  @Override protected final Response<String> parseNetworkResponse(final NetworkResponse response) {
    String s;
    final byte[] b = response.data;
    try {
      final Map<String, String> headers = response.headers;
      // Charset from the Content-Type header, ISO-8859-1 when none is given
      String charset = "ISO-8859-1";
      if (headers != null) {
        final String contentType = (String) headers.get("Content-Type");
        if (contentType != null) {
          final String[] split = contentType.split(";", 0);
          // Starts at index 1 because segment 0 is the media type; for example "text/html;
          // charset=UTF-8" splits into "text/html" and "charset=UTF-8", giving UTF-8.
          for (int i = 1; i < split.length; i++) {
            final String[] pair = split[i].trim().split("=", 0);
            // Only a parameter named exactly "charset" with a single "=" matches, and the first
            // match wins.
            if (pair.length == 2 && pair[0].equals("charset")) {
              charset = pair[1];
              break;
            }
          }
        }
      }
      s = new String(b, charset);
    }
    catch (UnsupportedEncodingException ex) {
      // A charset name Java does not recognise falls back to the platform default charset.
      s = new String(b);
    }
    return Response.success(s, HttpHeaderParser.parseCacheHeaders(response));
  }

  @Override protected final void deliverResponse(final String s) {
    final t90 debugLogger = this.debugLogger;
    debugLogger.getClass();
    // The logged bytes come from re-encoding the string with the default charset, so they can
    // differ from the bytes received.
    if (t90.c() && s != null) {
      final byte[] bytes = s.getBytes();
      debugLogger.e("onNetworkResponseBody", new r90(bytes));
    }
    final Object lock = this.lock;
    TypedListener listener;
    // The listener reference is read under the lock but called outside it.
    synchronized (lock) {
      listener = this.listener;
    }
    ((ia0)listener).a(s);
  }

  @Override public final Map<String, String> getHeaders() {
    final Map value = headers;
    // Null headers are replaced by an empty map so Volley never gets null.
    if (value == null) {
      return Collections.emptyMap();
    }
    return value;
  }

  @Override public final byte[] getBody() {
    final byte[] value = body;
    // Volley treats a null body as a request without a body.
    if (value == null) {
      return null;
    }
    return value;
  }
}
