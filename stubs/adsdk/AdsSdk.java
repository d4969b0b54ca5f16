// Stand-in for the ad SDK's entry point: no network, no real ads; it is ready at once.
package adsdk;

import android.content.Context;

import adinit.InitListener;

public final class AdsSdk {
    private AdsSdk() {
    }

    /** Reports the SDK ready straight away. */
    public static void initialize(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
