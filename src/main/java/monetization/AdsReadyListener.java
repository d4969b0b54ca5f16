/*
 * Logs a debug line once the ad SDK reports it has initialized.
 */
package monetization;

import android.util.Log;

import adinit.InitListener;

public final class AdsReadyListener implements InitListener {
    @Override
    public void onInitialized() {
        Log.d("ads", "ad SDK ready");
    }
}
