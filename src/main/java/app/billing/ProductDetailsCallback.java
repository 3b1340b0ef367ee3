package app.billing;

import java.util.List;

/**
 * The product details of the subscriptions: the main one goes to the premium offer's buy button,
 * the alternative one, when offered, to its second button.
 */
public final class ProductDetailsCallback {
    public final ProductQueryHandler handler;
    public final String mainSku;
    public final boolean hasAlternate;
    public final String alternateSku;

    public ProductDetailsCallback(ProductQueryHandler handler, String mainSku, boolean hasAlternate, String alternateSku) {
        this.handler = handler;
        this.mainSku = mainSku;
        this.hasAlternate = hasAlternate;
        this.alternateSku = alternateSku;
    }

    public void onProductDetails(List<ProductInfo> products) {
        for (ProductInfo product : products) {
            if (product.owner.equals(mainSku)) handler.activity.consentHelper = product;
            else if (hasAlternate && product.owner.equals(alternateSku)) handler.activity.splashHelper = product;
        }
    }
}
