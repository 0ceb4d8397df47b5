/*
 * Runs the launch screen. On each fresh start it stops any running motion or pocket alarm and
 * resets shared ad and rating flags. Online, it asks for notification permission on Android 13+,
 * loads remote config, gathers ad consent, initialises AdMob, may show a banner, and then shows
 * the app-open or interstitial ad that remote config picks. Offline, it skips the ad work and
 * moves on after a delay. Every route ends in nextActivity, which acts only once because of
 * canNavigate, so the 25-second timeout, ad callbacks, delayed posts and onResume can all race to
 * it safely.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.admob.max.dktlibrary.AOAManager
import com.admob.max.dktlibrary.AdmobUtils
import com.admob.max.dktlibrary.AppOpenManager
import com.admob.max.dktlibrary.cmp.GoogleMobileAdsConsentManager
import com.admob.max.dktlibrary.firebase.FireBaseConfig
import com.admob.max.dktlibrary.utils.admod.callback.MobileAdsListener
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.App
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivitySplashBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel
import com.facebook.FacebookSdk
import com.google.android.gms.ads.AdValue
import com.google.android.ump.FormError
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

class SplashAct : BaseActivity<ActivitySplashBinding, ThreadViewModel>() {

    /**
     * Set when the splash app-open ad fails; onResume reads it and calls nextActivity again.
     */
    private var isFailedAds = false
    /**
     * Lets initializeMobileAdsSdk run initAdmob at most once, because the consent callback in
     * setupCMP can call it twice: once for a form error and once when ads may be requested.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Lets the remote config completion start setupCMP only the first time, even if the listener
     * fires again.
     */
    private var isInitAds = AtomicBoolean(false)
    /**
     * The first nextActivity call clears this, so later calls do nothing.
     */
    private var canNavigate = true
    /**
     * This handler holds the fallback that calls checkRemote 25 s after remote config is requested
     * if the normal chain has not reached it yet. The runnable does nothing once the activity is
     * finishing or destroyed.
     */
    private val handlerTimeout = Handler(Looper.getMainLooper())
    private val runnableTimeout = Runnable {
        if(!isFinishing && !isDestroyed) {
            checkRemote()
        }
    }
    /**
     * Together with notificationSource this chooses both the destination screen and which set of
     * splash remote keys checkRemote reads.
     */
    private val isFromService by lazy {
        intent.getBooleanExtra("isService", false)
    }
    /**
     * 99 is the value when no FROM_NOTI extra is present. Only 99 with isFromService false counts
     * as an ordinary launch.
     */
    private val notificationSource by lazy {
        intent.getIntExtra(NotificationHelper.FROM_NOTI, 99)
    }

    override fun initView() {
        // If the launcher sends MAIN/LAUNCHER into a task that already has activities, this copy
        // closes and the existing task shows instead of the flow starting over.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }

        App.setPosition(this, -1)
        App.setPreLanguage(this, "en")
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        // Opening the app silences an alarm in progress: the service is stopped, the sound stops
        // and vibration is turned off through the view model.
        if (this.isMyServiceRunning(MotionService::class.java)) {
            this.stopService(Intent(this, MotionService::class.java))
            MediaManager.getInstance().stopSound()
            viewModel.setVibrator(false, this)
        }

        if (this.isMyServiceRunning(PocketRemovalService::class.java)) {
            this.stopService(Intent(this, PocketRemovalService::class.java))
            MediaManager.getInstance().stopSound()
            viewModel.setVibrator(false, this)
        }
        // Resets process-wide state in Common, AdsManager and this companion that other screens
        // read, so each launch starts from the same values.
        Common.isOpenService = true
        countRate = 0
        isRate = true
        AdsManager.isShowingRate = false
        AdsManager.isShow = false
        AdsManager.isHandHintShown = false
        AdsManager.isLanguage = false
        isFailedAds = false
        Common.isClick = true
        canNavigate = true
        // When offline, the ad label is hidden and navigation follows after 3 s. No timeout is
        // posted on this path.
        if (AdmobUtils.isNetworkConnected(this)) {
            checkNotification()
        } else {
            binding.tvAds.visibility = View.INVISIBLE
            Handler().postDelayed({
                nextActivity()
            }, 3000)
        }
        AdsManager.timeLast = 0L
        App.setPreLanguage(this, "en")
        changeLanguage("en")
    }

    /**
     * On Android 13+ without POST_NOTIFICATIONS it only requests the permission, and
     * onRequestPermissionsResult continues the flow with code 100. Otherwise it starts remote
     * config, or navigates after 2 s when offline, and posts the 25 s timeout.
     */
    private fun checkNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100
                )
            } else {
                if (AdmobUtils.isNetworkConnected(this)) {
                    initRemoteConfig()
                } else {
                    Handler().postDelayed({
                        nextActivity()
                    }, 2000)
                }
                // The timeout is posted in both branches. When it fires it runs checkRemote only
                // if the activity is not finishing or destroyed.
                handlerTimeout.postDelayed(runnableTimeout, 25000)
            }
        } else {
            if (AdmobUtils.isNetworkConnected(this)) {
                initRemoteConfig()
            } else {
                Handler().postDelayed({
                    nextActivity()
                }, 2000)
            }
            handlerTimeout.postDelayed(runnableTimeout, 25000)
        }
    }

    /**
     * Loads remote config with the XML defaults. On completion it copies each key's string into
     * the RemoteConfig statics, which checkRemote, showBanner, loadAds, initAdmob and other
     * screens compare against values such as "1" and "2".
     */
    private fun initRemoteConfig() {
        val action = object : FireBaseConfig.CompleteListener {
            override fun onComplete() {
                RemoteConfig.REMOTE_SPLASH_040325 = FireBaseConfig.getValue("REMOTE_SPLASH_040325")
                RemoteConfig.BANNER_SPLASH_040325 = FireBaseConfig.getValue("BANNER_SPLASH_040325")
                RemoteConfig.NATIVE_LANGUAGE_040325 = FireBaseConfig.getValue("NATIVE_LANGUAGE_040325")
                RemoteConfig.INTER_LANGUAGE_040325 = FireBaseConfig.getValue("INTER_LANGUAGE_040325")
                RemoteConfig.NATIVE_INTRO1_040325 = FireBaseConfig.getValue("NATIVE_INTRO1_040325")
                RemoteConfig.NATIVE_INTRO3_040325 = FireBaseConfig.getValue("NATIVE_INTRO3_040325")
                RemoteConfig.NATIVE_DETAIL_040325 = FireBaseConfig.getValue("NATIVE_DETAIL_040325")
                RemoteConfig.INTER_INTRO3_040325 = FireBaseConfig.getValue("INTER_INTRO3_040325")
                RemoteConfig.INTER_HOME_040325 = FireBaseConfig.getValue("INTER_HOME_040325")
                RemoteConfig.INTER_APPLY_040325 = FireBaseConfig.getValue("INTER_APPLY_040325")
                RemoteConfig.INTER_BACK_040325 = FireBaseConfig.getValue("INTER_BACK_040325")
                RemoteConfig.COLLAPSE_HOME_040325 = FireBaseConfig.getValue("COLLAPSE_HOME_040325")
                RemoteConfig.COLLAPSE_SOUND_DETAIL_040325 =
                    FireBaseConfig.getValue("COLLAPSE_SOUND_DETAIL_040325")
                RemoteConfig.ON_RESUME_040325 = FireBaseConfig.getValue("ON_RESUME_040325")
                RemoteConfig.POPUP_UPDATE_VERSION = FireBaseConfig.getValue("POPUP_UPDATE_VERSION")
                RemoteConfig.TIME_INTER_040325 = FireBaseConfig.getValue("TIME_INTER_040325")
                RemoteConfig.NATIVE_BANNER_HOME_040325 =
                    FireBaseConfig.getValue("NATIVE_BANNER_HOME_040325")
                RemoteConfig.NATIVE_INTRO2_040325 = FireBaseConfig.getValue("NATIVE_INTRO2_040325")
                RemoteConfig.REMOTE_SPLASH_ID2_040325 =
                    FireBaseConfig.getValue("REMOTE_SPLASH_ID2_040325")
                RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325 =
                    FireBaseConfig.getValue("NATIVE_FULL_SCREEN_INTRO_040325")
                // A non-numeric value falls back to 0: "30" gives 30, while "" or "abc" gives 0.
                timeInter = RemoteConfig.TIME_INTER_040325.toIntOrNull() ?: 0

                if (isInitAds.get()) {
                    return
                }

                isInitAds.set(true)
                setupCMP()
            }

        }
        FireBaseConfig.initRemoteConfig(R.xml.remote_config_defaults, action)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 100 from checkNotification continues the flow. It continues whether the
        // permission was granted or denied, so a denial does not stall the splash.
        if(requestCode == 100) {
            if (AdmobUtils.isNetworkConnected(this)) {
                initRemoteConfig()
            } else {
                Handler().postDelayed({
                    nextActivity()
                }, 2000)
            }
            handlerTimeout.postDelayed(runnableTimeout, 25000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancels the pending timeout so it cannot call checkRemote after the activity is
            // gone.
            handlerTimeout.removeCallbacks(runnableTimeout)
        } catch (_: Exception) {

        }
    }

    /**
     * Compares class names against the running-services list. Int.MAX_VALUE asks for the list
     * without a size cap.
     */
    private fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Ad initialisation starts on a consent form error or when consent allows ads; if both hold,
     * the AtomicBoolean guard lets only one call through. If neither holds, nothing starts here,
     * and the 25 s timeout later moves the flow to checkRemote.
     */
    fun setupCMP() {
        val consentManager = GoogleMobileAdsConsentManager(this)
        consentManager.gatherConsent { error: FormError? ->
            if (error != null) {
                initializeMobileAdsSdk()
            }
            if (consentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
        }
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.get()) {
            return
        }
        isMobileAdsInitializeCalled.set(true)
        initAdmob()
    }

    /**
     * Ordinary launches go to the language screen and this activity finishes. Launches from the
     * service or a notification go to HomeActivity with NotificationHelper.notificationPos as
     * "KEY_CHOOSES_START". In both branches, NEW_TASK with CLEAR_TASK replaces the current task.
     */
    private fun nextActivity() {
        if (canNavigate) {
            canNavigate = false
            if (!isFromService && notificationSource == 99) {
                val intent = Intent(this, MutipleLanguageAct::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("from_home", false)
                }
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("KEY_CHOOSES_START", NotificationHelper.notificationPos)
                }
                startActivity(intent)
            }
        }



    }

    /**
     * showBanner is called right after initAdmob returns, not from onSuccess, so the splash flow
     * does not wait for the SDK callback.
     */
    private fun initAdmob() {
        // Khởi tạo AdmobUtils với callback để khởi tạo AppOpenManager sau khi Admob sẵn sàng
        AdmobUtils.initAdmob(
            this,
            AdsManager.isDebug,
            true,
            false,
            object : MobileAdsListener {
                override fun onSuccess() {
                    // Resume app-open ads are set up only on API 28+ when ON_RESUME is "1". The
                    // splash, pocket and clap-detection screens are excluded so no resume ad
                    // covers them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && RemoteConfig.ON_RESUME_040325 == "1") {
                        AppOpenManager.getInstance().init(
                            application,
                            "YOUR_APP_OPEN_AD_UNIT_ID"
                        )
                        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashAct::class.java)
                        AppOpenManager.getInstance().disableAppResumeWithActivity(
                            PocketActivity::class.java)
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(DetectedClapActivity::class.java)
                    }
                }
            }
        )

        showBanner()
    }

    /**
     * With the banner flag at "1", the banner is shown and checkRemote runs 1.5 s after its
     * callback. Any other value goes straight to checkRemote.
     */
    private fun showBanner() {
        if (RemoteConfig.BANNER_SPLASH_040325 == "1") {
            binding.tvAds.visibility = View.VISIBLE

            AdsManager.showBanner(
                this, AdsManager.BANNER_SPLASH, binding.flBanner, binding.line
            ) {
                Handler().postDelayed({
                    checkRemote()
                }, 1500)
            }

        } else {
            checkRemote()
        }
    }

    /**
     * The timeout is cancelled first, so reaching this point normally stops the timeout from
     * calling it again. Mode "1" shows an app-open ad and mode "2" an interstitial. Any other
     * value, including a missing or "0" value, hides the label and navigates after 2.5 s. Service
     * and notification launches read the ID2 key and ad units instead.
     */
    private fun checkRemote() {
        try {
            handlerTimeout.removeCallbacks(runnableTimeout)
        } catch (_: Exception) {}
        if (!isFromService && notificationSource == 99) {
            when(RemoteConfig.REMOTE_SPLASH_040325) {
                "1" -> {
                    binding.tvAds.visibility = View.VISIBLE
                    showAdSplash(AdsManager.AOA_SPLASH)
                }
                "2" -> {
                    binding.tvAds.visibility = View.VISIBLE
                    AdsManager.showAdInterSplash(
                        this, AdsManager.INTER_SPLASH, object : AdsManager.AdListener {
                            override fun onAdCloseOrFail() {
                                nextActivity()
                            }
                        }
                    )
                }
                else->{
                    binding.tvAds.visibility = View.GONE
                    Handler(Looper.getMainLooper()).postDelayed({
                        nextActivity()
                    }, 2500)
                }
            }
            // Language-screen ads are preloaded only on the ordinary-launch branch, because only
            // that branch leads to the language screen.
            loadAds()
        } else {
            when(RemoteConfig.REMOTE_SPLASH_ID2_040325) {
                "1" -> {
                    binding.tvAds.visibility = View.VISIBLE
                    showAdSplash("YOUR_SPLASH_ID2_AD_UNIT_ID")
                }
                "2" -> {
                    binding.tvAds.visibility = View.VISIBLE
                    AdsManager.showAdInterSplash(
                        this, AdsManager.INTER_SPLASH_ID2, object : AdsManager.AdListener {
                            override fun onAdCloseOrFail() {
                                nextActivity()
                            }
                        }
                    )
                }
                else->{
                    binding.tvAds.visibility = View.GONE
                    Handler(Looper.getMainLooper()).postDelayed({
                        nextActivity()
                    }, 2500)
                }
            }
        }


    }

    /**
     * Each ad loads only when its remote flag is exactly "1". Native language ads load under both
     * unit constants.
     */
    private fun loadAds() {
        if (RemoteConfig.INTER_LANGUAGE_040325 == "1") {
            AdsManager.loadInter(this, AdsManager.INTER_LANGUAGE)
        }
        if (RemoteConfig.NATIVE_LANGUAGE_040325 == "1") {
            AdsManager.loadNative(this, AdsManager.NATIVE_LANGUAGE)
            AdsManager.loadNative(this, AdsManager.NATIVE_LANGUAGE_ID2)
        }
    }

    /**
     * loadAndShow makes the manager show the ad as soon as it loads. Closing or failing both lead
     * to nextActivity, and paid events are forwarded to AdsManager.postRevenueAdjust.
     */
    private fun showAdSplash(adUnitId: String) {
        val aoaManager = AOAManager(this, adUnitId, 20000L, object : AOAManager.AppOpenAdsListener {
            override fun onAdsLoaded() {

            }

            override fun onAdsFailed(message: String) {
                // Remembered so onResume also moves on; the canNavigate flag absorbs the repeat.
                isFailedAds = true
                nextActivity()
            }

            override fun onAdsClose() {
                nextActivity()
            }

            override fun onAdPaid(value: AdValue, adUnit: String) {
               AdsManager.postRevenueAdjust(value, adUnit)
            }

        })
        aoaManager.loadAndShow = true
        aoaManager.loadAoA()

    }

    /**
     * Retries navigation when returning after a failed splash ad. canNavigate turns the call into
     * a no-op if navigation already happened.
     */
    override fun onResume() {
        super.onResume()
        if (isFailedAds) {
            nextActivity()
        }
    }

    override fun getClassVM(): Class<ThreadViewModel> {
        return ThreadViewModel::class.java
    }

    override fun initViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Saves the code through CommonUtils, makes it the default Locale and applies it to this
     * activity's resources, so later string lookups use it.
     */
    override fun changeLanguage(languageCode: String) {
        CommonUtils.getInstance().setLang(this, languageCode)
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

    }

    /**
     * These are reset in every initView. timeInter is filled from TIME_INTER_040325 when remote
     * config completes.
     */
    companion object {
        var isRate = true
        @JvmField
        var countRate = 0
        var timeInter = 0
    }

    /**
     * Back ends the whole process rather than only leaving this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitProcess(0)
    }
}
