/*
 * Declares the service operations for tracking events, reporting purchases, validating in-app
 * purchases and listing purchases. The suspending methods take a Continuation as their last
 * argument and return a nullable Object, following the Kotlin coroutine calling convention.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.PurchaseValidationHandler;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServicesSolution {
    @Nullable
    Object trackEvent(@NotNull String name, @Nullable Map<String, ? extends Object> params, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object reportPurchase(@Nullable String purchaseName, @NotNull String currency, @Nullable String paymentType, double amount, @NotNull Continuation<? super Unit> continuation);

    /**
     * Callback shape that receives a raw List to act on and returns a nullable Unit.
     */
    interface ListTransformer {
        @Nullable
        Unit transform(@NotNull List list);
    }

    /**
     * The callback is optional, but the handler must be supplied.
     */
    @Nullable
    Object validatePurchase(@NotNull InAppPurchase purchase,
                            @Nullable InAppPurchaseValidateCallback callback,
                            @NotNull PurchaseValidationHandler handler,
                            @NotNull Continuation continuation);

    /**
     * Returns a non-null raw ArrayList, so callers must cast its elements.
     */
    @NotNull
    ArrayList getPurchases();
}
