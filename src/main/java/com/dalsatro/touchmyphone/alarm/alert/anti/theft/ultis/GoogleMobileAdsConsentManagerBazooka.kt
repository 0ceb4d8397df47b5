package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

import android.app.Activity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Manager class for Google Mobile Ads SDK consent flow. */
class GoogleMobileAdsConsentManagerBazooka(private val activity: Activity) {
    /**
     * Interface for a callback to be invoked when the consent flow reports an error.
     */
    fun interface OnConsentGatheringCompleteListener {
        /**
         * Called when requesting consent information or loading/showing the consent form fails.
         *
         * @param error An error object describing the issue that occurred.
         */
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Receives true when canShowAds or canShowPersonalizedAds passes after the form flow.
     */
    fun interface OnUserConsentListener {
        fun userConsentCMP(isConsent: Boolean)
    }

    // Create the ConsentInformation object associated with this activity.
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /** Checks if consent information indicates that ads can be requested. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Checks whether a privacy options entry point is required. */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Sets up consent for ads by collecting necessary consents from the user.
     *
     *
     * This function is responsible for initiating the consent gathering process, allowing users to
     * provide their consent preferences. The consent information is collected based on the provided
     * parameters.
     *
     * @param onConsentGatheringCompleteListener A callback to be executed when the consent gathering
     * fails.
     * @param onUserConsentListener A callback to be executed with whether the user consented to ads.
     */
    fun gatherConsent(
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
        onUserConsentListener: OnUserConsentListener
    ) {
        // Debug settings take effect only on a device whose hashed id matches the one listed.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
            .build()

        val params =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build()

        // The info update runs on every call, and the form is loaded and shown only when the
        // refreshed status requires it. If the request itself fails, only the error listener fires
        // and onUserConsentListener is never called. On success, exactly one of the two listeners
        // is called once.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Call the function to load and show the consent form if required
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                    if (formError != null) {
                        // On a form error the consent listener is not called, so callers must
                        // handle both callbacks to continue.
                        onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                    } else {
                        // Consent gathering is complete; report whether ads may be shown
                        if (ConsentHelper.canShowAds(activity) || ConsentHelper.canShowPersonalizedAds(
                                activity
                            )
                        ) {
                            // Reads the TCF strings in preferences. If no form was shown, these
                            // are the values saved earlier. True if either the basic or the
                            // personalized rule passes.
                            onUserConsentListener.userConsentCMP(true)
                        } else {
                            onUserConsentListener.userConsentCMP(false)
                        }
                    }
                }
            },
            { requestConsentError: FormError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(
                    requestConsentError
                )
            })
    }

    /**
     * Displays a privacy options form to the user.
     *
     *
     * This function is responsible for showing a consent form to the user, allowing them to update
     * their consent preferences. The form is displayed using the provided 'activity' and upon dismissal
     * (i.e., when the user closes the form), the 'onConsentFormDismissedListener' callback is invoked
     * to handle any necessary post-dismissal actions.
     *
     * @param activity The activity from which the consent form will be shown.
     * @param onConsentFormDismissedListener A listener to be invoked when the consent form is dismissed.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        // Uses the activity passed in here, not the one given to the constructor.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
