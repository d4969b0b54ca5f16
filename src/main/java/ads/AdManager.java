package ads;

import android.app.Activity;

import adload.AdLoadCallback;
import adsdk.LoadFailure;
import monetization.BillingManager;

/**
 * Preloads the interstitial that the watch face screen shows after a download and after a sync.
 */
public final class AdManager {
    public b5.a_2 interstitialAd;
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
        if (BillingManager.adsRemoved(activity)) {
            return;
        }
        b5.a_2.load(activity, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd = (b5.a_2) ad;
            }

            @Override
            public void onAdFailedToLoad(LoadFailure failure) {
                interstitialAd = null;
            }
        });
    }
}
