/*
 * Passes interstitial show events on to an AdsManager.AdListener. A close and a failure both end
 * in onAdCloseOrFail, so the caller goes on either way, and a non-null paid value goes to the two
 * AdsManager revenue reports. The class holds no ad holder and never reloads one.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads

import androidx.appcompat.app.AppCompatActivity
import com.admob.max.dktlibrary.utils.admod.callback.InterShowCallback
import com.google.android.gms.ads.AdValue

/**
 * Splash/intro interstitial: the caller goes on when the ad closes or fails.
 */
class AdInterSplashCallBack(
    private val callback: AdsManager.AdListener,
    private val activity: AppCompatActivity
) : InterShowCallback {
    override fun onAdShowed() {
    }

    override fun onAdClosed() {
        callback.onAdCloseOrFail()
    }

    override fun onAdFail(message: String?) {
        callback.onAdCloseOrFail()
    }

    override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
        if (adValue != null) {
            AdsManager.postRevenueAdjust(adValue, adUnitAds)
            AdsManager.adImpressionFacebookSDK(activity, adValue)
        }
    }
}
