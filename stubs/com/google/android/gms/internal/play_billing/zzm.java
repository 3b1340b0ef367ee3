// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.google.android.gms.internal.play_billing;

public class zzm {
    /** Throws with the message when the value is null. */
    public static void zzc(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
