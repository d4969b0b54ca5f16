// Stand-in for the ad SDK's executors: a is a background pool, e the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public class fa0 {
    public static ea0 a = Executors.newCachedThreadPool()::execute;
    public static ea0 e = new Handler(Looper.getMainLooper())::post;
}
