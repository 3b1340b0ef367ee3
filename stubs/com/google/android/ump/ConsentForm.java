// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: the
// consent info updates at once, a form is available and, shown, is dismissed without a choice.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
