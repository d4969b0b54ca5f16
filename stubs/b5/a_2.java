// Stand-in for the ad SDK's interstitial ad: a blank ad, d(Activity) shows it (shown, then dismissed).
package b5;

import android.app.Activity;
import android.content.Context;

import adload.AdLoadCallback;
import adload.LoadedAd;

public class a_2 extends LoadedAd {
    /** Delivers a blank interstitial through onAdLoaded, posted on the main looper. */
    public static void load(Context context, AdLoadCallback callback) {
        deliver(new a_2(), callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
