/*
 * Decides whether ads, and separately personalized ads, may be shown for vendor ID 755, using the
 * IAB TCF strings stored in the default SharedPreferences. Both public checks read four bit
 * strings and look up the vendor's consent and legitimate-interest bits. They then require consent
 * for a fixed set of purposes, and consent or legitimate interest for another set. The private
 * helpers treat each string as 1-based positions, where '1' means granted. Missing keys become
 * empty strings, so with no stored data every check returns false.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

import android.content.Context
import android.preference.PreferenceManager

object ConsentHelper {
    var googleMobileAdsConsentManager: GoogleMobileAdsConsentManagerBazooka? = null

    fun canShowAds(context: Context): Boolean {
        val PREFS_PURPOSE_CONSENT = "IABTCF_PurposeConsents"
        val PREFS_VENDOR_CONSENT = "IABTCF_VendorConsents"
        val PREFS_VENDOR_LEGITIMATE_INTEREST = "IABTCF_VendorLegitimateInterests"
        val PREFS_PURPOSE_LEGITIMATE_INTEREST = "IABTCF_PurposeLegitimateInterests"

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // A missing key reads as an empty string, and the elvis guards the nullable getString, so
        // the helpers always receive a String.
        val purposeConsent = prefs.getString(PREFS_PURPOSE_CONSENT, "") ?: ""
        val vendorConsent = prefs.getString(PREFS_VENDOR_CONSENT, "") ?: ""
        val vendorLI = prefs.getString(PREFS_VENDOR_LEGITIMATE_INTEREST, "") ?: ""
        val purposeLI = prefs.getString(PREFS_PURPOSE_LEGITIMATE_INTEREST, "") ?: ""

        // As a 1-based position, this makes hasAttribute read character index 754 of each vendor
        // string.
        val myVendorId = 755

        // Kiểm tra "vendor consent" hoặc "vendor legitimate interest"
        val hasVendorConsent = hasAttribute(vendorConsent, index = myVendorId)
        val hasVendorLI = hasAttribute(vendorLI, index = myVendorId)

        // Kiểm tra "purpose consent" hoặc "legitimate interest" với tất cả các purpose
        val hasConsentOrLegitimateInterestForPurposes =
            hasConsentFor(listOf(1), purposeConsent, hasVendorConsent) &&
                    hasConsentOrLegitimateInterestFor(
                        listOf(2, 7, 9, 10),
                        purposeConsent,
                        purposeLI,
                        hasVendorConsent,
                        hasVendorLI
                    )

        // True only if two things hold. Purpose 1 has consent and the vendor consent bit is set.
        // Each of purposes 2, 7, 9 and 10 has consent or legitimate interest, paired with the
        // matching vendor bit.
        return hasConsentOrLegitimateInterestForPurposes
    }

    /**
     * Same as canShowAds, except purposes 3 and 4 also need explicit consent. So this can only be
     * true when canShowAds is also true.
     */
    fun canShowPersonalizedAds(context: Context): Boolean {
        val PREFS_PURPOSE_CONSENT = "IABTCF_PurposeConsents"
        val PREFS_VENDOR_CONSENT = "IABTCF_VendorConsents"
        val PREFS_VENDOR_LEGITIMATE_INTEREST = "IABTCF_VendorLegitimateInterests"
        val PREFS_PURPOSE_LEGITIMATE_INTEREST = "IABTCF_PurposeLegitimateInterests"

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val purposeConsent = prefs.getString(PREFS_PURPOSE_CONSENT, "") ?: ""
        val vendorConsent = prefs.getString(PREFS_VENDOR_CONSENT, "") ?: ""
        val vendorLI = prefs.getString(PREFS_VENDOR_LEGITIMATE_INTEREST, "") ?: ""
        val purposeLI = prefs.getString(PREFS_PURPOSE_LEGITIMATE_INTEREST, "") ?: ""

        val myVendorId = 755

        // Kiểm tra "vendor consent" hoặc "vendor legitimate interest"
        val hasVendorConsent = hasAttribute(vendorConsent, index = myVendorId)
        val hasVendorLI = hasAttribute(vendorLI, index = myVendorId)

        // Kiểm tra có s "purpose consent" hoặc "legitimate interest" với tất cả các purpose
        val hasConsentOrLegitimateInterestForPurposes =
            hasConsentFor(listOf(1, 3, 4), purposeConsent, hasVendorConsent) &&
                    hasConsentOrLegitimateInterestFor(
                        listOf(2, 7, 9, 10),
                        purposeConsent,
                        purposeLI,
                        hasVendorConsent,
                        hasVendorLI
                    )

        return hasConsentOrLegitimateInterestForPurposes
    }

    private fun hasAttribute(input: String, index: Int): Boolean {
        // Positions are 1-based: index 2 on "0101" checks input[1], which is '1', so the result is
        // true. A string shorter than the index, including an empty one, gives false instead of
        // throwing.
        return input.length >= index && input[index - 1] == '1'
    }

    private fun hasConsentFor(
        list: List<Int>,
        purposeConsent: String,
        hasVendorConsent: Boolean
    ): Boolean {
        for (i in list) {
            if (!hasAttribute(purposeConsent, i)) {
                return false
            }
        }
        // Purpose bits alone are not enough, because the vendor consent bit must also be set. An
        // empty list reduces to just that bit.
        return hasVendorConsent
    }

    private fun hasConsentOrLegitimateInterestFor(
        list: List<Int>,
        purposeConsent: String,
        purposeLI: String,
        hasVendorConsent: Boolean,
        hasVendorLI: Boolean
    ): Boolean {
        // A purpose passes through either legal basis, but each basis counts only with its
        // matching vendor bit. For example, purpose LI '1', purpose consent '0', vendor consent
        // true and vendor LI false fails. An empty list returns true.
        for (i in list) {
            if (!((hasAttribute(
                    purposeLI,
                    i
                ) && hasVendorLI) || (hasAttribute(
                    purposeConsent,
                    i
                ) && hasVendorConsent))
            ) {
                return false
            }
        }
        return true
    }
}
