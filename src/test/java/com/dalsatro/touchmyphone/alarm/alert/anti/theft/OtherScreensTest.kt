/*
 * Drives several secondary screens under Robolectric: the start chooser, the overlay-permission
 * screen, the terms page and the two how-to screens. Each test builds an activity through open and
 * taps views through their bindings. It reads the screens that activity starts through next, which
 * pops one started intent per call. Assertions must therefore consume intents in the same order
 * the screen started them.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HowToUse2Activity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HowToUseMotionActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PermisionPocketActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.StartActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.TermOfUseActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.MotionFragment
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.PocketFragment
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the activity through its lifecycle up to resumed. It then answers only the last
     * permission request the activity made: the permissions are granted in the shadow app, and the
     * result carries a zero-filled array, each zero being PackageManager.PERMISSION_GRANTED.
     * Idling the main looper for two seconds lets posted callbacks and short timers run before the
     * test inspects the screen.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(activity).lastRequestedPermission?.let {
            shadowOf(app).grantPermissions(*it.requestedPermissions)
            activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /**
     * Skips started intents that name no component, such as a system permission dialog, and
     * returns null once the queue is empty.
     */
    private fun next() = StartApp.nextScreen()

    /**
     * Walks the view tree depth first. Buttons are TextViews, so their labels are included, and
     * hidden views are not skipped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startChooserOpensHomeOnTheChosenTab() {
        val start = open(StartActivity::class.java)
        val entries = listOf(
            start.binding.lnMotionDetector to MotionFragment::class.java,
            start.binding.lnPocketMode to PocketFragment::class.java,
            start.binding.lnSetting to SettingFragment::class.java
        )
        // All three entries are clicked on the same StartActivity. Each click must start exactly
        // one Home intent, otherwise the next pass would read a stale one.
        for ((entry, tab) in entries) {
            entry.performClick()
            val intent = next()!!
            assertEquals(HomeActivity::class.java.name, intent.component!!.className)
            val home = open(HomeActivity::class.java, intent)
            assertEquals(tab, home.supportFragmentManager.findFragmentById(R.id.ln_main)!!.javaClass)
        }
    }

    @Test
    fun overlayScreenContinuesOnlyOnceAllowedAndLaterGoesHome() {
        ShadowSettings.setCanDrawOverlays(false)
        val screen = open(PermisionPocketActivity::class.java)
        // Later leads home even while the overlay permission is still refused.
        screen.binding.tvLater.performClick()
        assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)

        // With the permission refused, Continue only shows the toast; the null from next proves
        // that no screen was started.
        screen.binding.btnContinue.performClick()
        assertEquals(app.getString(R.string.allow_permission_to_continue), ShadowToast.getTextOfLatestToast())
        assertNull(next())

        screen.binding.trCheck.performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        assertEquals("package:${app.packageName}", settings.intent.dataString)
        assertEquals(Common.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE, settings.requestCode)

        // The permission is turned on before the result arrives, so the result handling sees it
        // granted and checks the switch.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(screen.binding.swPermission.isChecked)
        screen.binding.btnContinue.performClick()
        assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun termsOfUseLoadsItsPageShowsProgressAndToolbarGoesBack() {
        val terms = open(TermOfUseActivity::class.java)
        val web = shadowOf(terms.binding.webView)
        assertTrue(web.lastLoadedUrl.startsWith("https://"))
        // Drives the progress callback by hand. At 40 the bar mirrors the value and stays visible;
        // at 100 it is hidden.
        web.webChromeClient.onProgressChanged(terms.binding.webView, 40)
        assertEquals(40, terms.binding.seekBar.progress)
        assertEquals(View.VISIBLE, terms.binding.seekBar.visibility)
        web.webChromeClient.onProgressChanged(terms.binding.webView, 100)
        assertEquals(View.GONE, terms.binding.seekBar.visibility)

        val toolbar = terms.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(terms.isFinishing)
    }

    @Test
    fun howToScreensShowTheirTextAndBackCloses() {
        val motion = open(HowToUseMotionActivity::class.java)
        assertTrue(texts(motion.binding.root).containsAll(listOf(
            app.getString(R.string.txt_how_to_use), app.getString(R.string.txt_htu_content_motion_1))))
        motion.binding.icBack.performClick()
        assertTrue(motion.isFinishing)

        // This screen is read through its decor view and findViewById rather than through a
        // binding.
        val pocket = open(HowToUse2Activity::class.java)
        assertTrue(texts(pocket.window.decorView).containsAll(listOf(
            app.getString(R.string.txt_how_to_use), app.getString(R.string.txt_htu_content_1))))
        pocket.findViewById<View>(R.id.icBack)!!.performClick()
        assertTrue(pocket.isFinishing)
    }
}
