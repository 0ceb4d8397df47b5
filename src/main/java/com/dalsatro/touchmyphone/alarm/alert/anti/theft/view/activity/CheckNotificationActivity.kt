/*
 * Routes on creation: it first excludes itself, DetectedClapActivity and HomeActivity from
 * AppOpenManager's app-resume handling. It then opens DetectedClapActivity when
 * Common.serviceRunning is true, or HomeActivity otherwise, in a fresh task.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.content.Intent
import android.os.Bundle

import com.admob.max.dktlibrary.AppOpenManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common

class CheckNotificationActivity : FullScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_notification)
        // These calls run before navigation, so they are already in effect when the target
        // activity appears.
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(CheckNotificationActivity::class.java)
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(DetectedClapActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
        if (Common.serviceRunning) {
            val intent = Intent(this, DetectedClapActivity::class.java)
            // NEW_TASK with CLEAR_TASK also removes this activity, so back never returns to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

}
