/*
 * Shows the product-unavailable message as a long toast over the primary screen; Toast needs a
 * looper thread, so run it on the main thread.
 */
package monetization;

import android.widget.Toast;

import asn.ark.miband5.PrimaryScreen;
import asn.ark.miband5.R;

public final class ProductUnavailableNotice implements Runnable {
    public final PrimaryScreen screen;

    public ProductUnavailableNotice(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Toast.makeText(screen, R.string.product_unavailable, Toast.LENGTH_LONG).show();
    }
}
