// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Billing logging and bundle helpers. */
public class zzb {
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The extra parameters of a buy intent request. */
    public static Bundle zzf(app.billing.PurchaseParams params, boolean pendingPurchases, boolean priceChange, boolean vr, boolean subscriptionUpdate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("enablePendingPurchases", pendingPurchases);
        return bundle;
    }

    /** The response code of a store answer; 6 (error) when it has none. */
    public static int zzb(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message of a store answer. */
    public static String zzk(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
