// Stand-in for the ad library's splash app-open ad (not served by any registry): the ad never loads.
package com.admob.max.dktlibrary

import android.app.Activity
import com.google.android.gms.ads.AdValue

class AOAManager(activity: Activity, appOpenAdId: String, timeOut: Long, private val appOpenAdsListener: AppOpenAdsListener) {
    var loadAndShow = true

    interface AppOpenAdsListener {
        fun onAdsLoaded()
        fun onAdsFailed(message: String)
        fun onAdsClose()
        fun onAdPaid(value: AdValue, adUnit: String)
    }

    fun loadAoA() {
        appOpenAdsListener.onAdsFailed("No ad to show")
    }
}
