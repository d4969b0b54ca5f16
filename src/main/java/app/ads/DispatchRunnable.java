/*
 * Runnable whose kind selects the action and the target's type. Kind 0 shows the debug dialog for
 * a DebugInfo. Kind 3 hands a new sa0 task for the mb1 target to its executor d. Kind 2 does only
 * a getClass call on its target. Any other kind force-releases a TimedWakeLock that is still held
 * when its timeout fires.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.mb1;
import com.google.android.gms.internal.ads.sa0;
import com.google.android.gms.internal.ads.tz0;

import power.TimedWakeLock;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        final DebugInfo info = (DebugInfo) this.target;
        info.showDebugDialog(info.context);
        break;
      }
      case 2: {
        ((tz0)this.target).getClass();
        break;
      }
      case 3: {
        final mb1 mb = (mb1) target;
        final sa0 task = new sa0(1, mb);
        mb.d.execute(task);
        break;
      }
      default: {
        final TimedWakeLock wl = ((TimedWakeLock)target);
        synchronized (wl.lock) {
          // Checked under the wake lock's monitor, so a release elsewhere cannot interleave with
          // the timeout handling.
          if (wl.isHeld()) {
            Log.e("WakeLock", wl.name + " ** IS FORCE-RELEASED ON TIMEOUT **");
            wl.release();
            // If one release leaves the lock held, the count is forced to 1 and releaseHeld is
            // called as a final release.
            if (wl.isHeld()) {
              wl.count = 1;
              wl.releaseHeld();
            }
            break;
          }
          break;
        }
      }
    }
  }
}
