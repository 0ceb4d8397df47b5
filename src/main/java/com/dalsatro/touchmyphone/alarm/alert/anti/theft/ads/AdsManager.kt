/*
 * Loads and shows AdMob interstitial, banner, collapsible banner, native and full-screen native
 * ads from one singleton, and also stores a few user settings in SharedPreferences. Most methods
 * that display an ad check connectivity first; when offline they hide the target container or call
 * the caller's callback right away, so a screen is never left waiting on a request that cannot
 * start. The full-screen intro ad shares IntroActivity.isIntroFullFail between methods: the
 * loaders write it and showNativeFullScreen reads it, so a load has to run before the matching
 * show. Paid events go to postRevenueAdjust and, on several paths, to adImpressionFacebookSDK. The
 * ad unit holders at the end are single instances that every caller shares.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.admob.max.dktlibrary.AdmobUtils
import com.admob.max.dktlibrary.AppOpenManager
import com.admob.max.dktlibrary.GoogleENative
import com.admob.max.dktlibrary.utils.admod.BannerHolderAdmob
import com.admob.max.dktlibrary.utils.admod.InterHolderAdmob
import com.admob.max.dktlibrary.utils.admod.NativeHolderAdmob
import com.admob.max.dktlibrary.utils.admod.callback.AdCallBackInterLoad
import com.admob.max.dktlibrary.utils.admod.callback.NativeAdmobCallback
import com.admob.max.dktlibrary.utils.admod.callback.NativeFullScreenCallBack
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.IntroActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.SplashAct
import com.example.ratingdialog.RatingDialog
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

object AdsManager {

    /**
     * When true, loadNativeFullScreen skips the request and marks the intro full-screen ad as
     * failed, the same outcome as having no network.
     */
    var isTestDevice = false
    private var lastClickTime: Long = 0
    /**
     * Returns true only when more than 1000 ms have passed since the last accepted call. The first
     * call is always accepted because lastClickTime starts at 0. Rejected calls do not move the
     * window: accepted at 5000 ms, a call at 5800 is refused and one at 6001 is accepted.
     */
    fun singleClick1s(): Boolean {
        val timeNow = System.currentTimeMillis()
        if (timeNow - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis()
            return true
        }
        return false
    }

    @JvmStatic
    fun loadNativeFullScreen(context: Context, nativeHolder: NativeHolderAdmob) {
        if (AdmobUtils.isNetworkConnected(context) && !isTestDevice) {
            // Once past the guard, context must be an Activity or this cast throws
            // ClassCastException.
            AdmobUtils.loadAndGetNativeFullScreenAds(
                context as Activity,
                nativeHolder,
                4,
                object : AdmobUtils.NativeAdCallbackNew {


                    override fun onNativeAdLoaded() {

                    }

                    override fun onLoadedAndGetNativeAd(ad: NativeAd?) {
                        // A success clears a failure left by an earlier attempt, so a retry can
                        // let showNativeFullScreen display the ad again.
                        IntroActivity.isIntroFullFail = false

                    }

                    override fun onAdFail(error: String) {
                        IntroActivity.isIntroFullFail = true

                    }

                    override fun onAdPaid(adValue: AdValue?, adUnitAds: String?) {
                        if(adValue!=null){
                            // Paid callbacks with a null value are dropped; otherwise the amount
                            // is logged as an impression event.
                            AdsManager.adImpressionFacebookSDK(context, adValue)
                        }
                    }


                    override fun onClickAds() {

                    }
                })
        } else {
            IntroActivity.isIntroFullFail = true
        }

    }

    /**
     * Loads and shows in one call, unlike the loadNativeFullScreen and showNativeFullScreen pair,
     * and never reads isIntroFullFail. onLoading is the caller's signal to move on. It fires when
     * offline or when the load fails, and nothing here calls it on success.
     */
    fun loadAndShowNativeFullScreen(
        context: Context,
        nativeHolder: NativeHolderAdmob,
        view: ViewGroup,
        templateLayout: Int,
        onLoading: onLoading
    ) {
        // Offline also sets isIntroFullFail, so a later showNativeFullScreen hides its view too.
        if (!AdmobUtils.isNetworkConnected(context)) {
            IntroActivity.isIntroFullFail = true
            view.visibility = View.GONE
            onLoading.onLoading()
            return
        }
        AdmobUtils.loadAndShowNativeFullScreen(
            context as Activity,
            nativeHolder.ads,
            view,
            templateLayout,
            4,
            object : NativeFullScreenCallBack {
                // On failure only onLoading runs; the visibility of view and the isIntroFullFail
                // flag stay as they were.
                override fun onLoadFailed() {
                    onLoading.onLoading()
                }

                override fun onLoaded(nativeAd: NativeAd) {

                }

            }
        )
    }

    /**
     * Single-method callback that the full-screen native methods use to tell the caller the ad
     * path has ended without an ad being displayed.
     */
    interface onLoading {
        fun onLoading()
    }

    /**
     * Shows an ad already held in nativeHolder, so loadNativeFullScreen should run first;
     * otherwise isIntroFullFail may still hold an older result. When offline, or when the flag is
     * true, it hides view and returns without calling onLoading, so callers cannot rely on that
     * callback for those two exits.
     */
    fun showNativeFullScreen(
        context: Context,
        nativeHolder: NativeHolderAdmob,
        view: ViewGroup,
        onLoading: onLoading
    ) {
        if (!AdmobUtils.isNetworkConnected(context)) {
            view.visibility = View.GONE
            return
        }
        if (IntroActivity.isIntroFullFail) {
            view.visibility = View.GONE
            return
        }
        AdmobUtils.showNativeFullScreenAdsWithLayout(
            context as Activity,
            nativeHolder,
            view, R.layout.ad_template_native_fullscreen,
            object : AdmobUtils.AdsNativeCallBackAdmod{
                override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
                    if(adValue!=null){
                        AdsManager.adImpressionFacebookSDK(context, adValue)
                    }
                }

                override fun NativeLoaded() {
                    // The view becomes visible only after the ad loads. A failure leaves its
                    // visibility unchanged and calls onLoading instead.
                    view.visibility = View.VISIBLE
                }

                override fun NativeFailed(massage: String) {
                    onLoading.onLoading()
                }

            }

        )
    }

    /**
     * Guard for showRate. It is set before the dialog is built and nothing in this object clears
     * it, so through this object the dialog appears at most once per process.
     */
    var isShowingRate = false
    fun showRate(context: Context){
        if (isShowingRate) return else isShowingRate = true
        // context must be an Activity or this cast throws. setCanceledOnTouchOutside(false) is
        // applied to the built dialog before show(), so tapping outside it does not close it.
        RatingDialog.Builder(context as Activity)
            .session(1)
            .date(1)
            .setIcon(R.drawable.bg_logo_cicrle) // app icon here
            .setNameApp(context.getString(R.string.app_name)) //app name here
            .setDeviceInfo("1.3.2", Build.VERSION.SDK_INT.toString(), Build.MANUFACTURER
                    + "_" + Build.MODEL) // info device ( version name app, sdk , name device)
            .setEmail("feedback@app.example") // email to get feedback
            .setOnlickRate {
                // Tapping rate asks AppOpenManager to disable app-resume ads for this Activity's
                // class.
                AppOpenManager.getInstance().disableAppResumeWithActivity(context.javaClass)
            }
            .ignoreRated(true)
            .isShowButtonLater(true)
            .isClickLaterDismiss(true)
            .setTextButtonLater("Maybe Later")
            .setOnlickMaybeLate(){}
            .ratingButtonColor(com.example.ratingdialog.R.color.black)
            .build().apply {
                setCanceledOnTouchOutside(false)
            }.show()
    }

    /**
     * Requests an interstitial into interHolder without showing it and without a network check.
     * Only the paid callback does anything: it sends a non-null value both to postRevenueAdjust
     * and to the impression event.
     */
    fun loadInter(context: Context, interHolder: InterHolderAdmob) {
        AdmobUtils.loadAndGetAdInterstitial(
            context, interHolder,
            object : AdCallBackInterLoad {
                override fun onAdLoaded(
                    interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd?,
                    isLoading: Boolean
                ) {

                }

                override fun onAdFail(message: String?) {

                }

                override fun onEventClickAdClosed() {

                }

                override fun onAdClosed() {

                }

                override fun onAdShowed() {

                }

                override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
                    if(adValue!=null){
                        AdsManager.postRevenueAdjust(adValue, adUnitAds)
                    }

                    if(adValue!=null){
                        AdsManager.adImpressionFacebookSDK(context, adValue)
                    }

                }


            })
    }


    /**
     * Callback shared by the interstitial methods. onAdCloseOrFail is the single signal to
     * continue, invoked here directly when offline or, in showAdInter, when the minimum gap has
     * not yet passed.
     */
    interface AdListener {
        fun onAdCloseOrFail()
    }


    @JvmField
    var isShow = false
    @JvmField
    var isHandHintShown = false
    /**
     * Splash interstitial: loads and shows in one call and has no timeLast check, unlike
     * showAdInter. App-resume ads are enabled first, and then AdInterSplashCallBack is given
     * callback and activity.
     */
    fun showAdInterSplash(
        activity: AppCompatActivity,
        interHolder: InterHolderAdmob,
        callback: AdListener
    ) {

        if (!AdmobUtils.isNetworkConnected(activity)) {
            callback.onAdCloseOrFail()
            return
        }
        AppOpenManager.getInstance().isAppResumeEnabled = true

        AdmobUtils.loadAndShowAdInterstitial(
            activity,
            interHolder,
            false,
            AdInterSplashCallBack(callback, activity),  true
        )
    }

    @JvmField
    var isLanguage = false


    /**
     * Shows from interHolder through showAdInterstitialWithCallbackNotLoadNew and, unlike
     * showAdInter, applies no timeLast gap check. interHolder, isLoadNewAdEndAction and callback
     * are all handed to AdInterLanguageCallBack. context must be an Activity for the cast.
     */
    @JvmStatic
    fun showAdInterLanguage(
        context: Context,
        interHolder: InterHolderAdmob,
        callback: AdListener,
        isLoadNewAdEndAction: Boolean,
    ) {
        if (!AdmobUtils.isNetworkConnected(context)) {
            callback.onAdCloseOrFail()
            return
        }

         AppOpenManager.getInstance().isAppResumeEnabled = true
        AdmobUtils.showAdInterstitialWithCallbackNotLoadNew(
            context as Activity,
            interHolder,
            8000,
            AdInterLanguageCallBack(isLoadNewAdEndAction, context, interHolder, callback),  true
        )

    }

    @JvmField
    var countClickItemHome = 0

    /**
     * The only interstitial path here that enforces a minimum gap. When fewer than
     * SplashAct.timeInter ms have passed since timeLast, the caller continues at once and no ad is
     * shown.
     */
    @JvmStatic
    fun showAdInter(
        context: Context,
        interHolder: InterHolderAdmob,
        callback: AdListener,
        isLoadNewAdEndAction: Boolean,
    ) {
        if (!AdmobUtils.isNetworkConnected(context)) {
            callback.onAdCloseOrFail()
            return
        }
        // Too soon after the last interstitial: skip it
        if (System.currentTimeMillis() - timeLast < SplashAct.timeInter) {
            callback.onAdCloseOrFail()
            // Even when the ad is skipped, a fresh interstitial load can be started into the same
            // holder.
            if (isLoadNewAdEndAction) loadInter(context, interHolder)
            return
        }

        AppOpenManager.getInstance().isAppResumeEnabled = true
        AdmobUtils.showAdInterstitialWithCallbackNotLoadNew(
            context as Activity,
            interHolder,
            8000,
            AdInterCallBack(isLoadNewAdEndAction, context, interHolder, callback),  true
        )

    }

    /**
     * Same flow as showAdInterLanguage with its own callback type and no gap check.
     */
    @JvmStatic
    fun showAdInterTurnOffPocket(
        context: Context,
        interHolder: InterHolderAdmob,
        callback: AdListener,
        isLoadNewAdEndAction: Boolean,
    ) {

        if (!AdmobUtils.isNetworkConnected(context)) {
            callback.onAdCloseOrFail()
            return
        }

        AppOpenManager.getInstance().isAppResumeEnabled = true
        AdmobUtils.showAdInterstitialWithCallbackNotLoadNew(
            context as Activity,
            interHolder,
            8000,
            AdInterTurnOffPocketCallBack(isLoadNewAdEndAction, context, interHolder, callback),  true
        )

    }

    var isEnableClick = true
    /**
     * Epoch milliseconds compared against SplashAct.timeInter in showAdInter; it starts at 0,
     * which makes the first gap as large as the current clock value.
     */
    var timeLast: Long = 0

    /**
     * loadedAndFail runs both when the banner loads and when it fails, so the caller can continue
     * either way. It is not called on the offline exit, where view and line are only hidden.
     */
    fun showBanner(
        activity: Activity,
        bannerHolder: BannerHolderAdmob,
        view: ViewGroup,
        line: View, loadedAndFail: () -> Unit
    ) {
        if (!AdmobUtils.isNetworkConnected(activity)) {
             view.visibility =
                View.GONE
            line.visibility = View.GONE
            return
        }
        AdmobUtils.loadAdBanner(
            activity,
            bannerHolder.ads,
            view, false,
            object : AdmobUtils.BannerCallBack {

                override fun onLoad() {
                    Log.e("AAAAAAAAA", "onLoad: dsfsadfasdf")
                    loadedAndFail.invoke()
                    // line follows the visibility of view in every branch of this method.
                    view.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                }

                override fun onClickAds() {

                }

                override fun onPaid(adValue: AdValue?, mAdView: AdView?) {
                    if(adValue!=null){
                        AdsManager.postRevenueAdjust(adValue, mAdView?.adUnitId)
                    }

                    if(adValue!=null){
                        AdsManager.adImpressionFacebookSDK(activity, adValue)
                    }
                }


                override fun onFailed(message: String) {
                    view.visibility = View.GONE
                    line.visibility = View.GONE
                    loadedAndFail.invoke()
                }

            })
    }

    /**
     * Returns without touching any visibility when AppOpenManager reports isDismiss, so both views
     * keep whatever state they already had.
     */
    fun showAdBannerCollapsible(
        activity: Activity,
        bannerHolder: BannerHolderAdmob,
        view: ViewGroup, line: View
    ) {
        if (AppOpenManager.getInstance().isDismiss) return
        if (AdmobUtils.isNetworkConnected(activity)) {
            AdmobUtils.loadAdBannerCollapsibleReload(
                activity,
                bannerHolder,
                com.admob.max.dktlibrary.CollapsibleBanner.BOTTOM,
                view, false,
                object : AdmobUtils.BannerCollapsibleAdCallback {
                    // The container height is set to the ad size's height in pixels, which AdSize
                    // derives from dp and screen density; for example a 50 dp banner on a density
                    // 3.0 screen gives 150 px.
                    override fun onBannerAdLoaded(adSize: AdSize) {
                        view.visibility = View.VISIBLE
                        line.visibility = View.VISIBLE
                        val params = view.layoutParams
                        params.height = adSize.getHeightInPixels(activity)
                        view.layoutParams = params
                    }

                    override fun onAdFail(message: String) {
                        view.visibility = View.GONE
                        line.visibility = View.GONE
                    }

                    // The paid value is non-null by signature here and goes only to
                    // postRevenueAdjust, with no impression event.
                    override fun onAdPaid(adValue: AdValue, mAdView: AdView) {
                        postRevenueAdjust(adValue, mAdView.adUnitId)
                    }

                    override fun onClickAds() {
                    }


                })
        } else {
            view.visibility = View.GONE
            line.visibility = View.GONE
        }
    }

    /**
     * Preloads into holder with no network check and shows nothing. Paid values go to
     * postRevenueAdjust only.
     */
    @JvmStatic
    fun loadNative(context: Context, holder: NativeHolderAdmob) {
        AdmobUtils.loadAndGetNativeAds(context,
            holder, false,
            object : NativeAdmobCallback {
                override fun onNativeAdLoaded() {

                }

                override fun onAdFail(error: String) {
                }

                override fun onLoadedAndGetNativeAd(ad: NativeAd?) {

                }

                override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
                    if(adValue!=null){
                        AdsManager.postRevenueAdjust(adValue, adUnitAds)
                    }
                }

            })

    }

    /**
     * Shows an ad from nativeHolder in the medium template. The container becomes visible only on
     * NativeLoaded, and it is hidden on failure or when offline.
     */
    fun showAdNativeWithSize(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        nativeHolder: NativeHolderAdmob,
    ) {
        if (!AdmobUtils.isNetworkConnected(activity)) {
            nativeAdContainer.visibility = View.GONE
            return
        }
        AdmobUtils.showNativeAdsWithLayout(
            activity, nativeHolder,
            nativeAdContainer,
            R.layout.ad_template_medium_bot,
            GoogleENative.UNIFIED_MEDIUM, false,
            object : AdmobUtils.AdsNativeCallBackAdmod {
                override fun NativeFailed(massage: String) {
                    Log.d("===NativeAds", "Native false")
                    nativeAdContainer.visibility = View.GONE
                }

                override fun NativeLoaded() {
                    nativeAdContainer.visibility = View.VISIBLE
                }

                override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
                    if(adValue!=null){
                        AdsManager.postRevenueAdjust(adValue, adUnitAds)
                    }

                    if(adValue!=null){
                        AdsManager.adImpressionFacebookSDK(activity, adValue)
                    }
                }

            }
        )
    }

    /**
     * Same body as showAdNativeWithSize, with the same medium layout and size, so both render
     * alike.
     */
    fun showNativeIntro(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        nativeHolder: NativeHolderAdmob,
    ) {
        if (!AdmobUtils.isNetworkConnected(activity)) {
            nativeAdContainer.visibility = View.GONE
            return
        }
        AdmobUtils.showNativeAdsWithLayout(
            activity, nativeHolder,
            nativeAdContainer,
            R.layout.ad_template_medium_bot,
            GoogleENative.UNIFIED_MEDIUM, false,
            object : AdmobUtils.AdsNativeCallBackAdmod {


                override fun NativeLoaded() {
                    nativeAdContainer.visibility = View.VISIBLE
                }

                override fun onPaid(adValue: AdValue?, adUnitAds: String?) {
                    if(adValue!=null){
                        AdsManager.postRevenueAdjust(adValue, adUnitAds)
                    }

                    if(adValue!=null){
                        AdsManager.adImpressionFacebookSDK(activity, adValue)
                    }
                }

                override fun NativeFailed(massage: String) {
                    Log.d("===NativeAds", "Native false")
                    nativeAdContainer.visibility = View.GONE
                }

            }
        )
    }

    /**
     * Stores the vibration mode in the preferences file named after the package, the same file
     * used for the flash and position keys. mode must be non-null, since !! throws
     * NullPointerException otherwise.
     */
    @JvmStatic
    fun setVibration(context: Context, mode: Int?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
        editor.putInt("Vibration", mode!!).apply()
    }

    @JvmStatic
    fun getVibration(mContext: Context): Int {
        return mContext.getSharedPreferences(
            mContext.packageName,
            Context.MODE_MULTI_PROCESS
        ).getInt("Vibration", 0)
    }

    /**
     * Same file and non-null rule as setVibration, under the FlashLight key.
     */
    @JvmStatic
    fun setFlashLight(context: Context, mode: Int?) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
        editor.putInt("FlashLight", mode!!).apply()
    }

    @JvmStatic
    fun getFlashLight(mContext: Context): Int {
        return mContext.getSharedPreferences(
            mContext.packageName,
            Context.MODE_MULTI_PROCESS
        ).getInt("FlashLight", 0)
    }

    /**
     * Loads and shows in one call with the medium layout and UNIFIED_MEDIUM size. The container
     * shows on load and is hidden on failure; paid values reach postRevenueAdjust only.
     */
    fun loadAndShowNative(
        activity: Activity,
        nativeAdContainer:
        ViewGroup,
        nativeHolder: NativeHolderAdmob,
    ) {
        if (!AdmobUtils.isNetworkConnected(activity)) {
            nativeAdContainer.visibility = View.GONE
            return
        }

        AdmobUtils.loadAndShowNativeAdsWithLayoutAds(activity,
            nativeHolder,
            nativeAdContainer,
            R.layout.ad_template_medium_bot,
            GoogleENative.UNIFIED_MEDIUM, false,
            object : AdmobUtils.NativeAdCallbackNew {
                override fun onNativeAdLoaded() {
                    nativeAdContainer.visibility = View.VISIBLE
                }

                override fun onLoadedAndGetNativeAd(ad: NativeAd?) {

                }

                override fun onAdFail(error: String) {
                    nativeAdContainer.visibility = View.GONE
                }

                override fun onAdPaid(adValue: AdValue?, adUnitAds: String?) {
                    if(adValue!=null){
                        AdsManager.postRevenueAdjust(adValue, adUnitAds)
                    }
                }

                override fun onClickAds() {
                }

            }
        )
    }

    /**
     * Same flow as loadAndShowNative but pairs the small banner layout with UNIFIED_BANNER.
     */
    fun loadAndShowNativeBanner(
        activity: Activity, nativeAdContainer:
        ViewGroup, nativeHolder: NativeHolderAdmob
    ) {
        if (!AdmobUtils.isNetworkConnected(activity)) {
            nativeAdContainer.visibility = View.GONE
            return
        }
        AdmobUtils.loadAndShowNativeAdsWithLayoutAds(activity,
            nativeHolder,
            nativeAdContainer,
            R.layout.ad_template_small_banner,
            GoogleENative.UNIFIED_BANNER,
            false,
            object : AdmobUtils.NativeAdCallbackNew {
                override fun onNativeAdLoaded() {
                    nativeAdContainer.visibility = View.VISIBLE
                }

                override fun onLoadedAndGetNativeAd(ad: NativeAd?) {

                }

                override fun onAdFail(error: String) {
                    nativeAdContainer.visibility = View.GONE
                }

                override fun onAdPaid(adValue: AdValue?, adUnitAds: String?) {
                    postRevenueAdjust(adValue!!, adUnitAds)
                }

                override fun onClickAds() {
                }

            }
        )
    }

    /**
     * Same flow again, pairing the small bottom layout with UNIFIED_SMALL.
     */
    fun loadAndShowNativeCustom(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        nativeHolder: NativeHolderAdmob,
    ) {
        if (!AdmobUtils.isNetworkConnected(activity)) {
            nativeAdContainer.visibility = View.GONE
            return
        }

        AdmobUtils.loadAndShowNativeAdsWithLayoutAds(activity,
            nativeHolder,
            nativeAdContainer,
            R.layout.ad_template_small_bot,
            GoogleENative.UNIFIED_SMALL,
            false,
            object : AdmobUtils.NativeAdCallbackNew {
                override fun onNativeAdLoaded() {
                    nativeAdContainer.visibility = View.VISIBLE
                }

                override fun onLoadedAndGetNativeAd(ad: NativeAd?) {

                }

                override fun onAdFail(error: String) {
                    nativeAdContainer.visibility = View.GONE
                }

                override fun onAdPaid(adValue: AdValue?, adUnitAds: String?) {
                    postRevenueAdjust(adValue!!, adUnitAds)
                }

                override fun onClickAds() {
                }

            }
        )

    }

    // Cycles the stored notification position through 1..6
    fun setPosition(context: Context) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
        // With nothing stored, getPosition returns 1, so the first call writes 2. A stored 5
        // becomes 6, and a stored 6, or any larger value, becomes 1.
        val pos = if (getPosition(context) <= 5) getPosition(context) + 1 else 1
        editor.putInt("KEY_SHOW_NOTIFICATION_POSITION", pos).apply()
    }

    /**
     * Defaults to 1 when the key is absent.
     */
    fun getPosition(mContext: Context): Int {
        return mContext.getSharedPreferences(
            mContext.packageName,
            Context.MODE_MULTI_PROCESS
        ).getInt("KEY_SHOW_NOTIFICATION_POSITION", 1)
    }
    fun postRevenueAdjust(ad: AdValue, adUnit: String?){
    }

    /**
     * Logs an AdImpression event whose value is valueMicros divided by 1,000,000; for example,
     * 2,500,000 micros is logged as 2.5. The currency parameter is always USD, whatever currency
     * the AdValue reports.
     */
    fun adImpressionFacebookSDK(context: Context, ad: AdValue) {
        val logger = AppEventsLogger.newLogger(context)
        val params = Bundle()
        params.putString("fb_currency", "USD")
        logger.logEvent("AdImpression", ad.valueMicros / 1E6, params)
    }
    /**
     * Ad unit id strings. AOA_SPLASH is a var, so unlike the const values around it, it can be
     * reassigned at runtime.
     */
    const val ON_RESUME ="ca-app-pub-0000000000000000/0000000001"

    var AOA_SPLASH = "ca-app-pub-0000000000000000/0000000002"
    const val AOA_SPLASH_ID2 = "ca-app-pub-0000000000000000/0000000003"


    /**
     * Each holder is created once with this object, so every caller that names the same holder
     * shares one instance and whatever state it carries.
     */
    val INTER_SPLASH = InterHolderAdmob("ca-app-pub-0000000000000000/0000000004")
    val INTER_SPLASH_ID2 = InterHolderAdmob("ca-app-pub-0000000000000000/0000000005")

    val BANNER_SPLASH = BannerHolderAdmob("ca-app-pub-0000000000000000/0000000006")


    val COLLAPSE_HOME = BannerHolderAdmob("ca-app-pub-0000000000000000/0000000007")
    val COLLAPSE_SOUND_DETAIL = BannerHolderAdmob("ca-app-pub-0000000000000000/0000000008")


    val NATIVE_BANNER_HOME = NativeHolderAdmob("ca-app-pub-0000000000000000/0000000009")
    val NATIVE_LANGUAGE = NativeHolderAdmob("ca-app-pub-0000000000000000/0000000010")
    val NATIVE_LANGUAGE_ID2= NativeHolderAdmob("ca-app-pub-0000000000000000/0000000011")
    val NATIVE_DETAIL =NativeHolderAdmob("ca-app-pub-0000000000000000/0000000012")
    val NATIVE_INTRO = NativeHolderAdmob("ca-app-pub-0000000000000000/0000000013")

    val NATIVE_FULL_SCREEN_INTRO = NativeHolderAdmob("ca-app-pub-0000000000000000/0000000014")

    val INTER_HOME = InterHolderAdmob("ca-app-pub-0000000000000000/0000000015")
    val INTER_LANGUAGE = InterHolderAdmob("ca-app-pub-0000000000000000/0000000016")
    val INTER_INTRO = InterHolderAdmob("ca-app-pub-0000000000000000/0000000017")
    val INTER_APPLY = InterHolderAdmob("ca-app-pub-0000000000000000/0000000018")
    val INTER_BACK = InterHolderAdmob("ca-app-pub-0000000000000000/0000000019")

    var isDebug = false


}
