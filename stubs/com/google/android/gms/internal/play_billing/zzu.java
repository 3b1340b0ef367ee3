// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

/** Immutable lists. */
public class zzu {
    public static collections.FixedList zzk(Collection items) {
        return collections.FixedLists.copyOf(items);
    }

    public static collections.FixedList zzl() {
        return collections.FixedLists.copyOf(java.util.Collections.emptyList());
    }
}
