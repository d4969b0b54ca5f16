/*
 * Resets an app-open ad manager when its full-screen ad closes. Dismissal and failure-to-show get
 * the same handling: clear the stored ad, clear the showing flag, notify the listener, then call
 * loadAd on the manager with the stored activity.
 */
package asn.ark.miband5;

import android.app.Activity;
import android.util.Log;

import adsdk.AdFailure;
import adsdk.ContentCallback;

public final class AppOpenAdCallback extends ContentCallback {
   public final App.AppOpenAdManager manager;
   public final App.AdDismissedListener listener;
   public final Activity activity;

   @Override
   public void onAdDismissedFullScreenContent() {
      // The manager's fields are cleared before the listener runs, so any code the listener
      // triggers already sees no stored ad and no ad on screen.
      this.manager.interstitialAd = null;
      this.manager.isShowingAd = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      this.listener.onAdDismissed();
      this.manager.loadAd(this.activity);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdFailure adError) {
      // A show failure is treated exactly like a dismissal, so the listener's onAdDismissed runs
      // in both cases.
      this.manager.interstitialAd = null;
      this.manager.isShowingAd = false;
      Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
      this.listener.onAdDismissed();
      this.manager.loadAd(this.activity);
   }

   @Override
   public void onAdShowedFullScreenContent() {
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
   }

   public AppOpenAdCallback(Activity activity, App.AppOpenAdManager manager, App.AdDismissedListener listener) {
      this.manager = manager;
      this.listener = listener;
      this.activity = activity;
   }
}
