/*
 * Runs a repeating vibration as a foreground service. onCreate gets the Vibrator, creates a
 * low-importance channel and goes foreground with an ongoing notification. onStartCommand reads
 * the vibration mode and starts a looping waveform, and onDestroy cancels it. onBind returns null,
 * so the service can only be started, not bound.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.app.NotificationCompat

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager

/**
 * Foreground service that vibrates in the pattern chosen in settings until it is stopped.
 */
class VibrationService : Service() {
    private lateinit var vibrator: Vibrator

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        val channel = NotificationChannel(CHANNEL_ID, "Vibration", NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.bg_logo)
            .setContentTitle(getString(R.string.app_name))
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From API 34 a foreground service type is passed explicitly; earlier versions use the
            // untyped call.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Same patterns as the settings previews, looped from index 1; the one-shot modes
        // (0: 1000 ms, 1: 2000 ms) get a 1000 ms pause between repeats.
        val timings = when (AdsManager.getVibration(this)) {
            1 -> longArrayOf(0, 2000, 1000)
            2 -> longArrayOf(0, 250, 500)
            3 -> longArrayOf(0, 100, 1000)
            else -> longArrayOf(0, 1000, 1000)
        }
        // Amplitude 0 covers the leading 0 ms and the pause; default strength covers the on
        // segment.
        val amplitudes = intArrayOf(0, VibrationEffect.DEFAULT_AMPLITUDE, 0)
        // Repeating from index 1 skips the zero-length start. For example, mode 2 cycles 250 ms on
        // and 500 ms off, one loop every 750 ms, until it is cancelled.
        vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, 1))
        // If the process is killed, the system does not recreate the service, so the vibration
        // does not restart on its own.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // A repeating waveform runs until it is cancelled, so it is stopped here.
        vibrator.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "vibration_service"
        private const val NOTIFICATION_ID = 1002
    }
}
