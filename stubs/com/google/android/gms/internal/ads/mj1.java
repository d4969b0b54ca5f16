// Stand-in for the ad SDK's ad manager: the current ad v and the listener registry s.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class mj1 {
    public kk0 v;
    public final Listeners s = new Listeners();

    public static class Listeners {
        public final List<lk0> listeners = new CopyOnWriteArrayList<>();

        public void d(lk0 listener) {
            listeners.add(listener);
        }
    }
}
