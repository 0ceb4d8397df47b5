/*
 * Robolectric tests of the two guard services. MotionService sounds the alarm on a hard shake, and
 * PocketRemovalService only when a shake is followed by a proximity reading. Each test starts a
 * service through its create and start-command calls, feeds sensor events through the shadow
 * SensorManager and idles the main looper so posted work runs. It then checks the torch, the
 * MediaManager player, Common.serviceRunning and whether VibrationService was started or stopped.
 * The companion holds the phone set-up and helpers that AlarmScreensTest reuses.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.Vibrator
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.VibrationService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.CheckNotificationActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Jobs 10 and 11: the alarm services on a phone with a torch, an accelerometer and a proximity sensor. */
@RunWith(RobolectricTestRunner::class)
class AlarmServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun phone() = alarmPhone()

    /**
     * Camera "0" is the one alarmPhone adds with a flash, so its torch mode shows whether the
     * alarm lit it.
     */
    private fun torch() = shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0")

    @Test
    fun motionShakeSoundsTheAlarmOnceWithTorchVibrationAndChosenSound() {
        // With the vibration setting at 2, the alarm starts VibrationService, whose pattern is
        // checked further down.
        AdsManager.setVibration(app, 2)
        CommonUtils.getInstance().savePref(Common.KEY_SOUND_ID_MOTION, "sound_motion/piano.mp3")
        val service = startService(MotionService::class.java)
        // The foreground notification's tap intent must target CheckNotificationActivity.
        val tap = shadowOf(service.get()).lastForegroundNotification.contentIntent
        assertEquals(CheckNotificationActivity::class.java.name, shadowOf(tap).savedIntent.component!!.className)

        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12.4f) // 2.59 over g: no shake
        idle()
        assertFalse(torch() || MediaManager.getInstance().isPlaying || Common.serviceRunning)

        // The shake level lies between these two readings: 12.4 is ignored and 12.6 fires.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12.6f) // 2.79 over g
        idle()
        assertTrue(torch() && Common.serviceRunning)
        assertTrue(playing("sound_motion/piano.mp3"))
        val vibration = shadowOf(app).nextStartedService
        assertEquals(VibrationService::class.java.name, vibration.component!!.className)
        val player = MediaManager.getInstance().player
        // A second, harder reading while the alarm sounds starts no new vibration and keeps the
        // same player, so the alarm fires only once.
        send(Sensor.TYPE_ACCELEROMETER, 20f, 0f, 0f)
        idle()
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(player === MediaManager.getInstance().player)

        // Starts the vibration service from the exact intent the alarm sent.
        val vibrationService = Robolectric.buildService(VibrationService::class.java, vibration).create().startCommand(0, 1)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // With Vibrator's repeat index 1, the pattern waits 0 ms and then loops 250 ms on and 500
        // ms off until cancelled.
        assertArrayEquals(longArrayOf(0, 250, 500), vibrator.pattern)
        assertEquals(1, vibrator.repeat)
        // Destroying the vibration service cancels the vibrator; destroying the motion service
        // afterwards must also stop VibrationService.
        vibrationService.destroy()
        assertTrue(vibrator.isCancelled)
        service.destroy()
        assertTrue(VibrationService::class.java.name in stopped())
    }

    @Test
    fun pocketAlarmNeedsAShakeThenAProximityReadingAndBlinksInTheChosenMode() {
        // With the flash setting at 2, the torch blinks, toggling every 500 ms as the end of the
        // test checks.
        AdsManager.setFlashLight(app, 2)
        val service = startService(PocketRemovalService::class.java)
        // A proximity reading before any shake starts nothing.
        send(Sensor.TYPE_PROXIMITY, 0f)
        idle()
        assertFalse(Common.serviceRunning)
        // A shake on its own neither sounds the alarm nor sets serviceRunning.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 12.6f)
        idle()
        assertFalse(Common.serviceRunning || MediaManager.getInstance().isPlaying)

        // The first proximity reading after the shake fires at once. serviceRunning and the
        // vibration start happen before the looper idles, and the torch and siren after it.
        send(Sensor.TYPE_PROXIMITY, 5f)
        assertTrue(Common.serviceRunning)
        assertEquals(VibrationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        idle()
        assertTrue(torch())
        // ambulance_siren plays because no pocket sound has been saved in this test.
        assertTrue(playing("sound_pocket/ambulance_siren.mp3"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(torch())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(torch())
        service.destroy()
        assertTrue(VibrationService::class.java.name in stopped())
    }

    /**
     * Drains the stopped-service queue in stop order.
     */
    private fun stopped() = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs create and then onStartCommand with flags 0 and start id 1, as the system would when
     * starting the service.
     */
    private fun <T : Service> startService(type: Class<T>): ServiceController<T> =
        Robolectric.buildService(type, Intent(app, type)).create().startCommand(0, 1)

    companion object {
        /** The phone the alarm needs: a flash camera, the two sensors, playable sounds and a fresh alarm state. */
        fun alarmPhone() {
            val app = RuntimeEnvironment.getApplication()
            // Declaring the flash feature and adding camera "0" with FLASH_INFO_AVAILABLE lets
            // code that looks for a torch find one.
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            val cameras = app.getSystemService(CameraManager::class.java)!!
            shadowOf(cameras).addCamera("0", camera)
            // Puts the torch in a known off state, so every torch assertion starts from off.
            cameras.setTorchMode("0", false)
            val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
            // send looks sensors up with getDefaultSensor, and its !! fails for any type not added
            // here.
            sensors.addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build())
            sensors.addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_PROXIMITY).build())
            // Every media file reports one hour of length and no preparing delay, so a sound
            // starts as soon as it is played and never ends by itself within a test.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
            // The player and serviceRunning are process-wide statics that outlive a test, so each
            // test starts with both cleared.
            MediaManager.getInstance().stopSound()
            Common.serviceRunning = false
        }

        /** The sensor of this type reports these values. */
        fun send(type: Int, vararg values: Float) {
            val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
            // Hands the event straight to each listener registered on the shadow manager, before
            // the call returns.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type)!!, values).build())
        }

        /** Whether MediaManager is playing the given asset. */
        fun playing(asset: String) = MediaManager.getInstance().isPlaying && shadowOf(MediaManager.getInstance().player).dataSource ==
                DataSource.toDataSource(RuntimeEnvironment.getApplication().assets.openFd(asset))
    }
}
