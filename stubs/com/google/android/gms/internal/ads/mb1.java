// Stand-in for an ad SDK owner whose work a() runs on its executor d.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class mb1 {
    public final Executor d;

    public mb1(Executor d) {
        this.d = d;
    }

    public abstract void a();
}
