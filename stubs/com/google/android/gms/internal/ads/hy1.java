// Stand-in for the ad SDK's listenable future: a FutureTask.
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public class hy1<V> extends FutureTask<V> {
    public hy1(Runnable task, V result) {
        super(task, result);
    }
}
