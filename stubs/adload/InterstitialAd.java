// Stand-in for the ad SDK's interstitial ad: a blank ad whose show reports shown, then dismissed.
package adload;

import android.content.Context;

public class InterstitialAd extends LoadedAd {
    /** Delivers a blank interstitial through onAdLoaded, posted on the main looper. */
    public static void load(Context context, AdLoadCallback callback) {
        deliver(new InterstitialAd(), callback);
    }
}
