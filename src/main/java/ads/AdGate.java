/*
 * Answers the splash screen's skip question by delegating entirely to the remove-ads state that
 * BillingManager reports.
 */
package ads;

import android.app.Activity;

import monetization.BillingManager;

/**
 * Decides whether the splash skips its ad: only a recorded remove-ads purchase does.
 */
public final class AdGate {
    public static boolean shouldSkipAd(Activity activity) {
        return BillingManager.adsRemoved(activity);
    }
}
