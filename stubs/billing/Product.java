// Stand-in for the billing library's product details: plain data, filled only by a test.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class Product {
    public String productId;
    public List<SubscriptionOffer> subscriptionOffers = new ArrayList<>();
    /** Null for a product without a one-time offer. */
    public OneTimeOffer oneTime;

    public OneTimeOffer oneTimeOffer() {
        return oneTime;
    }

    public static final class SubscriptionOffer {
        public Pricing pricing;
        public String offerToken;
    }

    public static final class Pricing {
        public List<PricePhase> phases = new ArrayList<>();
    }

    public static final class PricePhase {
        public String price;
    }

    public static final class OneTimeOffer {
        public String offerToken;
    }
}
