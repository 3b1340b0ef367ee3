// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public class zzz {
    /** The first item, or the fallback for an empty list. */
    public static Object zza(List items, Object fallback) {
        return items.isEmpty() ? fallback : items.get(0);
    }
}
