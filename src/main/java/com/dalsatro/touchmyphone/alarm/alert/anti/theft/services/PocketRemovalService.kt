/*
 * Runs as a foreground service that watches the accelerometer and proximity sensor and raises an
 * alarm when the phone seems to be pulled out of a pocket. onCreate reads the flash, vibration and
 * sound switches and the chosen sound once, posts the ongoing notification and raises media
 * volume; onStartCommand then registers this class as listener for both sensors. A sharp shake
 * from the accelerometer arms isNear, and a later proximity reading that passes the screen check
 * calls check(), which starts the torch pattern, VibrationService and the sound at most once per
 * instance. The sound's end callback and onDestroy both turn flash and vibration off again.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.App
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.DefaultPreferences
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.CheckNotificationActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PocketActivity

import kotlin.math.sqrt

class PocketRemovalService : Service(), SensorEventListener {
    /**
     * Acceleration beyond gravity, in m/s², that counts as a shake; gForce in handlePocket is
     * compared against it.
     */
    private val SHAKE_THRESHOLD_GRAVITY = 2.7f
    /**
     * Wall-clock time in milliseconds of the last accepted shake, used to ignore shakes less than
     * one second apart.
     */
    private var lastShakeTime: Long = 0
    private var proximitySensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var accelerometerSensor: Sensor? = null
    /**
     * Set true by an accepted shake and not cleared anywhere in this class, so once armed, any
     * qualifying proximity event can trigger the alarm.
     */
    private var isNear = false
    private lateinit var mContext: Context
    lateinit var defaultPreferences: DefaultPreferences
    /**
     * Next state handed to setTorchMode by the blink runnables; it flips after each call and is
     * shared by all blink modes, so a new pattern starts from wherever the last one left it.
     */
    var flashOn = true // Biến để lưu trữ trạng thái của đèn

    /**
     * Each of these holds "1" when its alert is enabled; they are read once in onCreate, so later
     * preference changes take effect only after the service is recreated.
     */
    private var flashbox: String? = null
    private var vibratebox: String? = null
    private var soundbox: String? = null

    /**
     * Main-thread handler that runs the blink runnables and the sound start, so all torch toggling
     * happens on one thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var flashRunnable: Runnable? = null

    companion object {
        private const val CHANNEL_ID = "AntiTheftApp_Service"
        private const val NOTIFICATION_ID = 1
    }

    /**
     * Camera whose torch is switched; set from the first entry of cameraIdList when a flash mode
     * starts and reused by closeFlash.
     */
    private var cameraId = ""
    private var camManager: CameraManager? = null

    private var soundId: String? = null

    private lateinit var audioManager: AudioManager
    private var volumeKeyListenerRegistered = false
    private var volumeControlStream = 0
    /**
     * One-shot guard for check(): set true in onCreate and false on the first trigger, so the
     * alerts start at most once per service instance.
     */
    private var enableService = true


     override fun onCreate() {
         super.onCreate()

         mContext = this.applicationContext
         sensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
         defaultPreferences = DefaultPreferences(this)
         proximitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
         accelerometerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

         flashbox = defaultPreferences.read("flashbox", "1")
         vibratebox = defaultPreferences.read("vibratebox", "1")
         soundbox = defaultPreferences.read("soundbox", "1")
         soundId=CommonUtils.getInstance().getPref("KEY_SOUND_ID_POCKET")
         audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
         enableService = true
         defaultPreferences = DefaultPreferences(mContext)
         // Marks the service open but not yet triggered; handlePocket sets serviceRunning to true
         // when the alarm fires.
         Common.serviceRunning = false
         Common.isOpenService = true
         // createNotification calls startForeground, which must happen soon after the service is
         // started with startForegroundService or the system stops the app.
         createNotification()
         setVolumeToMax()


    }
    private fun createNotification() {
        // The builder below posts to this channel by the same id string, so the two ids must stay
        // equal for the notification to land in this channel.
        val channel = NotificationChannel(
            "com.dalsatro.touchmyphone.alarm.alert.anti.theft",
            "Dectector Motion App",
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager =
            getSystemService(NotificationManager::class.java)!!

        notificationManager.createNotificationChannel(channel)
        val notificationIntent = Intent(this, CheckNotificationActivity::class.java)
        // Clearing the task makes a tap on the notification open CheckNotificationActivity in a
        // fresh task rather than on top of an existing one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.putExtra("isService",true)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_CANCEL_CURRENT replaces any earlier intent with request code 0.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val views = RemoteViews(packageName, R.layout.notification_layout_small)
        views.setOnClickPendingIntent(R.id.notification_layout_small, pendingIntent)

        // Tạo thông báo
        val notification = NotificationCompat.Builder(this, "com.dalsatro.touchmyphone.alarm.alert.anti.theft")
            .setOngoing(true)
            .setSmallIcon(R.drawable.bg_logo)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContent(views)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .build()

        // Bắt đầu service foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and later need an explicit foreground service type, here the special-use
            // type. The notification id is the current time truncated to Int, so each start uses a
            // different id.
            startForeground(
                System.currentTimeMillis().toInt(), notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(System.currentTimeMillis().toInt(), notification)
        }
    }


    private fun setVolumeToMax() {
        // Raises the music stream to its maximum with flags 0, so no volume UI appears; the alarm
        // sound is later played through MediaManager.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
    }
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // With START_STICKY the system may restart the service after killing it and deliver a null
        // intent; that case stops the service instead of re-arming the sensors.
        if (intent == null) {
            Log.e("Service", "Received null intent, stopping service.")
            stopSelf(startId)
            return START_NOT_STICKY
        }

        try {
            // Both sensors report to onSensorChanged, which forwards every event to handlePocket.
            sensorManager?.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } catch (e: RuntimeException) {
            Log.e("Service", "RuntimeException occurred", e)
        } catch (e: Exception) {
            Log.e("Service", "Exception occurred", e)
        }

        return START_STICKY
    }


    override fun onDestroy() {
        super.onDestroy()

        // Teardown stops everything check() may have started: sensors first so no new trigger
        // arrives, then sound, torch and the vibration service.
        sensorManager!!.unregisterListener(this)
        MediaManager.getInstance().stopSound()
        if (Common.checkCamera(this)) closeFlash()
        setVibrator(false, App.getInstance())
    }

    /**
     * Starts each alert whose switch is "1"; the flash also needs Common.checkCamera to pass.
     */
    private fun check() {
        if (enableService) {
            enableService = false
            if (flashbox == "1" && Common.checkCamera(this)) {
                setFlash()
            }
            if (vibratebox == "1") {
                setVibrator(true, App.getInstance())
            }
            if (soundbox == "1") {
                playSound()
            }


        }

    }

    override fun onSensorChanged(event: SensorEvent) {
        handlePocket(event)
    }

    private fun handlePocket(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Length of the acceleration vector minus standard gravity: a phone at rest reads
            // about 9.81 and gives about 0, while a reading of (0, 0, 12.6) gives 12.6 − 9.81 ≈
            // 2.79, above the 2.7 threshold.
            val gForce = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH

            val curTime = System.currentTimeMillis()
            // Kiểm tra xem có lực rung đủ mạnh và khoảng thời gian giữa các rung đủ dài hay không
            if (gForce > SHAKE_THRESHOLD_GRAVITY && curTime - lastShakeTime > 1000) {
                lastShakeTime = curTime
                isNear = true
            }
        }

        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            val distance = event.values[0]

            // The alarm fires when a shake has armed isNear and either the distance is outside
            // −4..4 or the screen_on preference is not "1". For example, distance 5.0 fires
            // whatever screen_on holds, while distance 0.0 fires only when screen_on is not "1".
            if (!(distance >= -4.0f && distance <= 4.0f &&  CommonUtils.getInstance().getPref("screen_on","0") == "1") && isNear) {
                // Publishes the trigger to PocketActivity through its isFind holder before the
                // alerts start.
                PocketActivity.isFind.value = true
                check()
                Common.serviceRunning = true
            }
        }
    }

    /**
     * Picks a torch pattern from AdsManager.getFlashLight: 0 keeps the torch on, while 1, 2 and 3
     * toggle it every 100, 500 and 200 ms. Each branch removes the previous pending runnable first
     * so two patterns are not queued at once; other values start nothing.
     */
    private fun setFlash() {
        camManager =
            App.getInstance().getSystemService(CAMERA_SERVICE) as CameraManager
        try {

            when (AdsManager.getFlashLight(mContext)) {
                0 -> {
                    if (flashRunnable != null) {
                        handler.removeCallbacks(flashRunnable!!)
                    }

                    // Steady mode turns on the torch of the first camera and schedules nothing, so
                    // closeFlash only needs to switch it off.
                    cameraId = camManager!!.cameraIdList[0]
                    camManager!!.setTorchMode(cameraId, true)
                }

                1 -> {
                    if (flashRunnable != null) {
                        handler.removeCallbacks(flashRunnable!!)
                    }

                    // Re-posts itself every 100 ms, so one on-off cycle takes 200 ms; errors from
                    // the torch call are printed and the loop keeps going.
                    flashRunnable = object : Runnable {
                        override fun run() {
                            try {
                                cameraId = camManager!!.cameraIdList[0]
                                camManager!!.setTorchMode(cameraId, flashOn)
                                flashOn = !flashOn // Đảo trạng thái của đèn
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Duy trì hoạt động của camera
                            if (flashOn) {
                                handler.postDelayed(this, 100) // Chờ 100ms trước khi tắt đèn
                            } else {
                                handler.postDelayed(this, 100) // Chờ 100ms trước khi bật đèn
                            }
                        }
                    }

                    handler.post(flashRunnable!!)
                }

                2 -> {
                    if (flashRunnable != null) {
                        handler.removeCallbacks(flashRunnable!!)
                    }

                    // Same loop with a 500 ms step, giving a one-second on-off cycle.
                    flashRunnable = object : Runnable {
                        override fun run() {
                            try {
                                cameraId = camManager!!.cameraIdList[0]
                                camManager!!.setTorchMode(cameraId, flashOn)
                                flashOn = !flashOn // Đảo trạng thái của đèn
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Duy trì hoạt động của camera
                            if (flashOn) {
                                handler.postDelayed(this, 500) // Chờ 500ms trước khi tắt đèn
                            } else {
                                handler.postDelayed(this, 500) // Chờ 500ms trước khi bật đèn
                            }
                        }
                    }

                    handler.post(flashRunnable!!)

                }

                3 -> {
                    if (flashRunnable != null) {
                        handler.removeCallbacks(flashRunnable!!)
                    }

                    // Same loop with a 200 ms step, giving a 400 ms on-off cycle.
                    flashRunnable = object : Runnable {
                        override fun run() {
                            try {
                                cameraId = camManager!!.cameraIdList[0]
                                camManager!!.setTorchMode(cameraId, flashOn)
                                flashOn = !flashOn // Đảo trạng thái của đèn
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Duy trì hoạt động của camera
                            if (flashOn) {
                                handler.postDelayed(this, 200) // Chờ 200ms trước khi tắt đèn
                            } else {
                                handler.postDelayed(this, 200) // Chờ 200ms trước khi bật đèn
                            }
                        }
                    }

                    handler.post(flashRunnable!!)
                }

            }

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }
    private fun playSound() {
        // Posted to the main thread; the chosen sound id is used when set, otherwise the bundled
        // siren asset. 15*60*1000 is 900000 ms, fifteen minutes.
        handler.post {
            if (soundId != null) {
                Log.i("CheckSound","Sound select")
                // The callback passed to playSound calls handleStopSoundDuration, which turns off
                // flash and vibration.
                MediaManager.getInstance().playSound(App.getInstance(),soundId!!,15*60*1000) {
                    handleStopSoundDuration()
                }
            } else {
                Log.i("CheckSound","Sound default")
                MediaManager.getInstance().playSound(App.getInstance(),"sound_pocket/ambulance_siren.mp3",15*60*1000) {
                    handleStopSoundDuration()
                }
            }
        }
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
    private fun registerVolumeKeyListener() {
        // The flag makes repeat calls change nothing; these helpers only record a stream type in
        // volumeControlStream.
        if (!volumeKeyListenerRegistered) {
            volumeKeyListenerRegistered = true
            volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }

    private fun unregisterVolumeKeyListener() {
        if (volumeKeyListenerRegistered) {
            volumeKeyListenerRegistered = false
            volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        }
    }
    private fun disableVolumeAdjustments() {
        unregisterVolumeKeyListener()
    }

    private fun enableVolumeAdjustments() {
        registerVolumeKeyListener()
    }
    /**
     * The flash and the vibration stop with the sound.
     */
    private fun handleStopSoundDuration() {
        if (Common.checkCamera(this)) closeFlash()
        setVibrator(false, App.getInstance())
    }

    /**
     * Torch errors are swallowed so the pending blink runnable is still removed afterwards; if it
     * stayed queued, the loop would switch the torch back on within one step.
     */
    private fun closeFlash() {
        try {
            if (camManager != null) {
                camManager!!.setTorchMode(cameraId, false)
            }
        } catch (_: Exception) {
        }

        // Xóa hàng đợi Runnable
        if (flashRunnable != null) {
            handler.removeCallbacks(flashRunnable!!)
        }
    }

    /**
     * Controls vibration by starting or stopping VibrationService; the start uses
     * startForegroundService on every API level checked here, and any exception from starting or
     * stopping is dropped silently.
     */
    fun setVibrator(enable: Boolean, context: Context) {
        val serviceIntent = Intent(context, VibrationService::class.java)
        if (enable) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                try {
                    context.startForegroundService(serviceIntent)
                } catch (e: Exception) {
                }
            } else {
                try {
                    context.startForegroundService(serviceIntent)
                } catch (e: Exception) {
                }
            }
        } else {
            try {
                context.stopService(serviceIntent)
            } catch (e: Exception) {
            }
        }
    }
}
