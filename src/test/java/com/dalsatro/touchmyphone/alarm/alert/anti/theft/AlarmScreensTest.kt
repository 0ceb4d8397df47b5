/*
 * Robolectric tests that drive the alarm screens end to end: the sound preview screen opened from
 * the motion tab, the five-second countdown before a guard service starts, the alarm screen
 * reached from the service notification, and the reminder notification posted after the UI is
 * hidden. Before each test, the phone set-up shared with AlarmServicesTest adds a torch, sensors
 * and playable sounds, and notifications are allowed. Each screen is built from the intent
 * StartApp.nextScreen hands back, so a test follows the same chain of intents the app fires. Time
 * moves either on the paused main looper or, for guards that read the wall clock, by real sleeps.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.VibrationService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.CheckNotificationActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.DetectedClapActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PlaySoundActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PocketActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.SplashAct
import com.ncorti.slidetoact.SlideToActView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 8, 9, 12 and 14: the sound screen, the countdown, the alarm screen and the reminder notification. */
@RunWith(RobolectricTestRunner::class)
class AlarmScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the current main looper instead of one captured
     * when the test object was built.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun phone() {
        AlarmServicesTest.alarmPhone()
        // The home start buttons ask for this permission before opening the countdown, so it is
        // granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * The tab extra is passed as a string, the same way the app passes it.
     */
    private fun home(tab: String) = Robolectric.buildActivity(HomeActivity::class.java,
        Intent(app, HomeActivity::class.java).putExtra("KEY_CHOOSES_START", tab)).setup().get()


    /**
     * Replaces the whole list that ActivityManager reports as running, so running() with no
     * arguments reports none.
     */
    private fun running(vararg types: Class<*>) = shadowOf(app.getSystemService(ActivityManager::class.java))
        .setServices(types.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) } })

    /**
     * Drains the queue of stopped-service intents in stop order; a second call straight after
     * returns an empty list.
     */
    private fun stopped(): List<String> = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()

    /**
     * Fails at once with a null-pointer error if the view id is missing, instead of failing later.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun text(a: Activity, id: Int) = a.v<TextView>(id).text.toString()

    /**
     * Compares icons by the drawable resource id the ImageView was given, not by pixels.
     */
    private fun icon(a: Activity, id: Int) = shadowOf(a.v<ImageView>(id).drawable).createdFromResId

    @Test
    fun soundScreenPreviewsSwitchesSetsDurationVolumeAndAppliesWithResult2() {
        Thread.sleep(1300) // the sound taps' 1.2 s guard reads the wall clock; a tap in another test may hold it
        val home = home("1")
        looper.idle()
        // Position 2 in the motion grid is the piano sound, which the next screen's title
        // confirms.
        home.v<RecyclerView>(R.id.rcv_motion).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val open = StartApp.nextScreen()!!
        val screen = Robolectric.buildActivity(PlaySoundActivity::class.java, open).setup().get()
        assertEquals(app.getString(R.string.piano), text(screen, R.id.tvNameAudio))

        // The first tap starts the preview and swaps in the pause icon; the second tap stops it
        // and restores the play icon.
        screen.v<View>(R.id.btnPlay).performClick()
        assertTrue(AlarmServicesTest.playing("sound_motion/piano.mp3"))
        assertEquals(R.drawable.pause, icon(screen, R.id.imPlay))
        screen.v<View>(R.id.btnPlay).performClick()
        assertFalse(MediaManager.getInstance().isPlaying)
        assertEquals(R.drawable.play, icon(screen, R.id.imPlay))
        // played again later: it keeps its own 15 minutes, the first play's stop is gone
        looper.idleFor(Duration.ofMinutes(10))
        screen.v<View>(R.id.btnPlay).performClick()
        // Six more minutes puts the clock 16 minutes after the first play but only 6 after the
        // second. A sound still playing here shows that no 15-minute stop from the first play
        // fired.
        looper.idleFor(Duration.ofMinutes(6))
        assertTrue(MediaManager.getInstance().isPlaying)
        assertEquals(R.drawable.pause, icon(screen, R.id.imPlay))
        screen.v<View>(R.id.btnPlay).performClick()

        // Position 0 in the preview screen's own list is the alarm clock sound, which then becomes
        // the shown name.
        val list = screen.v<RecyclerView>(R.id.rcvPocket)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(app.getString(R.string.alarm_clock), text(screen, R.id.tvNameAudio))
        // The 30 s button stores the duration as milliseconds in a string: 30 s gives "30000".
        screen.v<View>(R.id.tv_30s).performClick()
        assertEquals("30000", CommonUtils.getInstance().getPref("KEY_TIME"))
        // Setting the seek bar's progress goes straight to the music stream: progress 4 gives
        // volume 4.
        screen.v<SeekBar>(R.id.seekbar).progress = 4
        assertEquals(4, screen.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Clicking soundbox disables the duration buttons, checked here on the 15 s one.
        screen.v<View>(R.id.soundbox).performClick()
        assertFalse(screen.v<View>(R.id.tv_15s).isEnabled)

        // Waits out the same 1.2 s tap guard again so the Apply click is not swallowed.
        Thread.sleep(1300)
        // Apply saves the sound path, its list position 0 and the soundbox flag, which the click
        // above set to "0". It then finishes with result code 2 and a success toast.
        screen.v<View>(R.id.btnApply).performClick()
        assertEquals("sound_motion/alarm_clock.mp3", CommonUtils.getInstance().getPref(Common.KEY_SOUND_ID_MOTION))
        assertEquals(0, Common.getPositionMotion(app))
        assertEquals("0", DefaultPreferences(app).read("soundbox", "1"))
        assertEquals(2, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        assertEquals(app.getString(R.string.successfully), ShadowToast.getTextOfLatestToast())

        Thread.sleep(1300)
        // Counts volume receivers before the screen opens again, so the count after destroy shows
        // whether the screen undid its own registration.
        val receivers = volumeReceivers()
        val again = Robolectric.buildActivity(PlaySoundActivity::class.java, open).setup()
        // The back arrow also ends with result 2, the same code Apply returns.
        again.get().v<View>(R.id.imBck).performClick()
        assertEquals(2, shadowOf(again.get()).resultCode)
        assertTrue(again.get().isFinishing)
        // Runs the rest of the lifecycle so any unregistering in pause, stop or destroy happens
        // before the counts are compared.
        again.pause().resume().pause().stop().destroy()
        assertEquals(receivers, volumeReceivers())
    }

    /**
     * Counts receivers whose intent filter includes the volume-changed action.
     */
    private fun volumeReceivers() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("android.media.VOLUME_CHANGED_ACTION") }

    @Test
    fun countdownLeftByBackOrClosedStartsNothing() {
        // One countdown is left with back, and the other is taken through pause, stop and destroy
        // without ever finishing.
        Robolectric.buildActivity(PocketActivity::class.java, Intent(app, PocketActivity::class.java)).setup().get().onBackPressed()
        Robolectric.buildActivity(PocketActivity::class.java, Intent(app, PocketActivity::class.java)).setup().pause().stop().destroy()
        // Seven seconds of real time, with the looper pumped every 20 ms, covers a five-step
        // countdown whichever clock its timer follows. Neither screen may start a service or open
        // another screen.
        val end = System.nanoTime() + 7_000_000_000
        while (System.nanoTime() < end) {
            looper.idle()
            Thread.sleep(20)
        }
        assertEquals(null, shadowOf(app).nextStartedService)
        assertEquals(null, StartApp.nextScreen())
    }

    @Test
    fun countdownCountsFiveToOneThenStartsTheChosenServiceAndOpensHomeOnItsTab() {
        // Tab "2" is the pocket tab, so the countdown should end by starting the pocket service
        // and reopening Home on "2".
        val home = home("2")
        looper.idle()
        home.v<View>(R.id.imageViewDisable).performClick()
        val open = StartApp.nextScreen()!!
        assertEquals(PocketActivity::class.java.name, open.component!!.className)
        val countdown = Robolectric.buildActivity(PocketActivity::class.java, open).setup().get()
        val shown = mutableListOf<String>()
        var next: Intent? = null
        // Polls for up to 15 s of real time until the countdown hands over the next screen, idling
        // the looper on each round.
        val end = System.nanoTime() + 15_000_000_000
        while (next == null && System.nanoTime() < end) {
            looper.idle()
            // Records a text only when it changes, so each number appears once however many polls
            // see it.
            text(countdown, R.id.tvActive).let { if (shown.lastOrNull() != it) shown += it }
            next = StartApp.nextScreen()
            Thread.sleep(20)
        }
        // Blank texts seen before the first number or after the last one are dropped before the
        // order is compared.
        assertEquals(listOf("5", "4", "3", "2", "1"), shown.filter { it.isNotEmpty() })
        assertEquals(PocketRemovalService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals("2", next.getStringExtra("KEY_CHOOSES_START"))
    }

    @Test
    fun countdownScreenOpenedFromTheServiceShowsStopControlsThatStopIt() {
        // With isService set, the screen offers the stop controls instead of running a new
        // countdown.
        val screen = Robolectric.buildActivity(PocketActivity::class.java,
            Intent(app, PocketActivity::class.java).putExtra("isService", true)).setup().get()
        assertEquals(View.GONE, screen.v<View>(R.id.tvActive).visibility)
        val stop = screen.v<View>(R.id.tv_deActive2)
        assertEquals(View.VISIBLE, stop.visibility)
        stop.performClick()
        // Stop ends the pocket service first and the vibration service second, then finishes with
        // result 1.
        assertEquals(listOf(PocketRemovalService::class.java.name, VibrationService::class.java.name), stopped())
        assertEquals(1, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun notificationOpensTheAlarmScreenWhichSlidesOffEverythingBackToHome() {
        StartApp.installProviders()
        // The Home reached at the end through the splash screen opens on this tab.
        NotificationHelper.notificationPos = "1"
        // With theme_05 the alarm screen shows the Lottie animation; theme_02 at the end of the
        // test shows it hidden.
        Common.setThemeImage(app, R.drawable.theme_05)
        val service = Robolectric.buildService(MotionService::class.java, Intent(app, MotionService::class.java)).create().startCommand(0, 1)
        // Marks MotionService as running in ActivityManager while the notification is tapped.
        running(MotionService::class.java)
        val tap = shadowOf(service.get()).lastForegroundNotification.contentIntent
        // With no alarm sounding yet, the tap's CheckNotificationActivity forwards to Home.
        tap.send()
        var check = Robolectric.buildActivity(CheckNotificationActivity::class.java, StartApp.nextScreen()).setup().get()
        assertEquals(HomeActivity::class.java.name, StartApp.nextScreen()!!.component!!.className)

        // A reading of 13 on one axis is about 3.2 over gravity, above the shake level that
        // AlarmServicesTest places between 12.4 and 12.6.
        AlarmServicesTest.send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 13f)
        looper.idle()
        assertTrue(AlarmServicesTest.playing("sound_motion/alarm_clock.mp3"))
        assertTrue(shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0"))
        // The same tap during an alarm makes CheckNotificationActivity forward to the alarm screen
        // instead of Home.
        tap.send()
        check = Robolectric.buildActivity(CheckNotificationActivity::class.java, StartApp.nextScreen()).setup().get()
        val alarm = Robolectric.buildActivity(DetectedClapActivity::class.java, StartApp.nextScreen()).setup().get()
        assertEquals(R.drawable.theme_05, shadowOf(alarm.v<View>(R.id.bg_theme).background).createdFromResId)
        assertEquals(View.VISIBLE, alarm.v<LottieAnimationView>(R.id.animationView).visibility)

        // Sliding to the end stops the motion service and then the vibration service, turns the
        // torch off, clears Common.serviceRunning and opens the splash screen flagged isService.
        slide(alarm.v(R.id.slideToActiveView))
        assertEquals(listOf(MotionService::class.java.name, VibrationService::class.java.name), stopped())
        assertFalse(shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0"))
        assertFalse(Common.serviceRunning)
        val splash = StartApp.nextScreen()!!
        assertTrue(splash.getBooleanExtra("isService", false))
        // Clears the running-service list to match the stops above, before the splash screen runs.
        running()
        val back = Robolectric.buildActivity(SplashAct::class.java, splash).setup().get()
        // Thirty seconds on the looper let the splash screen finish and open Home on the tab set
        // at the start.
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals("1", StartApp.nextScreen()!!.getStringExtra("KEY_CHOOSES_START"))

        Common.setThemeImage(app, R.drawable.theme_02)
        // A plain intent with theme_02 saved gives an alarm screen without the animation.
        val plain = Robolectric.buildActivity(DetectedClapActivity::class.java, Intent(app, DetectedClapActivity::class.java)).setup().get()
        assertEquals(View.GONE, plain.v<View>(R.id.animationView).visibility)
    }

    @Test
    fun reminderNotification30sAfterTheUiHidesShowsTheNextTextAndOpensTheLastTab() {
        StartApp.installProviders()
        val home = home("3")
        val notes = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Hiding the UI starts the reminder timer: nothing is posted by 29 s, and the first text
        // is posted by 31 s.
        home.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        looper.idleFor(Duration.ofSeconds(29))
        assertEquals(0, notes.size())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(app.getString(R.string.tittle_noti_recent_1), reminderTitle())

        // 885648 is the id the reminder is posted under. Its tap goes through the splash screen to
        // Home on tab "3", the tab open when the UI was hidden.
        notes.getNotification(885648).contentIntent.send()
        val splash = Robolectric.buildActivity(SplashAct::class.java, StartApp.nextScreen()).setup().get()
        looper.idleFor(Duration.ofSeconds(30))
        val next = StartApp.nextScreen()!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("3", next.getStringExtra("KEY_CHOOSES_START"))

        Thread.sleep(1100) // the reminder's 1 s guard reads the wall clock
        // A second hide, this time with TRIM_MEMORY_BACKGROUND, posts the next text in the series:
        // recent_2 after recent_1.
        home.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        looper.idleFor(Duration.ofSeconds(31))
        assertEquals(app.getString(R.string.tittle_noti_recent_2), reminderTitle())
    }

    private fun reminderTitle(): String {
        val note = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(885648)
        // The reminder uses a custom RemoteViews layout, so it is inflated into a throwaway
        // FrameLayout to read its title view.
        return note.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.notiTittle)!!.text.toString()
    }

    /** A finger drags the slider from its start to the far end. */
    private fun slide(view: SlideToActView) {
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // The finger goes down 40 px past the left padding, moves in 20 px steps from x = 60 to
        // the full width, then lifts at the right edge. Event times grow with x, so the gesture
        // reads as one continuous drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.paddingLeft + 40f, y, 0))
        for (x in 60..view.width step 20)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x.toFloat(), y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, view.width.toFloat(), y, 0))
        // Three seconds on the looper let the slider's completion and the screen's reaction to it
        // run.
        looper.idleFor(Duration.ofSeconds(3))
    }
}
