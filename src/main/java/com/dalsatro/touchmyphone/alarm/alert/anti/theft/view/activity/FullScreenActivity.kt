/*
 * Base activity that applies the user's stored language and forces the light theme. It hides the
 * status and navigation bars in sticky immersive mode, and posts a notification once the app's UI
 * goes to the background. Subclasses get all of this by extending it. onCreate and onResume both
 * reapply the language, and the bar-hiding flags are set again on every window focus change.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper
import java.util.Locale

open class FullScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLanguage()
        // Forces light mode for the whole app process, whatever the device's dark theme setting
        // is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The notification is sent once the app's UI leaves the screen.
        if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            Log.d("OnStopCheck", "onTrimMemory: ")
            NotificationHelper.sendNotificationFlashRecent(this,NotificationHelper.notificationPos)
        }
    }

    override fun onResume() {
        super.onResume()
        setLanguage()
    }

    /**
     * Reads the saved language tag and stores it back. It then makes that tag both the JVM default
     * locale and the locale of this activity's resources, so strings resolved afterwards come from
     * that language.
     */
    private fun setLanguage() {
        val tag = CommonUtils.getInstance().getLang(this)
        CommonUtils.getInstance().setLang(this, tag)
        val myLocale = Locale(tag)
        Locale.setDefault(myLocale)

        val config = resources.configuration
        config.setLocale(myLocale)
        resources.updateConfiguration(
            config,
            resources.displayMetrics
        )
    }

    /**
     * Reapplies the same flags as onCreate, because the system can show the bars again, for
     * example after a swipe or after a dialog took focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
