// Stand-in for the ad SDK's task that runs its owner's work.
package com.google.android.gms.internal.ads;

public class sa0 implements Runnable {
    public final int kind;
    public final mb1 target;

    public sa0(int kind, mb1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        target.a();
    }
}
