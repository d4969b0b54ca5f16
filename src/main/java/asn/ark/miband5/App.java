/*
 * Application entry point. On start it initialises Parse from string resources, sets the files
 * base URL, bumps a launch counter and begins loading the app-open ad, which activities later
 * request through showAdIfAvailable.
 */
package asn.ark.miband5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.parse.Parse;

import adload.LoadedAd;
import config.AppUrls;

/**
 * The application: connects Parse to the server named in res/values/settings.xml, counts the app's
 * starts for the review prompt and owns the app-open ad.
 */
public class App extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any ParseQuery can be made; all three values come from string resources.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
        // Set here, before any activity opens, because the screens build their file URLs from it.
        AppUrls.baseUrl = getString(R.string.files_base_url);
        SharedPreferences times = getSharedPreferences("times", MODE_PRIVATE);
        // Counts process starts: a stored 4 becomes 5, and a missing value starts from 0, so the
        // first launch stores 1.
        times.edit().putInt("noOfTimes", times.getInt("noOfTimes", 0) + 1).apply();
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd(this);
    }

    public void showAdIfAvailable(Activity activity, AdDismissedListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    public interface AdDismissedListener {
        void onAdDismissed();
    }

    /**
     * Loads the app-open ad ahead of time and shows it once.
     */
    public static final class AppOpenAdManager {
        public LoadedAd interstitialAd;
        public boolean isLoadingInterstitial;
        public boolean isShowingAd;
        public long interstitialLoadTime;

        public void loadAd(Context context) {
            // Skips when a load is in progress or an ad is already held, so repeated calls start
            // at most one load.
            if (isLoadingInterstitial || interstitialAd != null) {
                return;
            }
            isLoadingInterstitial = true;
            LoadedAd.load(context, new AppOpenAdLoadCallback(this));
        }

        /** Without a loaded ad the listener is told at once, and the next ad is requested. */
        public void showAdIfAvailable(Activity activity, AdDismissedListener listener) {
            // While an ad is on screen, a second call returns without telling its listener.
            if (isShowingAd) {
                return;
            }
            if (interstitialAd == null) {
                listener.onAdDismissed();
                // Here the activity serves as the load's context.
                loadAd(activity);
                return;
            }
            // The callback is attached before show so that dismissal reaches this listener.
            interstitialAd.contentCallback = new AppOpenAdCallback(activity, this, listener);
            isShowingAd = true;
            interstitialAd.show(activity);
        }
    }
}
