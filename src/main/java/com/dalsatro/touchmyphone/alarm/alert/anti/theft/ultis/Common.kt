/*
 * Holds app-wide helpers in one singleton: view visibility shortcuts, a click debouncer, in-memory
 * flags shared across screens, and paired getters and setters that persist settings. All settings
 * live in one SharedPreferences file named after the package. Each setter writes a single key with
 * apply(), which queues the write asynchronously. The matching getter reads the same key back and
 * returns its own default when nothing has been stored yet.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

import android.Manifest
import android.content.Context
import android.content.Context.MODE_MULTI_PROCESS
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R

object Common {
    private var lastClickTime = 0L

    /**
     * Returns true at most once per 1200 ms window and restarts the window only on success. The
     * first call always passes because lastClickTime starts at 0. For example, calls at 5000, 5900 and
     * 6300 ms return true, false, true, since 6300 - 5000 = 1300 > 1200.
     */
    fun singleClick1s(): Boolean {
        return if (System.currentTimeMillis() - lastClickTime > 1200) {
            lastClickTime = System.currentTimeMillis()
            true
        } else false

    }
    /**
     * These flags and the LiveData below are held only in memory. They live as long as the process
     * and start again from these initial values after each restart.
     */
    var isLoadFirstAdsIntro = false
    const val KEY_CHOOSES_START = "KEY_CHOOSES_START"
    const val KEY_SOUND_ID_MOTION = "KEY_SOUND_ID_MOTION"
    const val KEY_SOUND_ID_POCKET = "KEY_SOUND_ID_POCKET"
    var isOpenService = true
    const val KEY_ALLOW = "KEY_ALLOW"
    /**
     * Created with an initial value of false, so an observer receives false as soon as it becomes
     * active, until something sets a new value.
     */
    var liveDataLoadAds: MutableLiveData<Boolean> = MutableLiveData(false)
    var serviceRunning = false
    var isClick = true
    var ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469

    fun View.gone() {
        this.visibility = View.GONE
    }

    fun View.visible() {
        this.visibility = View.VISIBLE
    }

    fun View.invisible() {
        this.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun setReload(context: Context, reload: Boolean) {
        // Every preference helper here opens the file named after the package name, so all their
        // keys share one file. Each key name therefore has to stay unique across helpers.
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putBoolean("Reload", reload).apply()
    }

    @JvmStatic
    fun getReload(mContext: Context): Boolean {
        val sharedPrefs = mContext.getSharedPreferences(mContext.packageName, MODE_MULTI_PROCESS)
        // Returns false until setReload has stored a value.
        return sharedPrefs.getBoolean("Reload", false)
    }

    @JvmStatic
    fun checkCamera(context: Context): Boolean {
        // Checks for a camera flash specifically, so a device with a camera but no flash returns
        // false.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun setPosition(context: Context, position: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putInt("KEY_POSITION_HOME", position).apply()
    }

    fun getPosition(mContext: Context): Int {
        val sharedPrefs = mContext.getSharedPreferences(
            mContext.packageName, MODE_MULTI_PROCESS
        )
        // The default of -1 lets callers tell a never-saved home position from a saved index 0. By
        // contrast, getPosition2 and getPositionMotion default to 0.
        return sharedPrefs.getInt(
            "KEY_POSITION_HOME", -1
        )
    }

    fun getPosition2(mContext: Context): Int {
        val sharedPrefs = mContext.getSharedPreferences(
            mContext.packageName, MODE_MULTI_PROCESS
        )
        return sharedPrefs.getInt(
            "KEY_POSITION_HOME2", 0
        )
    }

    fun setPosition2(context: Context, position: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putInt("KEY_POSITION_HOME2", position).apply()
    }

    fun getPositionMotion(mContext: Context): Int {
        val sharedPrefs = mContext.getSharedPreferences(
            mContext.packageName, MODE_MULTI_PROCESS
        )
        return sharedPrefs.getInt(
            "KEY_POSITION_MOTION", 0
        )
    }

    fun setPositionMotion(context: Context, position: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putInt("KEY_POSITION_MOTION", position).apply()
    }

    fun getThemeImage(mContext: Context): Int {
        val sharedPrefs = mContext.getSharedPreferences(
            mContext.packageName, MODE_MULTI_PROCESS
        )
        // The stored value is a drawable resource ID. When nothing has been saved, it falls back
        // to R.drawable.theme_01.
        return sharedPrefs.getInt(
            "KEY_THEME", R.drawable.theme_01
        )
    }

    fun setThemeImage(context: Context, imageRes: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putInt("KEY_THEME", imageRes).apply()
    }

    fun getChooseMode(mContext: Context): String? {
        val sharedPrefs = mContext.getSharedPreferences(
            mContext.packageName, MODE_MULTI_PROCESS
        )
        // Typed nullable because getString is. The default is the non-null "1", and setChooseMode
        // accepts only non-null strings, so these two helpers on their own never produce null.
        return sharedPrefs.getString(
            "KEY_CHOOSE_MODE", "1"
        )
    }

    fun setChooseMode(context: Context, mode: String) {
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putString("KEY_CHOOSE_MODE", mode).apply()
    }

    fun getThemePosition(mContext: Context): Int {
        val sharedPrefs = mContext.getSharedPreferences(
            mContext.packageName, MODE_MULTI_PROCESS
        )
        return sharedPrefs.getInt(
            "KEY_THEME_POSITION", 0
        )
    }

    fun setThemePosition(context: Context, position: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_MULTI_PROCESS).edit()
            .putInt("KEY_THEME_POSITION", position).apply()
    }


    fun checkPermissionNoti(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions the check short-circuits to true without querying anything.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

}
