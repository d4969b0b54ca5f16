// Stand-in for the ad SDK's settable future: a CompletableFuture that a(value) completes.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class ia0<T> extends CompletableFuture<T> {
    public boolean a(T value) {
        return complete(value);
    }
}
