/*
 * Follows the app's first-run path: the launcher activity, the language screen, the three intro
 * pages and the theme chooser, plus the ways into Home and back from settings. Every test installs
 * the content providers first. Each uses StartApp's helpers to open screens, answer permission
 * prompts and pop started intents. open idles five seconds by default so splash timers run.
 * Screens are chained by popping the started intent with next and opening it, so a test that
 * expects no new screen asserts that next is null.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.ChooseThemeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.IntroActivity
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.MutipleLanguageAct
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.SplashAct
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.PocketFragment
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartLanguageIntroThemeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StartApp.installProviders()

    private fun launcher() = StartApp.launcherIntent()

    private fun open(intent: Intent, idle: Long = 5) = StartApp.open(intent, idle)

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun next() = StartApp.nextScreen()

    /**
     * Scrolls the row into range and idles so the layout pass binds it; the !! fails if the row
     * was not laid out.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun language(): MutipleLanguageAct = open(next()!!) as MutipleLanguageAct

    /**
     * A row tap only selects a language; the check button is what saves it and moves on.
     */
    private fun pickAndCheck(lang: MutipleLanguageAct, pos: Int) {
        row(lang.binding.rvLanguages, pos).performClick()
        lang.binding.ivCheck.performClick()
    }

    /**
     * Reaches the intro by the normal path: the launcher, then the language screen with row 5
     * picked and confirmed.
     */
    private fun intro(): IntroActivity {
        open(launcher())
        pickAndCheck(language(), 5)
        return open(next()!!) as IntroActivity
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
     * default is the position.
     */
    private fun page(intro: FragmentActivity, i: Int): View =
        intro.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Drawables loaded from the same resource share a ConstantState, so comparing states tells
     * which resource an ImageView shows.
     */
    private fun ImageView.shows(res: Int) = drawable.constantState == context.getDrawable(res)!!.constantState

    @Test
    fun launcherResetsTheLaunchReadsConfigStopsTheAlarmAndOpensTheLanguageScreen() {
        // Statics are set to values the launch is expected to reset, and a running MotionService
        // is reported so the launch has a service to stop.
        SplashAct.countRate = 2
        SplashAct.isRate = false
        AdsManager.isShow = true
        AdsManager.isShowingRate = true
        AdsManager.isLanguage = true
        Common.isOpenService = false
        App.setPosition(app, 3)
        RemoteConfig.POPUP_UPDATE_VERSION = "999"
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, MotionService::class.java)
        }))

        open(launcher())

        assertEquals(MotionService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertEquals(0, SplashAct.countRate)
        assertTrue(SplashAct.isRate)
        assertFalse(AdsManager.isShow || AdsManager.isShowingRate)
        assertTrue(Common.isOpenService)
        assertEquals(-1, App.getPosition(app))
        assertEquals("0", RemoteConfig.POPUP_UPDATE_VERSION)
        assertEquals(20000, SplashAct.timeInter)
        val lang = next()!!
        assertEquals(MutipleLanguageAct::class.java.name, lang.component!!.className)
        // The default passed here is true, so the check passes only if the intent explicitly
        // carries from_home as false.
        assertFalse(lang.getBooleanExtra("from_home", true))
    }

    @Test
    fun notificationOrAlarmScreenOpensHomeOnTheLastTab() {
        val fromNotification = Intent(app, SplashAct::class.java).putExtra(NotificationHelper.FROM_NOTI, 225)
        val fromAlarm = Intent(app, SplashAct::class.java).putExtra("isService", true)
        for (intent in listOf(fromNotification, fromAlarm)) {
            // Set on each pass so both routes start from the same stored tab.
            NotificationHelper.notificationPos = "2"
            open(intent)
            val home = next()!!
            assertEquals(HomeActivity::class.java.name, home.component!!.className)
            assertEquals("2", home.getStringExtra(Common.KEY_CHOOSES_START))
            // Tab "2" is expected to show the pocket fragment.
            val shown = (open(home) as HomeActivity).supportFragmentManager.findFragmentById(R.id.ln_main)
            assertTrue(shown is PocketFragment)
        }
    }

    @Test
    fun offlineTheSplashMovesOnAfterThreeSeconds() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the splash takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null)
        // Opening with zero idle lets the test advance the clock in controlled steps.
        val splash = open(launcher(), 0) as SplashAct
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(next())
        assertEquals(View.INVISIBLE, splash.binding.tvAds.visibility)
        // 2900 ms plus 200 ms crosses the three-second mark, and only then is the language screen
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MutipleLanguageAct::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun languagePickThenCheckSavesItAppliesTheLocaleAndOpensTheIntro() {
        open(launcher())
        val lang = language()
        assertEquals(12, lang.binding.rvLanguages.adapter!!.itemCount)
        assertEquals(View.GONE, lang.binding.ivBack.visibility)

        // Without a picked row, the check button only shows a toast.
        lang.binding.ivCheck.performClick()
        assertEquals("Please select Language", ShadowToast.getTextOfLatestToast())
        assertNull(next())

        // Row 2 is French, so picking it saves "fr", the name resource and position 2, and
        // switches both the default locale and the activity's configuration.
        assertEquals("French", row(lang.binding.rvLanguages, 2).v<TextView>(R.id.tv_lang).text)
        pickAndCheck(lang, 2)
        assertEquals("fr", App.getPreLanguage(app))
        assertEquals(R.string.french, App.getNameLanguage(app))
        assertEquals(2, App.getPosition(app))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", lang.resources.configuration.locales[0].language)
        assertEquals(IntroActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun languageFromSettingsStartsOnTheSavedOneAndReturnsHome() {
        App.setPosition(app, 1)
        App.setPreLanguage(app, "es")
        App.setNameLanguage(app, R.string.spanish)
        // Coming from Home, the screen shows the back button and preselects the saved language.
        val lang = open(Intent(app, MutipleLanguageAct::class.java).putExtra("from_home", true)) as MutipleLanguageAct
        assertEquals(View.VISIBLE, lang.binding.ivBack.visibility)
        // Confirming without a new pick keeps the stored language and returns to Home with
        // SETTING_LANGUAGE set.
        lang.binding.ivCheck.performClick()
        assertEquals(1, App.getPosition(app))
        assertEquals("es", App.getPreLanguage(app))
        assertEquals(R.string.spanish, App.getNameLanguage(app))
        val home = next()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("SETTING_LANGUAGE", false))
    }

    @Test
    fun introPagesStepOnAndBackThenOpenTheThemeScreen() {
        val intro = intro()
        val pager: ViewPager2 = intro.binding.screenViewpager
        assertEquals(3, pager.adapter!!.itemCount)
        val titles = listOf(R.string.txt_title1, R.string.txt_title2, R.string.txt_title3)
        val pictures = listOf(R.drawable.ic_intro1, R.drawable.ic_intro2, R.drawable.ic_intro3)
        val dots = listOf(R.drawable.ic_dot1, R.drawable.ic_dot2, R.drawable.ic_dot3)
        for (i in 0..2) {
            val page = page(intro, i)
            assertEquals(app.getString(titles[i]), page.v<TextView>(R.id.tv_text).text)
            assertTrue(page.v<ImageView>(R.id.img1).shows(pictures[i]))
            assertTrue(page.v<ImageView>(R.id.dot).shows(dots[i]))
        }

        // Next on page 0 moves to page 1, and back steps to page 0 instead of closing the intro.
        page(intro, 0).v<View>(R.id.imgNext).performClick()
        assertEquals(1, pager.currentItem)
        intro.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertFalse(intro.isFinishing)

        // Tapping next on every page in turn ends on the last page, whose next starts the theme
        // screen.
        for (i in 0..2) page(intro, i).v<View>(R.id.imgNext).performClick()
        assertEquals(ChooseThemeActivity::class.java.name, next()!!.component!!.className)
    }

    /**
     * Scrolls to each of the six rows and returns the positions whose check mark is visible.
     */
    private fun marked(rv: RecyclerView) = (0 until 6).filter {
        row(rv, it).v<View>(R.id.iv_choose_theme).visibility == View.VISIBLE
    }

    @Test
    fun themeTapMarksItAndNextSavesItAndOpensHome() {
        val intro = intro()
        for (i in 0..2) page(intro, i).v<View>(R.id.imgNext).performClick()
        val theme = open(next()!!) as ChooseThemeActivity
        val rv = theme.binding.rcvChooseTheme
        assertEquals(6, rv.adapter!!.itemCount)
        // Opened from the intro, the screen marks the first theme by default.
        assertEquals(listOf(0), marked(rv))

        // Tapping a picture moves the single mark; next then saves row 3 as theme_04 and opens
        // Home.
        row(rv, 3).v<View>(R.id.iv_theme).performClick()
        assertEquals(listOf(3), marked(rv))
        theme.binding.btnNext.performClick()
        assertEquals(R.drawable.theme_04, Common.getThemeImage(app))
        assertEquals(HomeActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun themeFromSettingsBackRestoresTheOldOneAndNextReturns() {
        // The stored theme 1 must survive a back press after a different row was tapped.
        Common.setThemePosition(app, 1)
        Common.setThemeImage(app, R.drawable.theme_02)
        val fromSettings = Intent(app, ChooseThemeActivity::class.java).putExtra("setting_come", true)

        val back = open(fromSettings) as ChooseThemeActivity
        // Tapping row 4 only previews it; back finishes without saving.
        row(back.binding.rcvChooseTheme, 4).v<View>(R.id.iv_theme).performClick()
        back.binding.ivBack.performClick()
        assertTrue(back.isFinishing)
        assertEquals(1, Common.getThemePosition(app))
        assertEquals(R.drawable.theme_02, Common.getThemeImage(app))

        val apply = open(fromSettings) as ChooseThemeActivity
        // The reopened screen marks the stored position.
        assertEquals(listOf(1), marked(apply.binding.rcvChooseTheme))
        row(apply.binding.rcvChooseTheme, 4).v<View>(R.id.iv_theme).performClick()
        // From settings, next saves the new theme and only finishes, starting no screen.
        apply.binding.btnNext.performClick()
        assertTrue(apply.isFinishing)
        assertEquals(R.drawable.theme_05, Common.getThemeImage(app))
        assertNull(next())
    }
}
