// Stand-in for the ad library's app-open manager (not served by any registry): no app-open ad ever loads.
package com.admob.max.dktlibrary

import android.app.Application

class AppOpenManager private constructor() {
    var isAppResumeEnabled = true
    val isDismiss = false
    private val disabledActivities = HashSet<Class<*>>()

    fun init(application: Application, appOpenAdId: String) {
        // No app-open ad ever loads, so there is nothing to show when the app resumes.
    }

    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        disabledActivities.add(activityClass)
    }

    fun enableAppResumeWithActivity(activityClass: Class<*>) {
        disabledActivities.remove(activityClass)
    }

    companion object {
        private val instance = AppOpenManager()

        @JvmStatic
        fun getInstance(): AppOpenManager = instance
    }
}
