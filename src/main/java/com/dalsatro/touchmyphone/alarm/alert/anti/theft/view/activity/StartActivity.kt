/*
 * Offers three entries that each open HomeActivity with a "KEY_CHOOSES_START" string: "1" for the
 * motion detector, "2" for pocket mode and "3" for settings. The screen itself keeps no other
 * state.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.content.Intent
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityStartBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.Common

class StartActivity : BaseActivity<ActivityStartBinding, Common>() {
    override fun initView() {
        // The flag is cleared before any entry is tapped. The full package name is needed because
        // Common here is the view-model class.
        com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.isLoadFirstAdsIntro = false
        binding.lnMotionDetector.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                putExtra("KEY_CHOOSES_START", "1")
            })

        }
        binding.lnPocketMode.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                putExtra("KEY_CHOOSES_START", "2")
            })

        }
        binding.lnSetting.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java).apply {
                putExtra("KEY_CHOOSES_START", "3")
            })
        }
    }

    override fun getClassVM(): Class<Common> {
        return Common::class.java
    }

    override fun initViewBinding(): ActivityStartBinding {
        return ActivityStartBinding.inflate(layoutInflater)
    }
}
