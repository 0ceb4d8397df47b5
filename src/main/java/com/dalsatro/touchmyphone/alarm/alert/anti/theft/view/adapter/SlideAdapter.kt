/*
 * Supplies ViewPager2 with intro slides: the page count comes from IntroActivity.numberPage, and
 * each page is an IntroFragment built for its index.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.IntroActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.IntroFragment

class SlideAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return IntroActivity.numberPage
    }

    override fun createFragment(position: Int): Fragment {
        // Called only when ViewPager2 needs a fragment for that page, so build a new instance each
        // time.
        return IntroFragment.newInstance(position)
    }
}
