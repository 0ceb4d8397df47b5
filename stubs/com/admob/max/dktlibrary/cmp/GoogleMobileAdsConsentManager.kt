// Stand-in for the ad library's consent manager (not served by any registry): hands on to the consent SDK.
package com.admob.max.dktlibrary.cmp

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GoogleMobileAdsConsentManager(private val activity: Activity) {
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun gatherConsent(onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // With these consent stubs, both steps finish inside this call and the listener gets null.
        // The real consent SDK answers both asynchronously.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                }
            },
            { requestConsentError: FormError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            })
    }
}
