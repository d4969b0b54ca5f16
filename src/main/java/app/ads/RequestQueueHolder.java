/*
 * Holds one process-wide Volley RequestQueue, built lazily by the first constructor call under a
 * static lock. A flag chooses between two setups: a GmsAssetRequestHandler network with an
 * admob_volley cache directory, or a vo2 network with a CacheDirectory. enqueueRequest builds a
 * string request, logs it when debugging is on, adds it to the static queue and returns the
 * TypedListener that receives the result. It reads the static queue directly, so a holder must be
 * constructed before the first request.
 */
package app.ads;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.t90;
import com.google.android.gms.internal.ads.vo2;
import com.google.android.gms.internal.ads.zr;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import cache.CacheDirectory;

@ParametersAreNonnullByDefault
public final class RequestQueueHolder {
  public static RequestQueue requestQueue;
  public static final Object queueLock = new Object();

  public RequestQueueHolder(Context context) {
    // The application context is used when available, so the static queue does not keep a
    // shorter-lived context.
    if (context.getApplicationContext() != null) {
      context = context.getApplicationContext();
    }
    // Only the first construction builds the queue; later calls find it set and change nothing.
    synchronized (queueLock) {
      if (requestQueue == null) {
        zr.a(context);
        final nr<Boolean> flag = zr.x2;
        RequestQueue queue;
        if (do_.d.c.a(flag).booleanValue()) {
          final GmsAssetRequestHandler network = new GmsAssetRequestHandler(context);
          final File cacheDir = new File(context.getCacheDir(), "admob_volley");
          queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
          // Each queue is started before it is stored in the static field.
          queue.start();
        }
        else {
          final vo2 vo2 = new vo2();
          final Context context3 = context.getApplicationContext();
          final CacheDirectory cacheDirectory = new CacheDirectory(context3);
          queue = new RequestQueue(new DiskBasedCache(cacheDirectory), vo2);
          queue.start();
        }
        requestQueue = queue;
      }
    }
  }

  public static TypedListener enqueueRequest(final int n, final String s, final HashMap headers, final byte[] body) {
    final TypedListener typedListener = new TypedListener();
    // Errors for this URL go to the same TypedListener through ResponseHandler.
    final ResponseHandler errorHandler = new ResponseHandler(s, typedListener, 0);
    final t90 debugLogger = new t90();
    final Request<String> request = new ByteStringRequest(n, s, typedListener, errorHandler, body, headers, debugLogger);
    if (t90.c()) {
      try {
        // getHeaders may throw AuthFailureError; that is only logged, and the request is still
        // queued.
        final Map requestHeaders = request.getHeaders();
        byte[] loggedBody = null;
        if (body == null) {
          loggedBody = (byte[])null;
        }
        else {
          loggedBody = body;
        }
        if (t90.c()) {
          debugLogger.e("onNetworkRequest", new q90(s, "GET", requestHeaders, loggedBody));
        }
      }
      catch (final AuthFailureError error) {
        DebugLog.logInfo(error.getMessage());
      }
    }
    // The request is queued whether or not the debug logging succeeded.
    requestQueue.add(request);
    return typedListener;
  }
}
