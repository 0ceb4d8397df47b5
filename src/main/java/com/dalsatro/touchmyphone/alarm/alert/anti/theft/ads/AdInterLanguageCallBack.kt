package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads

import android.content.Context
import com.admob.max.dktlibrary.utils.admod.InterHolderAdmob
import com.admob.max.dktlibrary.utils.admod.callback.InterShowCallback
import com.google.android.gms.ads.AdValue

/**
 * Language-screen interstitial, and the base of the other in-app ones. The caller goes on when the ad closes or fails; the holder is then
 * reloaded if isLoadNewAdEndAction is set.
 */
open class AdInterLanguageCallBack(
    private val isLoadNewAdEndAction: Boolean,
    private val context: Context,
    private val interHolder: InterHolderAdmob,
    private val callback: AdsManager.AdListener
) : InterShowCallback {
    override fun onAdShowed() {
    }

    override fun onAdClosed() {
        onCloseOrFail()
    }

    override fun onAdFail(message: String?) {
        onCloseOrFail()
    }

    override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
        if (adValue != null) {
            AdsManager.postRevenueAdjust(adValue, adUnitAds)
            AdsManager.adImpressionFacebookSDK(context, adValue)
        }
    }

    private fun onCloseOrFail() {
        callback.onAdCloseOrFail()
        if (isLoadNewAdEndAction) AdsManager.loadInter(context, interHolder)
    }
}
