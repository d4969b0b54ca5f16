/*
 * Ties ad blocking to the stored remove-ads flag that BillingManager reads.
 */
package monetization;

import android.content.Context;

/**
 * Ads are blocked once the remove-ads purchase is recorded.
 */
public final class AdBlockChecker {
    public static boolean isBlocked(Context context) {
        return BillingManager.adsRemoved(context);
    }
}
