/*
 * Runnable whose kind selects the action and how the target is cast. Kind 0 links the device for
 * debug troubleshooting, using the shared debug linker and the fields of a DebugInfo target. Any
 * other kind runs on the main thread against an xx0 target: it detaches the held view from its
 * parent and clears the held references. A kind paired with the wrong target type fails at the
 * cast.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.xx0;

import checks.ThreadChecks;
import core.AdServices;

public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ActionRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        final DebugInfo info = (DebugInfo) target;
        final boolean wasLinked;
        final DebugLinker debugLinker = AdServices.instance.debugLinker;
        final Context context = info.context;
        final String str = info.requestId;
        final String str2 = info.linkId;
        final String landingPageUrl = info.landingPageUrl;
        // Read before linking so the landing page opens only on the change from unlinked to
        // linked, not when the device was already linked.
        wasLinked = debugLinker.isLinked();
        final boolean linked = debugLinker.link(context, str, str2);
        // The link result is written under the linker's lock so readers of isLinked see the new
        // value consistently.
        synchronized (debugLinker.lock) {
          debugLinker.linked = linked;
        }
        if (debugLinker.isLinked()) {
          // An empty or null landing page URL skips opening a page, but success is still logged
          // and shown.
          if (!wasLinked && !TextUtils.isEmpty(landingPageUrl)) {
            debugLinker.openLandingPage(context, str2, landingPageUrl, str);
          }
          DebugLog.logDebug("Device is linked for debug signals.");
          DebugLinker.showMessage(context, "The device is successfully linked for troubleshooting.", false, true);
          return;
        }
        // Reached only when the device is still unlinked after the link attempt.
        debugLinker.reportLinkFailure(context, str, str2);
        return;
      default:
        final xx0 holder = (xx0) target;
        try {
          // Views may only be removed on the main UI thread, so the thread is checked first.
          ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
          if (holder.n != null) {
            final ViewParent parent = holder.n.getParent();
            if (parent instanceof ViewGroup) {
              ((ViewGroup) parent).removeView(holder.n);
            }
          }
          final dv0 pending = holder.p;
          if (pending != null) {
            pending.b();
          }
          // The pending object is notified before the references are dropped, so it is reached
          // while still held.
          holder.p = null;
          holder.n = null;
          holder.o = null;
          holder.q = true;
        }
        catch (final RemoteException ex) {
          DebugLog.logRemoteError("#007 Could not call remote method.", ex);
        }
        break;
    }
  }
}
