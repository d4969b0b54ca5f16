// Stand-in for the ad SDK's app-open ad: a blank ad whose show reports shown, then dismissed.
package adload;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.ContentCallback;

public class LoadedAd {
    public ContentCallback contentCallback;

    /** Delivers a blank ad through onAdLoaded, posted on the main looper. */
    public static void load(Context context, AdLoadCallback callback) {
        deliver(new LoadedAd(), callback);
    }

    protected static void deliver(LoadedAd ad, AdLoadCallback callback) {
        // Never reaches onAdFailedToLoad, which a real ad load can report; the context is ignored.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    /** Nothing is drawn: reports shown, then dismissed, posted on the main looper. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ContentCallback callback = contentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
