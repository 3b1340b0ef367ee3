// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package payments;

import java.util.ArrayList;

public class ProductDetailsTimeoutTask implements Runnable {
    private final app.billing.ProductDetailsCallback callback;

    public ProductDetailsTimeoutTask(app.billing.ProductDetailsCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onProductDetails(new ArrayList<>());
    }
}
