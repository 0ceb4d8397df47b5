/*
 * Shows a full-screen alert with the saved theme and is dismissed by a slide control. onCreate
 * looks up the first camera id through initCam, and closeFlash later uses it, so initCam must run
 * first for the torch to be turned off. Completing the slide stops PocketRemovalService and
 * MotionService if they are running. It turns off the torch, stops vibration through
 * ThreadViewModel and removes this activity's observers on PocketActivity.isFind. It then updates
 * the Common flags and restarts SplashAct in a new task. setVibrator starts or stops
 * VibrationService directly.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.app.ActivityManager
import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityDetectedPocketBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.VibrationService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel
import com.ncorti.slidetoact.SlideToActView

class DetectedClapActivity : FullScreenActivity() {
    private lateinit var binding: ActivityDetectedPocketBinding
    private lateinit var viewModel: ThreadViewModel
    private var camManager: CameraManager? = null
    private var cameraId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetectedPocketBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[ThreadViewModel::class.java]
        setContentView(binding.root)
        initCam()
        try {
            // If setting the resource throws, the error is swallowed and the layout's default
            // background stays.
            binding.bgTheme.setBackgroundResource(Common.getThemeImage(this))
        } catch (e: Exception) {

        }
        // Only theme_01 and theme_05 have animations; every other theme hides the animation view.
        if (Common.getThemeImage(this) == R.drawable.theme_01) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setAnimation(R.raw.anim_01)
        } else if(Common.getThemeImage(this) == R.drawable.theme_05) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setAnimation(R.raw.anim_05)
        }else{
            binding.animationView.visibility = View.GONE
        }
        binding.slideToActiveView.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                stopAlarm()
                // Observers are removed before navigating, so a later isFind change cannot act on
                // this closing screen.
                PocketActivity.isFind.removeObservers(this@DetectedClapActivity)
                Common.isOpenService = true
                nextActivity()
                // startActivity only queues the launch, and SplashAct cannot run onCreate until
                // this callback returns on the main thread, so it sees serviceRunning already
                // false.
                Common.serviceRunning = false
            }
        }
    }

    private fun nextActivity(){
        val intent = Intent(this, SplashAct::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The boolean "isService" marks for SplashAct that the launch came from dismissing this
        // alert.
        intent.putExtra("isService", true)
        startActivity(intent)
    }

    private fun stopAlarm() {
        // Each service is stopped only if it is found running; vibration is handled separately
        // through the view model.
        if (isMyServiceRunning(PocketRemovalService::class.java))
            stopService(Intent(this, PocketRemovalService::class.java))
        if (isMyServiceRunning(MotionService::class.java)) {
            stopService(Intent(this, MotionService::class.java))
        }
        closeFlash()
        viewModel.setVibrator(false, this)
    }

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on the fully qualified class name of each running service that is reported.
        for (service in manager.getRunningServices(Int.MAX_VALUE))
            if (serviceClass.name == service.service.className)
                return true
        return false
    }

    private fun initCam() {
        if (Common.checkCamera(this)) {
            try {
                camManager = getSystemService(CAMERA_SERVICE) as CameraManager?
                val cameraIdList: Array<String>? = camManager?.cameraIdList
                // An empty list makes get(0) throw, which the catch absorbs; cameraId then stays
                // null and closeFlash does nothing.
                cameraId = cameraIdList?.get(0)
            } catch (_: Exception) {
            }
        }
    }

    private fun closeFlash() {
        if (Common.checkCamera(this)) {
            try {
                // turn off the flashlight
                if (camManager != null && cameraId != null && this.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_FLASH
                    ))
                    camManager!!.setTorchMode(cameraId!!, false)
            } catch (e: CameraAccessException) {
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    /**
     * true starts VibrationService as a foreground service; false stops it. Start failures are
     * ignored and stop failures are printed.
     */
    fun setVibrator(enable: Boolean, context: Context) {
        val intent = Intent(context, VibrationService::class.java)
        if (enable) {
            // Above API 31, only ForegroundServiceStartNotAllowedException is caught and other
            // exceptions propagate. The else branch swallows every exception.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                try {
                    context.startForegroundService(intent)
                } catch (e: ForegroundServiceStartNotAllowedException) {

                }
            } else {
                try {
                    context.startForegroundService(intent)
                } catch (_: Exception) {

                }
            }
        } else {
            try {
                // Stopping a service that is not running is allowed, so this is safe to call
                // repeatedly.
                context.stopService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
