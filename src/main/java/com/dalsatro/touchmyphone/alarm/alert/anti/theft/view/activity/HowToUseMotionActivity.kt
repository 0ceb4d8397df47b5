/*
 * Full-screen motion-mode guide: the back icon finishes it, and the title is marked selected so a
 * marquee TextView can scroll its text.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.os.Bundle
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityHowToUseMotionBinding

class HowToUseMotionActivity : FullScreenActivity() {
    lateinit var binding: ActivityHowToUseMotionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowToUseMotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.icBack.setOnClickListener {
            finish()
        }

        binding.tvTitleHowTo.isSelected = true
    }
}
