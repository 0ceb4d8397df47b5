/*
 * Robolectric tests of HomeActivity. They cover which tab it opens from the KEY_CHOOSES_START
 * extra and the navbar, the update and rating dialogs, the back button's volume restore, and the
 * motion and pocket tabs' sound grids, help screens and start buttons. Each test builds a fresh
 * Home from an intent and inspects the fragment placed in R.id.ln_main, the container
 * BaseActivity.showFragement replaces. Statics the app resets only at launch are reset before each
 * test, and row taps wait real time because the app's tap guard reads the wall clock. Screens the
 * app opens are read back through StartApp.nextScreen, and service state comes from the shadow
 * ActivityManager.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.DialogUpdateVersion
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HowToUse2Activity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HowToUseMotionActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PlaySoundActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PocketActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.SplashAct
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.MotionFragment
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.PocketFragment
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.SettingFragment
import com.example.ratingdialog.RatingDialog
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs 5, 6, 7: Home with its motion, pocket and settings tabs, its update and rating dialogs. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun launchState() {
        // What SplashAct resets on each launch: these statics outlive the activities.
        SplashAct.countRate = 0
        // Cleared so the rating and hand-hint checks start as on a first launch.
        AdsManager.isShowingRate = false
        AdsManager.isHandHintShown = false
        Common.isClick = true
        // "0" keeps the update dialog away in tests that set no version.
        RemoteConfig.POPUP_UPDATE_VERSION = "0"
    }

    /** The intent StartActivity, SplashAct and PocketActivity build for Home. */
    private fun home(tab: String?, intent: Intent = Intent(app, HomeActivity::class.java).putExtra("KEY_CHOOSES_START", tab)) =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    /**
     * The current tab is whatever fragment sits in ln_main.
     */
    private fun HomeActivity.tab(): Fragment = supportFragmentManager.findFragmentById(R.id.ln_main)!!
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /** Binds each row of the sound grid and returns its views, as the grid shows them. */
    private fun rows(rv: RecyclerView): List<View> {
        // Builds and binds a holder for every position directly from the adapter, so rows off
        // screen are checked too and layout does not matter.
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun tapRow(row: View) {
        Thread.sleep(1300) // the app's double-tap guard (Common.singleClick1s) runs on wall time, process-wide
        row.performClick()
    }

    /**
     * Replaces the running-service list the app reads, so it sees exactly these services and no
     * others.
     */
    private fun running(vararg services: Class<*>) {
        val am = app.getSystemService(ActivityManager::class.java)!!
        shadowOf(am).setServices(services.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) } })
    }

    @Test
    fun homeOpensTheTabChosenByTheIntentAndTheNavbarSwitchesIt() {
        // Each case checks the fragment class, the notificationPos that reminders use later, and
        // that the matching navbar label has the active colour. A missing extra behaves as "1".
        val active = ContextCompat.getColor(app, R.color.color_active_tab)
        listOf(null to MotionFragment::class.java, "1" to MotionFragment::class.java,
            "2" to PocketFragment::class.java, "3" to SettingFragment::class.java).forEach { (extra, type) ->
            val home = home(extra)
            assertEquals(type, home.tab().javaClass)
            assertEquals(extra ?: "1", NotificationHelper.notificationPos)
            val label = mapOf(MotionFragment::class.java to R.id.tv_motion, PocketFragment::class.java to R.id.tv_pocket,
                SettingFragment::class.java to R.id.text_setting)[type]!!
            assertEquals(active, home.findViewById<TextView>(label)!!.currentTextColor)
        }
        val home = home("1")
        // Each navbar tap posts the fragment change, so the looper is idled before the tab is
        // read.
        home.findViewById<View>(R.id.tv_find)!!.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PocketFragment::class.java, home.tab().javaClass)
        home.findViewById<View>(R.id.tv_setting)!!.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingFragment::class.java, home.tab().javaClass)
        home.findViewById<View>(R.id.tv_motion_detector)!!.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MotionFragment::class.java, home.tab().javaClass)
        // Coming back to the motion tab sets notificationPos back to "1".
        assertEquals("1", NotificationHelper.notificationPos)

        // the language flag restarts Home once, on the same tab
        val flagged = home(null, Intent(app, HomeActivity::class.java).putExtra("KEY_CHOOSES_START", "3").putExtra("LANGUAGE_HOME", true))
        // The flagged Home finishes at once. The intent it hands on keeps tab "3", and the Home
        // built from it stays open, so the restart happens only once.
        assertTrue(flagged.isFinishing)
        val restarted = home(null, StartApp.nextScreen()!!)
        assertFalse(restarted.isFinishing)
        assertEquals(SettingFragment::class.java, restarted.tab().javaClass)
    }

    @Test
    fun updateDialogOnlyForANewerRemoteVersionAndItsButtonOpensTheStore() {
        // "132" shows nothing and "133" shows the dialog, so the update check's threshold lies
        // between these two remote values.
        RemoteConfig.POPUP_UPDATE_VERSION = "132"
        home("1")
        assertTrue(ShadowDialog.getShownDialogs().none { it is DialogUpdateVersion })
        RemoteConfig.POPUP_UPDATE_VERSION = "133"
        val home = home("1")
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<DialogUpdateVersion>().single()
        assertTrue(dialog.isShowing)
        // The dialog cannot be dismissed by back or by an outside tap, so its button is the only
        // way on.
        assertFalse(shadowOf(dialog).isCancelable)
        // The button sends ACTION_VIEW to the market details URL for this package, with the store
        // app's package set on the intent.
        dialog.binding.btnUpdate.performClick()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    /** countRate is raised by each completed countdown (PocketActivity); Home asks for a rating after the second. */
    @Test
    fun ratingDialogAfterTheSecondCompletedCountdown() {
        // The start buttons ask for notification permission first, so it is granted to let the
        // countdown open.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var home = home("1")
        // The first round counts down from the motion tab and expects no rating; the second counts
        // down from the pocket tab and expects one.
        for ((navbar, expectRating) in listOf(R.id.tv_motion_detector to false, R.id.tv_find to true)) {
            home.findViewById<View>(navbar)!!.performClick(); shadowOf(Looper.getMainLooper()).idle()
            home.tab().requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
            val countdown = Robolectric.buildActivity(PocketActivity::class.java, StartApp.nextScreen()!!).setup().get()
            var next: Intent? = null
            // The loop sleeps in real 100 ms steps for up to 15 s and idles the looper on each
            // step, so a countdown driven by either clock completes.
            val deadline = System.currentTimeMillis() + 15000
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                next = StartApp.nextScreen()
            }
            assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
            // Clears earlier dialogs so getLatestDialog sees only what the reopened Home shows.
            ShadowDialog.reset()
            home = home(null, next)
            assertEquals(expectRating, ShadowDialog.getLatestDialog() is RatingDialog)
        }
        // The last countdown came from the pocket tab, and Home reopens on that tab.
        assertEquals(PocketFragment::class.java, home.tab().javaClass)
    }

    @Test
    fun backRestoresTheMusicVolumeAndFinishes() {
        val audio = app.getSystemService(AudioManager::class.java)!!
        // With no "volume" saved, back sets the music stream to 7; with "4" saved, it sets 4.
        // Either value replaces the 1 set just before.
        for ((saved, expected) in listOf(null to 7, "4" to 4)) {
            saved?.let { CommonUtils.getInstance().savePref("volume", it) }
            val home = home("2")
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
            home.onBackPressed()
            assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
            assertTrue(home.isFinishing)
        }
    }

    @Test
    fun motionTabListsItsSoundsAndOpensItsScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Pocket mode is the saved choice here; tapping the motion start button below switches it
        // to "1".
        Common.setChooseMode(app, "2") // pocket mode was the last one used
        val home = home("1")
        val tab = home.tab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rcv_motion)!!
        // first visit: the hand hint shows on the button, and the grid keeps its room above it
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.animationView)!!.visibility)
        // A positive height means the grid was laid out with room to show, even with the hint on
        // screen.
        assertTrue(list.height > 0)
        val rows = rows(list)
        val names = listOf("Alarm Clock", "Baby Laugh", "Piano", "Wind Chime", "Duck", "Look At Me", "Trumpet", "Hey Hey", "Rooster")
        // Nine sounds in this order; tapped positions index into this list.
        assertEquals(names, rows.map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        assertEquals("Tap to activate", tab.text(R.id.tv_status))

        // Row 2, Piano, opens the sound screen with its asset path, name and image resources,
        // position 2 and isPocket false.
        tapRow(rows[2])
        val sound = StartApp.nextScreen()!!
        assertEquals(PlaySoundActivity::class.java.name, sound.component!!.className)
        assertEquals("sound_motion/piano.mp3", sound.getStringExtra("soundID"))
        assertEquals(R.string.piano, sound.getIntExtra("nameSound", 0))
        assertEquals(R.drawable.piano, sound.getIntExtra("avatar", 0))
        assertEquals(2, sound.getIntExtra("pos", -1))
        assertFalse(sound.getBooleanExtra("isPocket", true))
        assertEquals("1", NotificationHelper.notificationPos)

        tab.requireView().findViewById<View>(R.id.btn_how_to)!!.performClick()
        assertEquals(HowToUseMotionActivity::class.java.name, StartApp.nextScreen()!!.component!!.className)

        // With permission granted and no service running, the start button opens a fresh countdown
        // without isService and records motion as the chosen mode.
        tab.requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
        val countdown = StartApp.nextScreen()!!
        assertEquals(PocketActivity::class.java.name, countdown.component!!.className)
        assertFalse(countdown.getBooleanExtra("isService", true))
        assertEquals("1", Common.getChooseMode(app))
    }

    @Test
    fun motionButtonAsksForNotificationsFirstAndStopsARunningService() {
        var home = home("1")
        // No permission has been granted yet, so the tap requests POST_NOTIFICATIONS and opens no
        // screen.
        home.tab().requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
        val ask = shadowOf(home).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        assertNull(StartApp.nextScreen())
        // A denial makes Home show an alert saying the permission is needed.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("You must grant notification permission to use the app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With MotionService reported running, the tab shows the deactivate label, and its button
        // stops the service instead of opening the countdown.
        running(MotionService::class.java)
        home = home("1")
        val tab = home.tab()
        assertEquals("Tap to deactivate", tab.text(R.id.tv_status))
        tab.requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
        assertEquals(MotionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals("Tap to activate", tab.text(R.id.tv_status))
        assertNull(StartApp.nextScreen())
    }

    @Test
    fun pocketTabListsItsSoundsAndOpensItsScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = home("2")
        val tab = home.tab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_animal)!!
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.animationView)!!.visibility)
        assertTrue(list.height > 0)
        val rows = rows(list)
        val names = listOf("Ambulance Siren", "Emergency Alert", "Fire Siren", "Police Siren", "Police Whopper",
            "School Bell", "Train Crossing Bell", "Truck Long Horn", "Truck Horn")
        assertEquals(names, rows.map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })

        // Row 6 is Train Crossing Bell, whose asset file puts the words in another order:
        // bell_train_crossing.mp3.
        tapRow(rows[6])
        val sound = StartApp.nextScreen()!!
        assertEquals(PlaySoundActivity::class.java.name, sound.component!!.className)
        assertEquals("sound_pocket/bell_train_crossing.mp3", sound.getStringExtra("soundID"))
        assertEquals(R.string.train_crossing_bell, sound.getIntExtra("nameSound", 0))
        assertEquals(R.drawable.train_crossing_bell, sound.getIntExtra("avatar", 0))
        assertTrue(sound.getBooleanExtra("isPocket", false))
        // Taps on the pocket grid set notificationPos to "2".
        assertEquals("2", NotificationHelper.notificationPos)

        tab.requireView().findViewById<View>(R.id.btn_how_to)!!.performClick()
        assertEquals(HowToUse2Activity::class.java.name, StartApp.nextScreen()!!.component!!.className)

        tab.requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
        val countdown = StartApp.nextScreen()!!
        assertEquals(PocketActivity::class.java.name, countdown.component!!.className)
        // Opening the countdown from this tab records pocket mode as "2".
        assertEquals("2", Common.getChooseMode(app))
    }

    @Test
    fun pocketButtonAsksForNotificationsFirstAndStopsARunningService() {
        var home = home("2")
        home.tab().requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
        val ask = shadowOf(home).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        // On the pocket tab the denial alert carries this title.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Notification Permission", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the pocket service reported running, the tap stops it and flips the label back to
        // activate.
        running(PocketRemovalService::class.java)
        home = home("2")
        val tab = home.tab()
        assertEquals("Tap to deactivate", tab.text(R.id.tv_status))
        tab.requireView().findViewById<View>(R.id.imageViewDisable)!!.performClick()
        assertEquals(PocketRemovalService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals("Tap to activate", tab.text(R.id.tv_status))
    }
}
