// Stand-in for the ad library (not served by any registry): interstitial show callback.
package com.admob.max.dktlibrary.utils.admod.callback

import com.google.android.gms.ads.AdValue

interface InterShowCallback {
    fun onAdShowed()
    fun onAdClosed()
    fun onAdFail(message: String?)
    fun onPaid(adValue: AdValue?, adUnitAds: String?)
}
