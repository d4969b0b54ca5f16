// Stand-in for the ad SDK's load callback: no network, no real ads.
package adload;

import adsdk.LoadFailure;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure failure) {
    }
}
