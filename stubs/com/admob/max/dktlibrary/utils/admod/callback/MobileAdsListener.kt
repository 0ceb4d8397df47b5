// Stand-in for the ad library (not served by any registry): ad SDK start callback.
package com.admob.max.dktlibrary.utils.admod.callback

interface MobileAdsListener {
    fun onSuccess()
}
