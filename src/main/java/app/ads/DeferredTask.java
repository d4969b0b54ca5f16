/*
 * Base for work defined in execute; each instance wraps itself in a ReportRunnable that asFuture
 * passes to fa0.a.a.
 */
package app.ads;

import com.google.android.gms.internal.ads.fa0;
import com.google.android.gms.internal.ads.hy1;

public abstract class DeferredTask {
    public final ReportRunnable holder;

    public DeferredTask() {
        holder = new ReportRunnable(0, this);
    }

    public abstract void execute();

    public hy1<?> asFuture() {
        return fa0.a.a(holder);
    }
}
