/*
 * Exercises the settings tab of HomeActivity. Flash modes and vibration patterns are previewed on
 * shadow hardware and stored through AdsManager. The two switches are stored as "0"/"1" strings
 * and disable their modes, and the language and theme rows start their screens. Each settings()
 * call builds a fresh HomeActivity, so rebuilding it checks what was restored from storage. The
 * flash test builds one activity before addFlash, to cover a phone without a flash, and the rest
 * after it.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.ChooseThemeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.MutipleLanguageAct
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import java.time.Duration

/** Job 13: the settings tab (flash and vibration choices with their previews, language and theme entries). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use re-reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Home on the settings tab, as StartActivity opens it. */
    private fun settings(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java,
        Intent(app, HomeActivity::class.java).putExtra("KEY_CHOOSES_START", "3")).setup().get()

    /**
     * Throws a NullPointerException if the id is absent from the current layout, so a wrong id
     * fails loudly.
     */
    private fun HomeActivity.view(id: Int): View = findViewById<View>(id)!!
    private fun HomeActivity.checked(id: Int) = (view(id) as CompoundButton).isChecked
    /**
     * Reads a stored switch value; the tests expect "0" when a switch is off and "1" when it is
     * on.
     */
    private fun prefs(key: String) = DefaultPreferences(app).read(key, "1")

    /**
     * Declares the flash feature, registers camera "0" with characteristics that report a flash,
     * and returns that id for torch queries.
     */
    private fun addFlash(): String {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)!!).addCamera("0", chars)
        return "0"
    }

    /** A torch that another app can hold: while busy, setTorchMode fails as the phone's does. */
    @Implements(CameraManager::class)
    class BusyTorch : ShadowCameraManager() {
        @Implementation
        override fun setTorchMode(cameraId: String, enabled: Boolean) {
            // Throwing before super leaves the shadow's torch state unchanged while busy.
            if (busy) throw CameraAccessException(CameraAccessException.CAMERA_IN_USE)
            super.setTorchMode(cameraId, enabled)
        }

        /**
         * Held in the companion, so it outlives any one instance and must be cleared after use;
         * the test clears it in a finally block.
         */
        companion object { var busy = false }
    }

    @Test
    @Config(shadows = [BusyTorch::class])
    fun flashModesPreviewTheTorchAndAreSavedForTheAlarm() {
        // a phone without a flash: the mode is still saved, nothing else happens
        var home = settings()
        home.view(R.id.btnSOSMode).performClick()
        assertEquals(2, AdsManager.getFlashLight(app))

        // The flash exists only for activities built after this point, which is why home is
        // rebuilt.
        val camera = addFlash()
        val torch = shadowOf(app.getSystemService(CameraManager::class.java)!!)
        home = settings()
        // The SOS choice saved on the flashless phone is what the rebuilt screen shows as checked.
        assertTrue(home.checked(R.id.checkboxSOSMode))
        // Samples the torch four times, advancing the looper by stepMs after each sample. For
        // example, timeline(100) reads at 0, 100, 200 and 300 ms.
        fun timeline(stepMs: Long) = (0 until 4).map { torch.getTorchMode(camera).also { looper.idleFor(Duration.ofMillis(stepMs)) } }

        home.view(R.id.btnDefaultLight).performClick()
        assertTrue(torch.getTorchMode(camera))
        // The steady-light preview is switched off by a timer within five seconds.
        looper.idleFor(Duration.ofSeconds(5))
        assertFalse(torch.getTorchMode(camera))
        assertEquals(0, AdsManager.getFlashLight(app))
        assertTrue(home.checked(R.id.checkboxDefaultLight) && !home.checked(R.id.checkboxSOSMode))

        home.view(R.id.btnDiscoMode).performClick()
        looper.idle()
        // Disco toggles every 100 ms, so samples taken 100 ms apart alternate, starting lit.
        assertEquals(listOf(true, false, true, false), timeline(100))
        looper.idleFor(Duration.ofSeconds(5))
        assertFalse(torch.getTorchMode(camera))
        // An extra second confirms the blinking does not resume after it stops.
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(torch.getTorchMode(camera))
        assertEquals(1, AdsManager.getFlashLight(app))

        home.view(R.id.btnSOSMode).performClick()
        looper.idle()
        // SOS toggles every 500 ms, starting from off.
        assertEquals(listOf(false, true, false, true), timeline(500))
        looper.idleFor(Duration.ofSeconds(5))
        assertFalse(torch.getTorchMode(camera))
        assertEquals(2, AdsManager.getFlashLight(app))
        assertTrue(home.checked(R.id.checkboxSOSMode) && !home.checked(R.id.checkboxDiscoMode))

        // another app takes the camera during the preview: the stop timer still ends the blinking
        home.view(R.id.btnSOSMode).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        BusyTorch.busy = true
        try {
            looper.idleFor(Duration.ofSeconds(5))
        } finally {
            BusyTorch.busy = false
        }
        // The left list is four reads of the current state, taken before timeline advances time.
        // Equality means the torch did not change over the next two seconds, so the stop timer ran
        // even though setTorchMode was failing.
        assertEquals(List(4) { torch.getTorchMode(camera) }, timeline(500))
    }

    @Test
    fun vibrationPatternsPreviewAndAreSaved() {
        var home = settings()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java)!!)
        home.view(R.id.btnDefault).performClick()
        // Default vibrates once for 1000 ms and saves index 0. The later buttons save 2, 3 and 1,
        // so the stored index does not follow button order.
        assertEquals(1000L, vibrator.milliseconds)
        assertEquals(0, AdsManager.getVibration(app))
        home.view(R.id.btnHeartbeat).performClick()
        assertArrayEquals(longArrayOf(0, 250, 500), vibrator.pattern)
        // A repeat index of 1 loops the pattern from its second element: 250, 500, 250, 500 and so
        // on.
        assertEquals(1, vibrator.repeat)
        assertEquals(2, AdsManager.getVibration(app))
        home.view(R.id.btnTicktock).performClick()
        assertArrayEquals(longArrayOf(0, 100, 1000), vibrator.pattern)
        assertEquals(3, AdsManager.getVibration(app))
        home.view(R.id.btnStrongVibration).performClick()
        assertEquals(2000L, vibrator.milliseconds)
        assertEquals(1, AdsManager.getVibration(app))
        assertTrue(vibrator.isVibrating)
        // Strong vibration runs for 2000 ms, so ten idle seconds are enough for it to end.
        looper.idleFor(Duration.ofSeconds(10))
        assertFalse(vibrator.isVibrating)

        // A fresh screen must restore the last choice from storage.
        home = settings()
        assertTrue(home.checked(R.id.checkboxStrongVibration) && !home.checked(R.id.checkboxDefault))
    }

    @Test
    fun switchesAreSavedAndGreyOutTheirModes() {
        var home = settings()
        assertTrue(home.checked(R.id.flashbox) && home.checked(R.id.vibratebox))
        // Turning both switches off writes "0" for each and greys out their mode rows.
        home.view(R.id.flashbox).performClick()
        home.view(R.id.vibratebox).performClick()
        assertEquals("0", prefs("flashbox"))
        assertEquals("0", prefs("vibratebox"))
        assertFalse(home.view(R.id.btnDiscoMode).isEnabled || home.view(R.id.btnHeartbeat).isEnabled)
        assertEquals(Color.parseColor("#B6BBBD"), home.findViewById<TextView>(R.id.tvDiscoMode)!!.currentTextColor)

        home = settings()
        assertFalse(home.checked(R.id.flashbox) || home.checked(R.id.vibratebox))
        // The rebuilt screen restores both switches as off and keeps both mode groups disabled.
        assertFalse(home.view(R.id.btnDefaultLight).isEnabled || home.view(R.id.btnDefault).isEnabled)
        // Turning only the flash switch back on writes "1" for it, leaves vibration at "0" and
        // enables the flash modes again.
        home.view(R.id.flashbox).performClick()
        assertEquals("1", prefs("flashbox"))
        assertEquals("0", prefs("vibratebox"))
        assertTrue(home.view(R.id.btnSOSMode).isEnabled)
    }

    @Test
    fun languageAndThemeEntriesOpenTheirScreens() {
        val home = settings()
        // With nothing chosen yet, the language row shows English.
        assertEquals("English", home.findViewById<TextView>(R.id.tv_english_name)!!.text.toString())
        home.view(R.id.ln_languages).performClick()
        // nextStartedActivity pops started intents oldest first, so the two reads match the two
        // clicks in order.
        val language = shadowOf(home).nextStartedActivity
        assertEquals(MutipleLanguageAct::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("from_home", false))
        home.view(R.id.ln_change_themne).performClick()
        val theme = shadowOf(home).nextStartedActivity
        assertEquals(ChooseThemeActivity::class.java.name, theme.component!!.className)
        assertTrue(theme.getBooleanExtra("setting_come", false))
    }
}
