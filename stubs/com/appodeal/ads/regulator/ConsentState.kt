// Stand-ins for the Appodeal SDK's consent regulator states and actions, and the consent info a
// request loads.
package com.appodeal.ads.regulator

import com.appodeal.consent.Consent

sealed class ConsentState {
    object Loading : ConsentState()

    sealed class Finished : ConsentState() {
        class Success(val consent: Consent) : Finished()
        object Failure : Finished()
    }
}

sealed class ConsentAction {
    class Request(val appKey: String, val consent: Consent?, val status: Consent.Status?, val zone: Consent.Zone?) :
        ConsentAction()
}
