// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Asks the store for the details of the queried products. */
public class ProductDetailsQueryTask implements Callable<Object> {
    private final PaymentsClient client;
    private final ProductQuery query;
    private final app.billing.ProductDetailsCallback callback;

    public ProductDetailsQueryTask(PaymentsClient client, ProductQuery query, app.billing.ProductDetailsCallback callback) {
        this.client = client;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public Object call() {
        List<app.billing.ProductInfo> found = new ArrayList<>();
        for (Object item : query.products) {
            for (app.billing.ProductInfo product : PaymentsClient.storeProducts) {
                ProductQuery.Item wanted = (ProductQuery.Item) item;
                if (product.owner.equals(wanted.id) && product.productType.equals(wanted.type)) found.add(product);
            }
        }
        client.getCallbackHandler().post(() -> callback.onProductDetails(found));
        return null;
    }
}
