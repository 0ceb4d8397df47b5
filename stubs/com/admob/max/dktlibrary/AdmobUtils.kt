// Stand-in for the ad library (not served by any registry): no ad ever loads, every load or show reports failure.
package com.admob.max.dktlibrary

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewGroup
import com.admob.max.dktlibrary.firebase.FireBaseConfig
import com.admob.max.dktlibrary.utils.admod.BannerHolderAdmob
import com.admob.max.dktlibrary.utils.admod.InterHolderAdmob
import com.admob.max.dktlibrary.utils.admod.NativeHolderAdmob
import com.admob.max.dktlibrary.utils.admod.callback.AdCallBackInterLoad
import com.admob.max.dktlibrary.utils.admod.callback.InterShowCallback
import com.admob.max.dktlibrary.utils.admod.callback.MobileAdsListener
import com.admob.max.dktlibrary.utils.admod.callback.NativeAdmobCallback
import com.admob.max.dktlibrary.utils.admod.callback.NativeFullScreenCallBack
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

object AdmobUtils {
    private const val NO_FILL = "No ad to show"

    interface NativeAdCallbackNew {
        fun onNativeAdLoaded()
        fun onLoadedAndGetNativeAd(ad: NativeAd?)
        fun onAdFail(error: String)
        fun onAdPaid(adValue: AdValue?, adUnitAds: String?)
        fun onClickAds()
    }

    interface AdsNativeCallBackAdmod {
        fun onPaid(adValue: AdValue?, adUnitAds: String?)
        fun NativeLoaded()
        fun NativeFailed(massage: String)
    }

    interface BannerCallBack {
        fun onLoad()
        fun onClickAds()
        fun onPaid(adValue: AdValue?, mAdView: AdView?)
        fun onFailed(message: String)
    }

    interface BannerCollapsibleAdCallback {
        fun onBannerAdLoaded(adSize: AdSize)
        fun onAdFail(message: String)
        fun onAdPaid(adValue: AdValue, mAdView: AdView)
        fun onClickAds()
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // The splash asks this before reading remote config, so the config takes its context from here.
        FireBaseConfig.context = context.applicationContext
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Reports success at once without starting the Mobile Ads SDK. The real library has to
     * initialize that SDK before any ad can load.
     */
    fun initAdmob(context: Context, isDebug: Boolean, isAddTestDevice: Boolean, isEnableAds: Boolean, mobileAdsListener: MobileAdsListener) {
        mobileAdsListener.onSuccess()
    }

    /**
     * Like every load or show method below, this calls its failure callback synchronously, inside
     * the call, with the fixed NO_FILL text. With the real SDK, an ad request goes over the
     * network and its result arrives later. Here, callers take their failure path before the call
     * returns.
     */
    fun loadAndGetNativeFullScreenAds(activity: Activity, nativeHolder: NativeHolderAdmob, mediaAspectRatio: Int, listener: NativeAdCallbackNew) {
        listener.onAdFail(NO_FILL)
    }

    fun loadAndShowNativeFullScreen(activity: Activity, id: String, viewGroup: ViewGroup, layout: Int, mediaAspectRatio: Int, listener: NativeFullScreenCallBack) {
        listener.onLoadFailed()
    }

    fun showNativeFullScreenAdsWithLayout(activity: Activity, nativeHolder: NativeHolderAdmob, viewGroup: ViewGroup, layout: Int, callback: AdsNativeCallBackAdmod) {
        callback.NativeFailed(NO_FILL)
    }

    fun loadAndGetAdInterstitial(context: Context, interHolder: InterHolderAdmob, adLoadCallback: AdCallBackInterLoad) {
        adLoadCallback.onAdFail(NO_FILL)
    }

    fun loadAndShowAdInterstitial(activity: Activity, interHolder: InterHolderAdmob, enableLoadingDialog: Boolean, adCallback: InterShowCallback, isPreload: Boolean) {
        adCallback.onAdFail(NO_FILL)
    }

    fun showAdInterstitialWithCallbackNotLoadNew(activity: Activity, interHolder: InterHolderAdmob, timeout: Long, adCallback: InterShowCallback, enableLoadingDialog: Boolean) {
        adCallback.onAdFail(NO_FILL)
    }

    fun loadAdBanner(activity: Activity, bannerId: String, viewGroup: ViewGroup, isCollapsible: Boolean, callback: BannerCallBack) {
        callback.onFailed(NO_FILL)
    }

    fun loadAdBannerCollapsibleReload(activity: Activity, banner: BannerHolderAdmob, collapsibleBanner: CollapsibleBanner, viewGroup: ViewGroup, isReload: Boolean, callback: BannerCollapsibleAdCallback) {
        callback.onAdFail(NO_FILL)
    }

    fun loadAndGetNativeAds(context: Context, nativeHolder: NativeHolderAdmob, isValidate: Boolean, adCallback: NativeAdmobCallback) {
        adCallback.onAdFail(NO_FILL)
    }

    fun showNativeAdsWithLayout(activity: Activity, nativeHolder: NativeHolderAdmob, viewGroup: ViewGroup, layout: Int, size: GoogleENative, isShowLoading: Boolean, callback: AdsNativeCallBackAdmod) {
        callback.NativeFailed(NO_FILL)
    }

    fun loadAndShowNativeAdsWithLayoutAds(activity: Activity, nativeHolder: NativeHolderAdmob, viewGroup: ViewGroup, layout: Int, size: GoogleENative, isShowLoading: Boolean, callback: NativeAdCallbackNew) {
        callback.onAdFail(NO_FILL)
    }
}
