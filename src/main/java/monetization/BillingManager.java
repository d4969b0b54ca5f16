/*
 * Constructing it connects a billing client right away; the client later calls back with products,
 * indexed by id, and with purchase results. A granted remove-ads purchase is stored as true in the
 * private purchases preferences, and adsRemoved reads that value, so ad checks work across
 * launches without the client.
 */
package monetization;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import billing.BillingClient;
import billing.Product;

/**
 * Connects to the billing service, keeps the remove-ads product it offers and records the purchase
 * once the service grants it.
 */
public final class BillingManager implements BillingClient.Listener {
    /**
     * Used both as the store product id and as the preference key for the purchase.
     */
    public static final String REMOVE_ADS = "asn.ark.removeads";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, Product> products = new HashMap<>();
    public final Map<String, Product> subscriptionProducts = new HashMap<>();
    public final Context context;
    public final BillingClient client;

    public BillingManager(Activity activity) {
        // The application context, so the manager does not keep the activity alive.
        context = activity.getApplicationContext();
        client = new BillingClient(context, this);
        client.connect();
    }

    @Override
    public void onProductsReady(List<Product> inAppProducts, List<Product> subscriptions) {
        for (Product product : inAppProducts) {
            products.put(product.productId, product);
        }
        // Subscriptions land in both maps; an id in both lists ends with the subscription entry,
        // and this method only adds or replaces entries.
        for (Product product : subscriptions) {
            products.put(product.productId, product);
            subscriptionProducts.put(product.productId, product);
        }
    }

    @Override
    public void onPurchaseResult(String productId, boolean granted) {
        if (granted && REMOVE_ADS.equals(productId)) {
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // adsRemoved sees true immediately.
            purchases(context).edit().putBoolean(REMOVE_ADS, true).apply();
        }
    }

    /** The offer token of a subscription's first offer. */
    public static String offerTokenFor(Product product) {
        return product.subscriptionOffers.get(0).offerToken;
    }

    /** Whether the remove-ads purchase has been recorded. */
    public static boolean adsRemoved(Context context) {
        return purchases(context).getBoolean(REMOVE_ADS, false);
    }

    private static SharedPreferences purchases(Context context) {
        return context.getSharedPreferences("purchases", 0);
    }
}
