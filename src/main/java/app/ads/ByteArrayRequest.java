package app.ads;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.cp2;
import com.google.android.gms.internal.ads.eo2;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.io2;
import com.google.android.gms.internal.ads.no2;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.r90;
import com.google.android.gms.internal.ads.t90;

import java.util.Map;

/**
 * GET request (method 0) that passes the raw response through unparsed.
 */
public final class ByteArrayRequest extends io2 {
  public final t90 debugLogger;

  public final ia0<eo2> listener;

  public ByteArrayRequest(final String url, final ia0 listener) {
    super(0, url, new RequestErrorListener(0, listener));
    this.listener = listener;
    this.debugLogger = new t90();
    if (t90.c()) {
      debugLogger.e("onNetworkRequest", new q90(url, "GET", null, null));
    }
  }

  @Override
  public final no2<eo2> l(final eo2 response) {
    return new no2<eo2>(response, cp2.a(response));
  }

  /**
   * The listener receives every response, including non-2xx status codes; e.g. a 404 is only
   * logged as an error.
   */
  @Override
  public final void m(final Object o) {
    final eo2 response = (eo2) o;
    final Map headers = response.c;
    final t90 debugLogger = this.debugLogger;
    debugLogger.getClass();
    if (t90.c()) {
      final int a = response.a;
      debugLogger.e("onNetworkResponse", new ce(a, headers));
      if (a < 200 || a >= 300) {
        debugLogger.e("onNetworkRequestError", new ResultCallback(1, null));
      }
    }
    // The body is logged only when present.
    if (t90.c() && response.b != null) {
      debugLogger.e("onNetworkResponseBody", new r90(response.b));
    }
    this.listener.a(response);
  }
}
