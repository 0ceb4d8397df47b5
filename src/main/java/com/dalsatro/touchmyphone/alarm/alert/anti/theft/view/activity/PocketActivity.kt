/*
 * Runs a screen with two modes, chosen by the "isService" extra in initView. Without that extra,
 * it shows a five-second countdown and then starts the protection service chosen by
 * Common.getChooseMode: MotionService for "1", PocketRemovalService otherwise. After that it
 * relaunches HomeActivity in a fresh task. With the extra, it shows a stop button that shuts the
 * service down, turns the torch off and stops vibration. The countdown job and its running flag
 * live in the companion object, so the back-press and destroy handlers can cancel whatever
 * countdown is in progress.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.admob.max.dktlibrary.AppOpenManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.App
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityPocketBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PocketActivity : BaseActivity<ActivityPocketBinding, ThreadViewModel>() {

    /**
     * Seconds left in the countdown. startCountdown decrements it, and handleButtonPresses resets
     * it to 5 after a back press.
     */
    var currentCount = 5
    private var camManager: CameraManager? = null
    /**
     * Stays empty unless initView finds a flash-capable first camera; closeFlash only touches it
     * when camManager was set.
     */
    private var cameraId: String = ""

    companion object {
        /**
         * Shared LiveData that the stop button resets to false before finishing.
         */
        var isFind = MutableLiveData(false)
        private lateinit var countdownJob: Job
        /**
         * Guards every access to the lateinit countdownJob, so cancel is never called before
         * startCountdown has assigned it.
         */
        private var isCountdownRunning = false
        // Listens for volume key changes while the alarm is active
        private val volumeChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                    abortBroadcast
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Requires both the system flash feature and FLASH_INFO_AVAILABLE on the first camera
        // before keeping a CameraManager for later torch control.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && hasFlash()) {
            try {
                camManager = App.getInstance()
                    .getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Uses index 0, the same camera hasFlash inspected, so closeFlash later switches
                // off the torch on that camera.
                cameraId = camManager!!.cameraIdList[0]
            } catch (e: IllegalStateException) {
                Toast.makeText(
                    applicationContext, "This device does not have a flash unit.", Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,"This device does not have a flash unit.", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(
                applicationContext, "This device does not have a flash unit.", Toast.LENGTH_SHORT
            ).show()
        }
        // A true "isService" extra selects the stop-alarm screen and skips the countdown entirely.
        if (intent.getBooleanExtra("isService",false)){
            binding.tvActive.visibility = View.GONE
            binding.ivShadow.visibility = View.GONE
            binding.tvDeActive2.visibility = View.VISIBLE
            binding.ivShadow2.visibility = View.VISIBLE
            binding.pressButton.visibility = View.VISIBLE
            binding.pocketTitle.visibility = View.VISIBLE
            binding.rlGuide.visibility = View.GONE
            binding.tvActive.textSize = 30f
            binding.tvActive.text = getString(R.string.tv_stop)
            binding.tvDeActive2.setOnClickListener {
                isFind.value = false
                // Detaches observers owned by this activity before it finishes.
                isFind.removeObservers(this)
                // Result code 1 is returned to the caller on every stop path in this method.
                setResult(1)
                stopService()
                finish()
            }
            // This receiver is registered only on this branch, which is why onDestroy unregisters
            // it under the same extra check.
            val intentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
            // API 33 adds the overload that takes an export flag; older releases use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(volumeChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(volumeChangeReceiver, intentFilter)
            }
        }else{
            // Mode "1" maps to MotionService and any other value to PocketRemovalService. If the
            // chosen service is already running, the button stops it instead of counting down
            // again.
            if (Common.getChooseMode(this) == "1") {
                if (!isMyServiceRunning(MotionService::class.java)) {
                    startCountdown()
                } else {
                    binding.tvDeActive2.setOnClickListener {
                        stopServiceMotion()
                        setResult(1)
                        finish()
                    }
                }
            } else {
                if (!isMyServiceRunning(PocketRemovalService::class.java)) {
                    startCountdown()
                } else {
                    binding.tvDeActive2.setOnClickListener {
                        stopService()
                        setResult(1)
                        finish()
                    }
                }
            }
        }
    }

    private fun hasFlash(): Boolean {
        return try {
            val camManager: CameraManager =
                this.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIds = camManager.cameraIdList
            if (cameraIds.isNotEmpty()) {
                val characteristics: CameraCharacteristics =
                    camManager.getCameraCharacteristics(cameraIds[0])
                // Comparing with true turns a null characteristic into false.
                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } else {
                false
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            false
        }
    }

    override fun onBackPressed() {
        // Cancelling a countdown and resetting the count to 5 means a later countdown starts from
        // five seconds again.
        if (isCountdownRunning) {
            countdownJob.cancel()
            handleBackButtonPress()
        }
        super.onBackPressed()
    }

    // A countdown still running when the screen goes away is cancelled, so it starts nothing.
    override fun onDestroy() {
        super.onDestroy()
        if (isCountdownRunning) countdownJob.cancel()
        // The condition mirrors the registration in initView, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (intent.getBooleanExtra("isService", false)) unregisterReceiver(volumeChangeReceiver)
    }

    private fun handleBackButtonPress() {
        currentCount = 5
    }

    // Shows a countdown, then starts the selected protection service and returns home
    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        isCountdownRunning = true
        // The job runs on an IO scope that is not tied to the activity lifecycle, so onDestroy and
        // onBackPressed cancel it explicitly. Each view update switches to Main because views may
        // only be changed on the main thread.
        countdownJob = CoroutineScope(Dispatchers.IO).launch {
            // Starting from 5, the loop shows 5, 4, 3, 2 and 1, one second apart, then exits with
            // the count at 0 after about five seconds.
            while (currentCount > 0) {
                withContext(Dispatchers.Main) {
                    binding.tvActive.textSize = 100f
                    binding.tvActive.text = "$currentCount"
                }
                delay(1000)
                currentCount--
            }

            // The mode is read again here, so the service that starts matches the mode saved when
            // the countdown ends.
            withContext(Dispatchers.Main) {
                if (Common.getChooseMode(this@PocketActivity) == "1") {
                    handleButtonMotion()
                } else {
                    handleButtonPocket()
                }
                // Incremented once for each countdown that runs to completion.
                SplashAct.countRate += 1
                val intent = Intent(this@PocketActivity, HomeActivity::class.java)
                intent.apply {
                    // NEW_TASK together with CLEAR_TASK clears the current task, so HomeActivity
                    // becomes its new root and this screen is removed.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(
                        "KEY_CHOOSES_START", Common.getChooseMode(this@PocketActivity)
                    )
                }
                startActivity(intent)
            }
            // Reached only when the loop finishes without cancellation, since a cancelled delay
            // throws instead of returning.
            isCountdownRunning = false
        }
        // Runs right after the coroutine is launched, before the countdown has finished.
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(PocketActivity::class.java)
    }

    override fun getClassVM(): Class<ThreadViewModel> {
        return ThreadViewModel::class.java
    }

    override fun initViewBinding(): ActivityPocketBinding {
        return ActivityPocketBinding.inflate(layoutInflater)
    }

    internal fun handleButtonPocket() {
        handleButton()
    }

    /**
     * When the service is already running, this only stops it. Otherwise it first clears torch and
     * vibration state and then starts a fresh instance.
     */
    private fun handleButton() {
        if (isMyServiceRunning(PocketRemovalService::class.java)) {
            stopService()
        } else {
            stopService()
            startService(Intent(this, PocketRemovalService::class.java))
        }
    }

    /**
     * Same toggle as handleButton, applied to MotionService.
     */
    internal fun handleButtonMotion() {
        if (isMyServiceRunning(MotionService::class.java)) {
            stopServiceMotion()
        } else {
            stopServiceMotion()
            startService(Intent(this, MotionService::class.java))
        }
    }

    /**
     * Unlike the Context overload it calls, this version also switches the torch off and stops
     * vibration through the view model.
     */
    private fun stopService() {
        stopService(Intent(this, PocketRemovalService::class.java))
        closeFlash()
        viewModel.setVibrator(false, this)
    }

    private fun stopServiceMotion() {
        stopService(Intent(this, MotionService::class.java))
        closeFlash()
        viewModel.setVibrator(false, this)
    }

    private fun closeFlash() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && hasFlash()) {
            try {
                // Skipped when initView never obtained a CameraManager, so no torch call is made
                // with the empty camera id.
                if (camManager != null) camManager!!.setTorchMode(cameraId, false)
            } catch (e: IllegalStateException) {
                Toast.makeText(
                    applicationContext,
                    "This device does not have a flash unit.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } catch (e: Exception) {
                Toast.makeText(
                    applicationContext,
                    "This device does not have a flash unit.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                "This device does not have a flash unit.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun checkOverLay(): Boolean {
        return Settings.canDrawOverlays(this)
    }

    @Suppress("DEPRECATION")
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE removes the cap on the list size. Services are matched by fully qualified
        // class name.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
