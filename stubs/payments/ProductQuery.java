// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

import java.util.List;

public class ProductQuery {
    public final List products;

    public ProductQuery(Builder builder) {
        this.products = builder.products;
    }

    public static class Builder {
        public List products;
    }

    public static class Item {
        public String id;
        public String type;

        public static class Builder {
            public String id;
            public String type;

            public Item build() {
                Item item = new Item();
                item.id = id;
                item.type = type;
                return item;
            }
        }
    }
}
