package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.bp2;
import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.io2;
import com.google.android.gms.internal.ads.lo2;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.sn2;
import com.google.android.gms.internal.ads.t90;
import com.google.android.gms.internal.ads.vo2;
import com.google.android.gms.internal.ads.zr;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import cache.CacheDirectory;

/**
 * Holds one process-wide request queue, built by the first constructor call under queueLock; later
 * instances reuse it.
 */
@ParametersAreNonnullByDefault
public final class RequestQueueHolder {
  public static lo2 requestQueue;
  public static final Object queueLock = new Object();

  public RequestQueueHolder(Context context) {
    // The application context is used when available, so the static queue does not keep an
    // Activity alive.
    if (context.getApplicationContext() != null) {
      context = context.getApplicationContext();
    }
    synchronized (queueLock) {
      if (requestQueue == null) {
        zr.a(context);
        final nr<Boolean> flag = zr.x2;
        lo2 queue;
        // Flag x2 picks the stack: a GmsAssetRequestHandler with cache "admob_volley", or vo2 with
        // a CacheDirectory.
        if (do_.d.c.a(flag).booleanValue()) {
          final GmsAssetRequestHandler network = new GmsAssetRequestHandler(context);
          final File cacheDir = new File(context.getCacheDir(), "admob_volley");
          queue = new lo2(new bp2(cacheDir), network);
          queue.a();
        }
        else {
          final vo2 vo2 = new vo2();
          final Context context3 = context.getApplicationContext();
          final CacheDirectory cacheDirectory = new CacheDirectory(context3);
          queue = new lo2(new bp2(cacheDirectory), vo2);
          queue.a();
        }
        requestQueue = queue;
      }
    }
  }

  /**
   * Requires a RequestQueueHolder to have been constructed first; otherwise requestQueue is null.
   * The returned listener receives the decoded body.
   */
  public static TypedListener enqueueRequest(final int n, final String s, final HashMap headers, final byte[] body) {
    final TypedListener typedListener = new TypedListener();
    final ResponseHandler errorHandler = new ResponseHandler(s, typedListener, 0);
    final t90 debugLogger = new t90();
    final io2 request = new ByteStringRequest(n, s, typedListener, errorHandler, body, headers, debugLogger);
    if (t90.c()) {
      try {
        final Map requestHeaders = request.h();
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
      catch (final sn2 sn2) {
        DebugLog.logInfo(sn2.getMessage());
      }
    }
    requestQueue.b(request);
    return typedListener;
  }
}
