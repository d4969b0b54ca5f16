// Stand-in for the billing library's purchase parameters: the items of one purchase.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseParams {
    public final List<Item> items;

    PurchaseParams(Builder builder) {
        this.items = new ArrayList<>(builder.items);
    }

    public static final class Builder {
        public ArrayList<Item> items = new ArrayList<>();

        public PurchaseParams build() {
            return new PurchaseParams(this);
        }
    }

    public static final class Item {
        public final Product product;
        public final String offerToken;

        public Item(Builder builder) {
            this.product = builder.product;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public Product product;
            public String offerToken;
        }
    }
}
