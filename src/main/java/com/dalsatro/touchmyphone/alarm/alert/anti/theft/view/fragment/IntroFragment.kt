/*
 * One page of an intro pager. Each instance reads its position from arguments and, in
 * onViewCreated, lays itself out by IntroActivity.numberPage and, for four pages, a remote value.
 * A page shows either intro content (title, image, dot, description and an optional centre native
 * ad) or a full-screen native ad container, and showView switches between those two view groups.
 * onResume reloads the full-screen ad when its container is visible and the shared reload flag in
 * Common is set. The next button reports the position to the host activity through CallbackIntro.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.admob.max.dktlibrary.AdmobUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ItemViewPagerBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.gone
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.visible
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.IntroActivity

class IntroFragment : Fragment() {

    /**
     * Page index from the arguments bundle. It stays 0 when there are no arguments.
     */
    private var position: Int = 0
    /**
     * Assigned in onViewCreated only when the host activity implements CallbackIntro. The next
     * button's click reads it, so the host is expected to implement the interface.
     */
    private lateinit var callbackIntro: CallbackIntro
    /**
     * Inflated without a parent on first access and kept for the fragment's lifetime. onCreateView
     * returns its root.
     */
    private val binding: ItemViewPagerBinding by lazy {
        ItemViewPagerBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Requests the centre ad for intro index 0, then fills the content views. showIntro2 and
     * showIntro3 follow the same pattern with indexes 1 and 2.
     */
    private fun showIntro1() {
        showNativeIntro(0)
        binding.apply {
            tvText.text = getString(R.string.txt_title1)
            img1.setImageResource(R.drawable.ic_intro1)
            dot.setImageResource(R.drawable.ic_dot1)
            tvContent.text = getString(R.string.txt_des)
        }

    }

    private fun showIntro2() {
        showNativeIntro(1)
        binding.apply {
            tvText.text = getString(R.string.txt_title2)
            img1.setImageResource(R.drawable.ic_intro2)
            dot.setImageResource(R.drawable.ic_dot2)
            tvContent.text = getString(R.string.txt_des2)
        }
    }

    private fun showIntro3() {
        showNativeIntro(2)
        binding.apply {
            tvText.text = getString(R.string.txt_title3)
            img1.setImageResource(R.drawable.ic_intro3)
            dot.setImageResource(R.drawable.ic_dot3)
            tvContent.text = getString(R.string.txt_des3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is CallbackIntro) {
            callbackIntro = activity as CallbackIntro
        }
        // A missing bundle gives 0 here, and the layout block below is then skipped as well.
        position = arguments?.getInt(ARG_POSITION) ?: 0
        binding.imgNext.setOnClickListener {
            callbackIntro.onNext(position)
        }
        // Runs only when arguments exist. A numberPage other than 3, 4 or 5 leaves the layout as
        // inflated.
        arguments?.let {
            when (IntroActivity.numberPage) {
                3 -> {
                    showThreePages()
                }

                4 -> {
                    // With four pages, one page becomes the full-screen ad, and the remote value
                    // "1", "2" or "3" picks which. After isIntroFullFail, or with any other
                    // value, nothing here changes the layout.
                    if (RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325 == "1" && !IntroActivity.isIntroFullFail) {
                        showFourPagesAdAt1()
                    } else if (RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325 == "2" && !IntroActivity.isIntroFullFail) {
                        showFourPagesAdAt2()
                    } else if (RemoteConfig.NATIVE_FULL_SCREEN_INTRO_040325 == "3" && !IntroActivity.isIntroFullFail) {
                        showFourPagesAdAt3()
                    }
                }

                5 -> {
                    showFivePages()
                }
            }
        }
    }

    /**
     * Maps positions 0 to 2 straight to the three intros, with no ad page. showView(true) first
     * resets to content mode.
     */
    private fun showThreePages() {
        showView(true)
        binding.lottieSlide.gone()
        when (position) {
            0 -> showIntro1()
            1 -> showIntro2()
            2 -> showIntro3()
        }
    }


    /**
     * Traced by position: 0 gives intro1 with the slide animation, 1 the shown full-screen ad, 2
     * intro2 with the animation, 3 the empty ad container (filled only by onResume) and 4 intro3.
     */
    private fun showFivePages() {
        showView(true)
        binding.lottieSlide.gone()
        when (position) {
            0 -> {
                showIntro1()
                binding.lottieSlide.visible()
            }

            1 -> {
                // showNativeFull, called next, hides the slide animation and switches to the ad
                // container. onLoading can make the animation visible again while the ad loads.
                AdsManager.showNativeFullScreen(requireActivity(),
                    AdsManager.NATIVE_FULL_SCREEN_INTRO,
                    binding.frNativeFull,
                    object : AdsManager.onLoading {
                        override fun onLoading() {
                            binding.lottieSlide.visible()
                        }

                    })
                showNativeFull()
            }

            2 -> {
                showIntro2()
                binding.lottieSlide.visible()
            }

            3 -> {
                showNativeFull()
            }

            4 -> showIntro3()
        }
    }

    /**
     * The ad sits at position 2. No show call is made for it here, so onResume's load fills it.
     * The slide animation appears on position 1 only.
     */
    private fun showFourPagesAdAt2() {
        showView(true)
        binding.lottieSlide.gone()
        when (position) {
            0 -> {
                showIntro1()
            }

            1 -> {
                showIntro2()
                binding.lottieSlide.visible()
            }

            2 -> showNativeFull()
            3 -> {
                showIntro3()
                binding.lottieSlide.gone()
            }

        }
    }

    /**
     * The ad sits at position 1 and is shown from here, with the loading callback driving the
     * animation. Position 0 also shows the animation.
     */
    private fun showFourPagesAdAt1() {
        showView(true)
        binding.lottieSlide.gone()
        when (position) {
            0 -> {
                showIntro1()
                binding.lottieSlide.visible()
            }

            1 -> {
                AdsManager.showNativeFullScreen(requireActivity(),
                    AdsManager.NATIVE_FULL_SCREEN_INTRO,
                    binding.frNativeFull,
                    object : AdsManager.onLoading {
                        override fun onLoading() {
                            binding.lottieSlide.visible()
                        }

                    })
                showNativeFull()
            }

            2 -> showIntro2()
            3 -> {
                showIntro3()
                binding.lottieSlide.gone()
            }

        }
    }

    /**
     * The ad is the last page, position 3, and is filled only by onResume. The animation is shown
     * on intro3.
     */
    private fun showFourPagesAdAt3() {
        showView(true)
        binding.lottieSlide.gone()
        when (position) {
            0 -> {
                showIntro1()
            }

            1 -> {
                showIntro2()
            }

            2 -> {
                showIntro3()
                binding.lottieSlide.visible()
            }

            3 -> showNativeFull()
        }
    }


    // Shows the intro content unless the full-screen native ad was requested and a network is available
    private fun showView(isShow: Boolean) {
        // The network is checked only when isShow is false. For example, showNativeFull while
        // offline leaves the content visible and frNativeFull gone, so onResume's visibility
        // checks then skip both the animation toggle and the reload.
        if (isShow || !AdmobUtils.isNetworkConnected(requireActivity())) {
            binding.scrollView.visible()
            binding.flNativeCenter.visible()
            binding.rcvTop.visible()
            binding.frNativeFull.gone()
        } else {
            binding.scrollView.gone()
            binding.rcvTop.gone()
            binding.flNativeCenter.gone()
            binding.frNativeFull.visible()
        }
    }

    /**
     * Hides the animation before switching, so an ad page starts without it until a loading
     * callback or onResume shows it.
     */
    private fun showNativeFull() {
        binding.lottieSlide.gone()
        showView(false)
    }


    /**
     * Implemented by the host activity. onNext receives this page's position, not an intro index.
     */
    interface CallbackIntro {
        fun onNext(position: Int)
    }

    override fun onResume() {
        super.onResume()
        // On an ad page, the slide animation is shown only while offline.
        if (binding.frNativeFull.isVisible) {
            if (AdmobUtils.isNetworkConnected(requireContext())) {
                binding.lottieSlide.gone()
            } else {
                binding.lottieSlide.visible()
            }
        }
        // Positions 2 and above set the shared flag before the check below. So their visible ad
        // containers always reload, while positions 0 and 1 reload only if an earlier page already
        // set it.
        if (position > 1) {
            Common.setReload(requireActivity(), true)
        }
        if (binding.frNativeFull.isVisible) {
            if (Common.getReload(requireActivity())) {
                // Loads with the full-screen template into frNativeFull. onLoading reveals the
                // slide animation while loading.
                AdsManager.loadAndShowNativeFullScreen(requireActivity(),
                    AdsManager.NATIVE_FULL_SCREEN_INTRO,
                    binding.frNativeFull,
                    R.layout.ad_template_native_fullscreen,
                    object : AdsManager.onLoading {
                        override fun onLoading() {
                            binding.lottieSlide.visible()
                        }

                    })
            }
        }

    }

    /**
     * Puts the NATIVE_INTRO native ad into the centre slot. It is reached from showNativeIntro
     * after the slot has been made visible.
     */
    private fun showAds() {
        if (!AdsManager.isTestDevice) {
            AdsManager.showNativeIntro(
                requireActivity(),
                binding.flNativeCenter,
                AdsManager.NATIVE_INTRO,
            )
        } else {
            binding.flNativeCenter.gone()
        }
    }

    /**
     * introIndex is 0 to 2 for intro1 to intro3, not the page position. Each intro's centre native
     * slot shows only when its own remote flag is "1". Test devices never show it.
     */
    private fun showNativeIntro(introIndex: Int) {
        if (AdsManager.isTestDevice) {
            binding.flNativeCenter.gone()
            return
        }

        // An index outside 0 to 2 leaves the centre slot unchanged.
        when (introIndex) {
            0 -> {
                if (RemoteConfig.NATIVE_INTRO1_040325 == "1") {
                    binding.flNativeCenter.visible()
                    showAds()
                } else
                    binding.flNativeCenter.gone()
            }

            1 -> {
                if (RemoteConfig.NATIVE_INTRO2_040325 == "1") {
                    binding.flNativeCenter.visible()
                    showAds()
                } else
                    binding.flNativeCenter.gone()

            }

            2 -> {
                if (RemoteConfig.NATIVE_INTRO3_040325 == "1") {
                    binding.flNativeCenter.visible()
                    showAds()
                } else
                    binding.flNativeCenter.gone()
            }
        }
    }


    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Stores the position in the arguments bundle, which Android keeps across fragment
         * recreation, so onViewCreated can read it back.
         */
        fun newInstance(position: Int): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
