// Stand-in for the billing library's client: no store; it knows no product unless a test
// registers one, and it never grants a purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final List<Product> inAppProducts = new ArrayList<>();
    private static final List<Product> subscriptions = new ArrayList<>();

    public interface Listener {
        void onProductsReady(List<Product> inAppProducts, List<Product> subscriptions);

        void onPurchaseResult(String productId, boolean granted);
    }

    public final Context context;
    public final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Only a test's own call uses this: the app never registers a product. */
    public static synchronized void registerProduct(Product product, boolean subscription) {
        (subscription ? subscriptions : inAppProducts).add(product);
    }

    /** Reports the registered products (none unless a test registered some) on the main looper. */
    public void connect() {
        List<Product> inApp;
        List<Product> subs;
        synchronized (BillingClient.class) {
            inApp = new ArrayList<>(inAppProducts);
            subs = new ArrayList<>(subscriptions);
        }
        handler.post(() -> listener.onProductsReady(inApp, subs));
    }

    /** There is no store to pay: the purchase is reported as not granted. */
    public void launchPurchase(Activity activity, PurchaseParams params) {
        String productId = params.items.isEmpty() ? null : params.items.get(0).product.productId;
        handler.post(() -> listener.onPurchaseResult(productId, false));
    }
}
