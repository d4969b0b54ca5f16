/*
 * Starts loading an interstitial as soon as it is constructed, unless ads were removed. The loaded
 * ad is kept in interstitialAd, where callers pick it up later to show it.
 */
package ads;

import android.app.Activity;

import adload.AdLoadCallback;
import adload.InterstitialAd;
import adsdk.LoadFailure;
import monetization.BillingManager;

/**
 * Preloads the interstitial that the watch face screen shows after a download and after a sync.
 */
public final class AdManager {
    /**
     * Null until a load succeeds and reset to null on failure, so callers must check it before
     * showing.
     */
    public InterstitialAd interstitialAd;
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
        if (BillingManager.adsRemoved(activity)) {
            return;
        }
        InterstitialAd.load(activity, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd = (InterstitialAd) ad;
            }

            @Override
            public void onAdFailedToLoad(LoadFailure failure) {
                interstitialAd = null;
            }
        });
    }
}
