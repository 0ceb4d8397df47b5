// Stand-in for the ad library (not served by any registry): interstitial load callback.
package com.admob.max.dktlibrary.utils.admod.callback

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd

interface AdCallBackInterLoad {
    fun onAdLoaded(interstitialAd: InterstitialAd?, isLoading: Boolean)
    fun onAdFail(message: String?)
    fun onEventClickAdClosed()
    fun onAdClosed()
    fun onAdShowed()
    fun onPaid(adValue: AdValue?, adUnitAds: String?)
}
