/*
 * Message handler that adds error reporting around the base dispatch. A Throwable from a(...) is
 * reported to the crash reporter when a context exists and the flag is on, then rethrown. An
 * Exception from handleMessage is reported to the runtime and swallowed, so the handler keeps
 * running.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.ks1;
import com.google.android.gms.internal.ads.pt;

import core.AdServices;
import crash.CrashReporter;

public final class AdHandler extends ks1 {
  public AdHandler(final Looper looper) {
    super(looper);
  }

  @Override public final void a(final Message message) {
      try {
          super.a(message);
      }
      catch (final Throwable t) {
          // No crash report is made while the runtime has no context.
          final Context context = AdServices.instance.runtime.context;
          if (context != null) {
              boolean enabled;
              try {
                  // If the flag cannot be read and throws IllegalStateException, reporting is
                  // treated as off.
                  enabled = pt.b.d();
              }
              catch (final IllegalStateException ex) {
                  enabled = false;
              }
              // The crash is only reported while the flag is on
              if (enabled) {
                  CrashReporter.report(context, t);
              }
          }
          // Rethrown after any report so the failure still reaches the caller.
          throw t;
      }
  }

  @Override
  public final void handleMessage(final Message message) {
    try {
      super.handleMessage(message);
      return;
    }
    catch (final Exception ex) {
      // The exception is not rethrown, so one bad message does not stop later ones.
      AdServices.instance.runtime.reportException("AdMobHandler.handleMessage", ex);
      return;

    }
  }
}
