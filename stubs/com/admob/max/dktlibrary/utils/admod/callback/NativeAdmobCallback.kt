// Stand-in for the ad library (not served by any registry): native load callback.
package com.admob.max.dktlibrary.utils.admod.callback

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdmobCallback {
    fun onNativeAdLoaded()
    fun onAdFail(error: String)
    fun onLoadedAndGetNativeAd(ad: NativeAd?)
    fun onPaid(adValue: AdValue?, adUnitAds: String?)
}
