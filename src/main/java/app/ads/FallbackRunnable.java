/*
 * Refreshes DebugLinker's linked flag from storage on the current thread, then queues a
 * LinkRunnable on the executor so that its report reads the fresh value.
 */
package app.ads;

import com.google.android.gms.internal.ads.ea0;

import core.AdServices;

/**
 * "Check Link" while the link state is not current: reads it back from storage, then hands the
 * check to the executor.
 */
public final class FallbackRunnable implements Runnable {
    public final DebugInfo info;
    public final ea0 executor;

    public FallbackRunnable(DebugInfo info, ea0 executor) {
        this.info = info;
        this.executor = executor;
    }

    @Override
    public void run() {
        AdServices.instance.debugLinker.refresh(info.context);
        executor.execute(new LinkRunnable(0, info));
    }
}
