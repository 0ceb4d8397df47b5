/*
 * Onboarding screen that pages through intro slides and then opens the theme chooser. viewPager
 * picks the page count from remote config and network state. Slides advance through onNext, and
 * the last one may show an interstitial first. The page count and fail flag are companion state,
 * shared by every instance.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.content.Intent
import com.admob.max.dktlibrary.AdmobUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityIntroBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.gone
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.visible
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.SlideAdapter
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.IntroFragment
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.Common

class IntroActivity : BaseActivity<ActivityIntroBinding, Common>(), IntroFragment.CallbackIntro {
    companion object {
        var numberPage = 3
        var isIntroFullFail = true
    }

    private lateinit var introViewPagerAdapter: SlideAdapter

    override fun onBackPressed() {
        // On the first page the default back behaviour runs; on any later page back moves one page
        // left instead.
        if (binding.screenViewpager.currentItem < 1) {
            super.onBackPressed()
        } else {
            binding.screenViewpager.currentItem =
                binding.screenViewpager.currentItem - 1
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the tap-blocking overlay shown before the interstitial, so it is not still up when
        // the user returns.
        binding.viewGone.gone()
    }

    override fun initView() {

        if (RemoteConfig.INTER_HOME_040325 != "0"){
            AdsManager.loadInter(this@IntroActivity, AdsManager.INTER_HOME)
        }
        viewPager()

        // The empty listener makes the overlay consume taps, so the views under it can't be
        // clicked while it is visible.
        binding.viewGone.setOnClickListener {
            //do nothing

        }


    }

    private fun viewPager() {
        // Without a network the fail flag is set, which forces the three-page choice below.
        if (!AdmobUtils.isNetworkConnected(this@IntroActivity) && !isIntroFullFail) {
            isIntroFullFail = true
        }

        // Example: on a non-test device with the flag false, a two-character remote value gives 5
        // pages and a one-character value other than "0" gives 4. Anything else gives 3.
        numberPage = if (AdsManager.isTestDevice) {
            3
        } else if (RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325.length == 2 && !isIntroFullFail) {
            5
        } else if (RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325.length == 1 && RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325 != "0" && !isIntroFullFail) {
            4
        } else {
            3
        }
        this.introViewPagerAdapter = SlideAdapter(this@IntroActivity)
        binding.screenViewpager.adapter = introViewPagerAdapter
        binding.screenViewpager.offscreenPageLimit = numberPage
    }

    override fun getClassVM(): Class<Common> {
        return Common::class.java
    }

    override fun initViewBinding(): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(layoutInflater)
    }

    override fun onNext(position: Int) {
        // With numberPage 4, positions 0 to 2 step forward one page, and position 3 leaves the
        // intro.
        if (position < numberPage - 1)
            binding.screenViewpager.currentItem =
                binding.screenViewpager.currentItem + 1
        else {
            if (RemoteConfig.INTER_INTRO3_040325 == "1") {
                binding.viewGone.visible()
                showInterstitialAd {
                    startAc()
                }
            } else {
                startAc()
            }
        }
    }

    private fun showInterstitialAd(onAdClosed: (() -> Unit)? = null) {
        // Test devices skip the ad and continue at once; otherwise the callback runs when the ad
        // closes or fails.
        if (!AdsManager.isTestDevice) {
            AdsManager.showAdInterSplash(
                this, AdsManager.INTER_INTRO,
                object : AdsManager.AdListener {
                    override fun onAdCloseOrFail() {
                        // Ad failed to load or was closed, proceed to next action
                        onAdClosed?.invoke()
                    }
                }
            )
        } else {
            onAdClosed?.invoke()
        }
    }


    private fun startAc() {
        val intent = Intent(this@IntroActivity, ChooseThemeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
