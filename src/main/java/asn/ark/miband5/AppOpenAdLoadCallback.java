/*
 * Writes the result of an app-open ad load back into the shared manager. A success stores the ad,
 * ends the loading state and stamps the load time; a failure ends the loading state and leaves no
 * ad.
 */
package asn.ark.miband5;

import android.util.Log;

import java.util.Date;

import adload.AdLoadCallback;
import adload.LoadedAd;
import adsdk.LoadFailure;

public final class AppOpenAdLoadCallback extends AdLoadCallback {
   public final App.AppOpenAdManager manager;

   @Override
   public void onAdLoaded(Object loaded) {
      // The loaded object is cast to LoadedAd; any other type throws ClassCastException before the
      // manager is touched.
      LoadedAd ad = (LoadedAd) loaded;
      Log.d("MyApplication", "Ad was loaded.");
      this.manager.interstitialAd = ad;
      this.manager.isLoadingInterstitial = false;
      // Load time is stored as epoch milliseconds.
      this.manager.interstitialLoadTime = (new Date()).getTime();
      Log.d("AppOpenAdManager", "onInterstitialAdLoaded.");
   }

   @Override
   public void onAdFailedToLoad(LoadFailure loadAdError) {
      Log.d("MyApplication", loadAdError.toString());
      this.manager.isLoadingInterstitial = false;
      this.manager.interstitialAd = null;
   }

   public AppOpenAdLoadCallback(App.AppOpenAdManager manager) {
      this.manager = manager;
   }
}
