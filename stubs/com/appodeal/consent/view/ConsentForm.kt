// Stand-in for the Appodeal SDK's consent form, a web view not rebuilt here: it keeps what it is
// built with.
package com.appodeal.consent.view

import android.content.Context
import com.appodeal.consent.Consent

class ConsentForm(
    @JvmField val context: Context,
    @JvmField val callback: Callback,
    @JvmField val url: String,
    @JvmField val consent: Consent,
    @JvmField val customVendors: List<String>,
) {
    interface Callback
}
