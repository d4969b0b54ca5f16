/*
 * Stores the link taken from info and sets DebugLinker's linked flag to whether storing worked. It
 * then queues a TroubleshootRunnable, which reads that flag.
 */
package app.ads;

import com.google.android.gms.internal.ads.ea0;

import core.AdServices;

/**
 * "Open Troubleshooting Page" while the link state is not current: links the device again, then
 * hands the page to the executor.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final DebugInfo info;
    public final ea0 executor;

    public RetryRunnable(int kind, DebugInfo info, ea0 executor) {
        this.kind = kind;
        this.info = info;
        this.executor = executor;
    }

    @Override
    public void run() {
        final DebugLinker linker = AdServices.instance.debugLinker;
        final boolean linked = linker.link(info.context, info.requestId, info.linkId);
        synchronized (linker.lock) {
            // Set under the lock to match isLinked. A failed store leaves the device marked not
            // linked, so the queued runnable reports a link failure.
            linker.linked = linked;
        }
        executor.execute(new TroubleshootRunnable(kind, info));
    }
}
