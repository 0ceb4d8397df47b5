// Stand-in for the consent SDK (not served by any registry): request parameters, unused as consent is never required.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAgeOfConsent: Boolean) = this
        fun setConsentDebugSettings(debugSettings: ConsentDebugSettings) = this
        fun build() = ConsentRequestParameters()
    }
}
