/*
 * Lets the user pick one of six themes. The saved position is written as soon as an item is
 * tapped, but the image is saved only when Next is pressed. Leaving by the back arrow or the
 * system back restores the position read on entry, so the saved image never changes unless Next is
 * pressed. When the screen is not opened from settings, it hides the back arrow and may preload
 * interstitials according to two remote string flags.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.content.Intent
import android.view.View

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityChooseThemeBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.ChooseThemeAdapter
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common as UtilCommon

class ChooseThemeActivity : BaseActivity<ActivityChooseThemeBinding, Common>() {
    private lateinit var adapter: ChooseThemeAdapter
    private val listTheme = ArrayList<Int>()
    private val listThemeNew = ArrayList<Int>()
    /**
     * The image chosen but not yet saved; it starts as the saved image and is written only when
     * Next is pressed.
     */
    private var themeId = R.drawable.theme_01
    /**
     * The saved position at entry, used to undo taps when the user leaves without Next.
     */
    private var pos = 0

    override fun initView() {
        pos = UtilCommon.getThemePosition(this)
        themeId = UtilCommon.getThemeImage(this)
        binding.tvTitle.setSelected(true)
        if (intent.getBooleanExtra("setting_come", false)) {
            binding.ivBack.visibility = View.VISIBLE
            binding.ivBack.setOnClickListener {
                finish()
                // finish() only schedules the close, so this restore still runs.
                if (pos != UtilCommon.getThemePosition(this)) UtilCommon.setThemePosition(this, pos)
            }
        } else {
            binding.ivBack.visibility = View.GONE
            // Only the exact string "1" loads the ad; any other value, including empty, skips it.
            if (RemoteConfig.INTER_APPLY_040325 == "1") {
                AdsManager.loadInter(this, AdsManager.INTER_APPLY)
            }
            if (RemoteConfig.INTER_BACK_040325 == "1") {
                AdsManager.loadInter(this, AdsManager.INTER_BACK)
            }

        }
        // listTheme and listThemeNew are parallel, so index i refers to the same theme in both. Both
        // lists must keep six entries in the same order.
        listTheme.add(R.drawable.theme_01)
        listTheme.add(R.drawable.theme_02)
        listTheme.add(R.drawable.theme_03)
        listTheme.add(R.drawable.theme_04)
        listTheme.add(R.drawable.theme_05)
        listTheme.add(R.drawable.theme_06)

        listThemeNew.add(R.drawable.theme_01_new)
        listThemeNew.add(R.drawable.theme_02_new)
        listThemeNew.add(R.drawable.theme_03_new)
        listThemeNew.add(R.drawable.theme_04_new)
        listThemeNew.add(R.drawable.theme_05_new)
        listThemeNew.add(R.drawable.theme_06_new)
        adapter = ChooseThemeAdapter(this, listTheme, listThemeNew, object : ChooseThemeAdapter.CallBack {
            override fun clickItem(imageId: Int, position: Int) {
                themeId = imageId
                // The position is saved as soon as an item is tapped, while the image waits in
                // themeId.
                UtilCommon.setThemePosition(this@ChooseThemeActivity, position)
                // A full refresh, so every row redraws after the saved position changes.
                adapter.notifyDataSetChanged()
            }
        })
        binding.rcvChooseTheme.adapter = adapter
        binding.btnNext.setOnClickListener {
            // The only place the image is saved; both exits below run after it.
            UtilCommon.setThemeImage(this, themeId)
            if (intent.getBooleanExtra("setting_come", false)) {
                finish()
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                // These flags make HomeActivity the only activity in a new task, so back cannot
                // return to this picker.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }

    }

    // The system back leaves as the back button does, restoring the entry position.
    override fun onBackPressed() {
        if (pos != UtilCommon.getThemePosition(this)) UtilCommon.setThemePosition(this, pos)
        super.onBackPressed()
    }

    override fun getClassVM(): Class<Common> {
        return Common::class.java
    }

    override fun initViewBinding(): ActivityChooseThemeBinding {
        return ActivityChooseThemeBinding.inflate(layoutInflater)
    }

}
