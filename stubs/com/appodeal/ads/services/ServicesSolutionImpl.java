// Stand-in for the Appodeal SDK's services solution. No analytics or purchase-validation service is
// bundled here: events and purchases go nowhere, validation does nothing and there are no purchases.
package com.appodeal.ads.services;

import com.appodeal.ads.PurchaseValidationHandler;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ServicesSolutionImpl implements ServicesSolution, ServicesSolution.ListTransformer {
    @Override
    public Object trackEvent(String name, Map<String, ? extends Object> params, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object reportPurchase(String purchaseName, String currency, String paymentType, double amount, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object validatePurchase(InAppPurchase purchase, InAppPurchaseValidateCallback callback, PurchaseValidationHandler handler, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public ArrayList getPurchases() {
        return new ArrayList();
    }

    @Override
    public Unit transform(List list) {
        return Unit.INSTANCE;
    }
}
