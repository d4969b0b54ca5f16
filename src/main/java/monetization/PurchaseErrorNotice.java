/*
 * Shows the purchase-error message as a long toast over the primary screen; run it on the main
 * thread, as Toast needs a looper.
 */
package monetization;

import android.widget.Toast;

import asn.ark.miband5.PrimaryScreen;
import asn.ark.miband5.R;

public final class PurchaseErrorNotice implements Runnable {
    public final PrimaryScreen screen;

    public PurchaseErrorNotice(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Toast.makeText(screen, R.string.purchase_error, Toast.LENGTH_LONG).show();
    }
}
