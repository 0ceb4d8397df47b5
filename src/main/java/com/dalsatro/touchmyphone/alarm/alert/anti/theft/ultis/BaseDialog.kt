package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose content is a view binding; subclasses set up their views in initViews.
 */
abstract class BaseDialog<VB : ViewBinding>(activity: Activity) : Dialog(activity) {
    lateinit var binding: VB

    abstract fun getViewBinding(): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        initViews()
    }
}
