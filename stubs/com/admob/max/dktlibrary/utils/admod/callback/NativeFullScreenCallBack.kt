// Stand-in for the ad library (not served by any registry): full-screen native callback.
package com.admob.max.dktlibrary.utils.admod.callback

import com.google.android.gms.ads.nativead.NativeAd

interface NativeFullScreenCallBack {
    fun onLoadFailed()
    fun onLoaded(nativeAd: NativeAd)
}
