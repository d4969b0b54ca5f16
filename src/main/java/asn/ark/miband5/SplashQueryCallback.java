package asn.ark.miband5;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import config.AppUrls;

/**
 * Takes the Parse result, stores the Linkband5 link, then starts the splash countdown.
 */
public final class SplashQueryCallback implements FindCallback<ParseObject> {
    public final SplashScreenListener owner;
    public final List watchFaceRows;

    public SplashQueryCallback(SplashScreenListener splashScreenListener, List list) {
        this.owner = splashScreenListener;
        this.watchFaceRows = list;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException parseException) {
        // Only the first object is read. On error, an empty result or a missing field,
        // AppUrls.linkBand5 keeps its old value, and the countdown still starts.
        if (parseException == null && !list.isEmpty() && list.get(0).getString("Linkband5") != null) {
            AppUrls.linkBand5 = list.get(0).getString("Linkband5");
        }
        // The splash stays for what is left of five seconds, but at least one second
        long seconds = this.owner.splashScreen.countdownSeconds;
        // countdownSeconds is what is left: with 2 left the wait is 2 s; with none left it is 1 s.
        if (seconds <= 0) {
            seconds = 1;
        }
        new SplashCountDownTimer(this.owner.splashScreen, seconds * 1000, this.watchFaceRows).start();
    }
}
