// Stand-in for the Appodeal SDK's loaded consent info: the consent and whether to show the form.
package com.appodeal.ads.regulator.data

import com.appodeal.consent.Consent

class ConsentInfo(val consent: Consent, val shouldShow: Boolean)
