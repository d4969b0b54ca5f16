// Stand-in for the ad SDK's entry point: no network, no real ads; it gives the SDK's runtime the app's context and is ready at once.
package adsdk;

import android.content.Context;

import adinit.InitListener;
import core.AdServices;

public final class AdsSdk {
    private AdsSdk() {
    }

    /** Hands the application context to the runtime and reports the SDK ready straight away. */
    public static void initialize(Context context, InitListener listener) {
        AdServices.instance.runtime.context = context.getApplicationContext();
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
