/*
 * Foreground service that watches accelerometer readings and, on a strong enough movement, raises
 * an alarm made of torch flashing, vibration and sound. onCreate reads the flash, vibrate and
 * sound switches and the chosen sound, posts the ongoing notification and maxes the music stream.
 * onStartCommand registers the sensor listeners, onSensorChanged filters readings, and check fires
 * the enabled outputs. The enableService latch lets the outputs fire only once per service
 * instance. setFlash and closeFlash share camManager, cameraId, flashOn and flashRunnable, and
 * onDestroy unregisters the sensors and shuts off sound, torch and vibration.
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

class MotionService : Service(), SensorEventListener {
    private var proximitySensor: Sensor? = null
    private var sensorManager: SensorManager? = null
    private var camManager: CameraManager? = null
    private lateinit var defaultPreferences: DefaultPreferences
    private lateinit var mContext: Context
    /**
     * Epoch milliseconds of the last accepted movement. It starts at 0, so the first qualifying
     * reading always clears the 1000 ms gap.
     */
    private var lastShakeTime: Long = 0L
    private var accelerometerSensor: Sensor? = null
    /**
     * Each switch is read once in onCreate and counts as enabled only when it equals "1". An unset
     * switch defaults to "1".
     */
    private var flashbox: String? = null
    private var vibratebox: String? = null
    private var soundbox: String? = null
    /**
     * When this is null, playSound falls back to the bundled alarm asset.
     */
    private var soundId: String? = null
    private lateinit var audioManager: AudioManager
    /**
     * The blink loop now posted on handler. It is kept so that it can be removed before a new loop
     * replaces it, and again in closeFlash.
     */
    private var flashRunnable: Runnable? = null
    /**
     * The torch state the next blink step will set. It flips after each successful setTorchMode
     * call and is never reset, so a later loop starts from wherever the last one stopped.
     */
    var flashOn: Boolean = true
    /**
     * Runs on the main looper. It carries both the blink loop and the sound start, so both run on
     * the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Camera whose torch was last driven. closeFlash reuses it to switch that same torch off.
     */
    private var cameraId: String = ""
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Alarm latch. onCreate sets it to true, and the first check sets it to false, which mutes
     * later detections until the service is created again.
     */
    private var enableService: Boolean = true

    override fun onCreate() {
        super.onCreate()
        mContext = this.applicationContext
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        defaultPreferences = DefaultPreferences(this)
        proximitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        accelerometerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        flashbox = defaultPreferences.read("flashbox", "1")
        vibratebox = defaultPreferences.read("vibratebox", "1")
        soundbox = defaultPreferences.read("soundbox", "1")
        soundId = CommonUtils.getInstance().getPref("KEY_SOUND_ID_MOTION")
        enableService = true
        defaultPreferences = DefaultPreferences(mContext)

        // serviceRunning stays false until the first accepted movement sets it to true.
        Common.serviceRunning = false
        Common.isOpenService = true
        // Calling startForeground here makes the service foreground from creation, before any
        // start command arrives.
        createNotification()

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The music stream is raised to its maximum with flags 0, so no volume UI is shown, before
        // any alarm can play.
        setVolumeToMax()
    }

    private fun createNotification() {
        // This id must match the one given to NotificationCompat.Builder below. Creating a channel
        // that already exists does not change its importance.
        val notificationChannel = NotificationChannel(
            "com.dalsatro.touchmyphone.alarm.alert.anti.theft",
            "Dectector Motion App",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(notificationChannel)
        // Tapping the notification opens CheckNotificationActivity in a fresh task, with isService
        // set to true.
        val notificationIntent = Intent(this, CheckNotificationActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("isService", true)
        }
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 before this
        // one is made. FLAG_IMMUTABLE keeps the intent from being altered by whoever receives it.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // A click on the custom layout's root view fires the same intent as the notification's
        // content intent.
        val remoteView = RemoteViews(packageName, R.layout.notification_layout_small).apply {
            setOnClickPendingIntent(R.id.notification_layout_small,pendingIntent )
        }

        val notification: Notification =
            NotificationCompat.Builder(this, "com.dalsatro.touchmyphone.alarm.alert.anti.theft")
                .setOngoing(true)
                .setSmallIcon(R.drawable.bg_logo)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContent(remoteView)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build()

        // From Android 14 on, startForeground is given an explicit special-use service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The notification id is the current time truncated to its low 32 bits, so it differs
            // from one creation to the next.
            startForeground(
                System.currentTimeMillis().toInt(),
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(System.currentTimeMillis().toInt(), notification)
        }
    }

    private fun setVolumeToMax() {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
    }

    /**
     * START_STICKY lets the system recreate the service after it is killed. The incoming intent is
     * never read, so a null intent on restart is harmless.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        try {
            sensorManager?.registerListener(
                this,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager?.registerListener(
                this,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } catch (_: Exception) {
        }

        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterListener(this) removes this listener from every sensor. Doing it first means
        // no new detection can start outputs while they are being torn down.
        sensorManager!!.unregisterListener(this)
        MediaManager.getInstance().stopSound()
        if (Common.checkCamera(this)) {
            closeFlash()
        }
        setVibrator(false, App.getInstance())
    }

    /**
     * Worked case: the first accepted movement sets enableService to false and starts whichever
     * outputs are enabled. Later movements still reach here but change nothing until onCreate runs
     * again.
     */
    private fun check() {
        if (enableService){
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
        handleMotionDectect(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Gravity is subtracted from the magnitude of the acceleration vector. At rest, (0, 0, 9.81)
     * gives about 0. A reading of (3, 4, 12) gives sqrt(169) = 13, and 13 − 9.807 ≈ 3.19, which is
     * above 2.7 and so triggers. Free fall gives a negative value and never triggers.
     */
    private fun handleMotionDectect(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            val acceleration =
                sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH

            val currentTime = System.currentTimeMillis()

            if (acceleration > 2.7f) {
                // Debounce: with the last acceptance at t=5000, a reading at 5800 is dropped and
                // one at 6001 is accepted. Dropped readings do not move lastShakeTime.
                if (currentTime - lastShakeTime > 1000) {
                    lastShakeTime = currentTime
                    // This is set on every accepted movement, even after the alarm latch has
                    // closed.
                    PocketActivity.isFind.value = true
                    check()
                    Common.serviceRunning = true
                }
            }
        }
    }

    /**
     * The mode comes from AdsManager.getFlashLight. Modes 3, 2 and 1 blink with 200, 500 and 100
     * ms between toggles, so a full on/off cycle is twice that, for example 1 s in mode 2. Mode 0
     * holds the torch on, and any other value leaves the torch alone. Each blink step uses the
     * first camera id, and a failure inside a step is logged while the loop still reschedules
     * itself.
     */
    private fun setFlash() {
        camManager = App.getInstance().getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val flashLight = AdsManager.getFlashLight(mContext)
            when (flashLight) {
                3 -> {
                    flashRunnable?.let { handler.removeCallbacks(it) }
                    flashRunnable = object : Runnable {
                        override fun run() {
                            try {
                                cameraId = camManager!!.cameraIdList[0]
                                camManager!!.setTorchMode(cameraId, flashOn)
                                flashOn = !flashOn
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Toggle flash at a fixed interval
                            if (flashOn) {
                                handler.postDelayed(this, 200)
                            } else {
                                handler.postDelayed(this, 200)
                            }
                        }
                    }
                    handler.post(flashRunnable!!)
                }

                2 -> {
                    flashRunnable?.let { handler.removeCallbacks(it) }
                    flashRunnable = object : Runnable {
                        override fun run() {
                            try {
                                cameraId = camManager!!.cameraIdList[0]
                                camManager!!.setTorchMode(cameraId, flashOn)
                                flashOn = !flashOn
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Toggle flash at a fixed interval
                            if (flashOn) {
                                handler.postDelayed(this, 500)
                            } else {
                                handler.postDelayed(this, 500)
                            }
                        }
                    }
                    handler.post(flashRunnable!!)
                }

                1 -> {
                    flashRunnable?.let { handler.removeCallbacks(it) }
                    flashRunnable = object : Runnable {
                        override fun run() {
                            try {
                                cameraId = camManager!!.cameraIdList[0]
                                camManager!!.setTorchMode(cameraId, flashOn)
                                flashOn = !flashOn
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Toggle flash at a fixed interval
                            if (flashOn) {
                                handler.postDelayed(this, 100)
                            } else {
                                handler.postDelayed(this, 100)
                            }
                        }
                    }
                    handler.post(flashRunnable!!)
                }

                // Steady mode first cancels any running blink loop, then turns the torch on. Any
                // error is silently ignored.
                0 -> {
                    try {
                        flashRunnable?.let { handler.removeCallbacks(it) }
                        cameraId = camManager!!.cameraIdList[0]
                        camManager!!.setTorchMode(cameraId, true)
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * The sound is started on the main thread. The lambda given to MediaManager calls
     * handleStopSoundDuration when MediaManager invokes it.
     */
    private fun playSound() {
        handler.post {
            if (soundId != null) {
                Log.i("CheckSound", "Sound select")
                MediaManager.getInstance().playSound(
                    App.getInstance(),
                    soundId,
                    900000,
                ) {
                    handleStopSoundDuration()
                }
            } else {
                Log.i("CheckSound", "Sound default")
                MediaManager.getInstance().playSound(
                    App.getInstance(),
                    "sound_motion/alarm_clock.mp3",
                    900000,
                ) {
                    handleStopSoundDuration()
                }
            }
        }
    }

    /**
     * This turns off the torch and vibration when the sound's callback fires. The sensors stay
     * registered and the latch stays closed, so no new alarm follows.
     */
    private fun handleStopSoundDuration() {
        if (Common.checkCamera(this)) {
            closeFlash()
        }

        setVibrator(false, App.getInstance())
    }

    /**
     * camManager stays null until setFlash has run, and the safe call then skips the torch. The
     * blink loop is removed after the torch is switched off.
     */
    private fun closeFlash() {
        try {
            camManager?.setTorchMode(cameraId, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        flashRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * This starts or stops VibrationService. Both SDK branches make the same call. Exceptions are
     * swallowed, so a refused start or stop never propagates out of the sensor callback or
     * onDestroy.
     */
    fun setVibrator(enable: Boolean, context: Context) {
        val serviceIntent = Intent(context, VibrationService::class.java)
        if (enable) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                try {
                    context.startForegroundService(serviceIntent)
                } catch (_: Exception) {
                }
            } else {
                try {
                    context.startForegroundService(serviceIntent)
                } catch (_: Exception) {
                }
            }
        } else {
            try {
                context.stopService(serviceIntent)
            } catch (_: Exception) {
            }
        }
    }
}
