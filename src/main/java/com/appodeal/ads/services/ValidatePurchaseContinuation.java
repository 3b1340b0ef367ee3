/*
 * Saved state for a suspended validatePurchase call on ServicesSolutionImpl. It keeps the
 * purchase, the callback, the step label and the value it was resumed with. On resumption it calls
 * back into validatePurchase on its owner.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.appodeal.ads.services.ServicesSolutionImpl",
        f = "ServicesSolutionImpl.kt",
        l = {47},
        m = "validatePurchase")
public final class ValidatePurchaseContinuation extends ContinuationImpl {
    // Kept across the suspension because the resuming call passes null for the purchase and
    // callback arguments.
    public InAppPurchase purchase;
    public InAppPurchaseValidateCallback callback;
    // The object whose validatePurchase is re-entered when this continuation resumes.
    public final ServicesSolutionImpl owner;
    // Records which step of validatePurchase to continue from.
    public int label;
    public Object result;

    public ValidatePurchaseContinuation(ServicesSolutionImpl servicesSolutionImpl,
            Continuation<? super ValidatePurchaseContinuation> continuation) {
        super((Continuation) continuation);
        owner = servicesSolutionImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        result = value;
        // sign bit marks the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        // Passes nulls and this object, so the saved fields and result are what the re-entered
        // call has to work from.
        return owner.validatePurchase(null, null, null, this);
    }
}
