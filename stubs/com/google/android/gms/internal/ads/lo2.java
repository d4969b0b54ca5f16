// Stand-in for the ad SDK's request queue: Volley's RequestQueue.
package com.google.android.gms.internal.ads;

import com.android.volley.RequestQueue;

public class lo2 extends RequestQueue {
    public lo2(bp2 cache, vo2 network) {
        super(cache, network);
    }

    public void a() {
        start();
    }

    public io2<?> b(io2<?> request) {
        add(request);
        return request;
    }
}
