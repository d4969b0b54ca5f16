/*
 * Waits out the remaining splash time and then leaves the splash screen, showing an ad first when
 * one applies. The timer ticks every second, but only onFinish acts. Each path ends in
 * openPrimaryScreen with the watch-face rows given at construction.
 */
package asn.ark.miband5;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.List;

import ads.AdGate;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreen splashScreen;
    public final List watchFaceRows;

    public SplashCountDownTimer(SplashScreen splashScreen, long j, List list) {
        super(j, 1000L);
        this.splashScreen = splashScreen;
        this.watchFaceRows = list;
    }

    @Override
    public final void onFinish() {
        SplashScreen splashScreen = this.splashScreen;
        Application application = splashScreen.getApplication();
        Log.d(splashScreen.logTag, "showAdAndMoveToNextActivity: called");
        // Without the App application there is no ad to show, so the primary screen opens at once.
        if (!(application instanceof App)) {
            SplashScreen.openPrimaryScreen(splashScreen, this.watchFaceRows);
            return;
        }
        // When AdGate says to skip, the ad is bypassed and the primary screen opens directly.
        if (AdGate.shouldSkipAd(splashScreen)) {
            SplashScreen.openPrimaryScreen(splashScreen, this.watchFaceRows);
            Log.d(splashScreen.logTag, "showAdAndMoveToNextActivity: called2");
            return;
        }
        ((App) application).showAdIfAvailable(splashScreen, new App.AdDismissedListener() {
            @Override
            public final void onAdDismissed() {
                Log.d(SplashCountDownTimer.this.splashScreen.logTag, "showAdAndMoveToNextActivity: called3");
                SplashScreen.openPrimaryScreen(SplashCountDownTimer.this.splashScreen, SplashCountDownTimer.this.watchFaceRows);
            }
        });
    }

    @Override
    public final void onTick(long j) {
    }
}
