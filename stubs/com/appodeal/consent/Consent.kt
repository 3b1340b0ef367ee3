// Stand-ins for the public consent API of the Appodeal SDK: the user's consent, the consent manager
// that asks Appodeal's consent server for it, and its listener and errors. The server is not
// rebuilt: the manager answers with the consent it is given, or one of the given status and zone,
// and asks for the form while the status is unknown.
package com.appodeal.consent

import android.content.Context

class Consent @JvmOverloads constructor(val status: Status = Status.UNKNOWN, val zone: Zone = Zone.UNKNOWN) {
    enum class Status { UNKNOWN, PERSONALIZED, NON_PERSONALIZED }

    enum class Zone { UNKNOWN, GDPR, CCPA, NONE }
}

abstract class ConsentInfoUpdateListener {
    abstract fun onConsentInfoUpdated(consent: Consent)

    abstract fun onFailedToUpdateConsentInfo(error: ConsentManagerError)
}

sealed class ConsentManagerError(message: String) : Exception(message) {
    class ShowingError(message: String) : ConsentManagerError(message)
}

object ConsentManager {
    private var consent = Consent()

    val shouldShow: Boolean
        get() = consent.status == Consent.Status.UNKNOWN

    @JvmStatic
    fun getConsent(): Consent = consent

    @JvmStatic
    fun getCustomVendors(): List<String> = emptyList()

    fun requestConsentInfoUpdate(
        context: Context,
        appKey: String,
        listener: ConsentInfoUpdateListener,
        consent: Consent?,
        status: Consent.Status?,
        zone: Consent.Zone?,
    ) {
        this.consent = consent ?: Consent(status ?: Consent.Status.UNKNOWN, zone ?: Consent.Zone.UNKNOWN)
        listener.onConsentInfoUpdated(this.consent)
    }
}
