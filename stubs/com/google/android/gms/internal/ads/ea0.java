// Stand-in for the ad SDK's executor: runs work, and a(...) also hands back its future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface ea0 extends Executor {
    default hy1<?> a(Runnable task) {
        final hy1<Void> future = new hy1<>(task, null);
        execute(future);
        return future;
    }
}
