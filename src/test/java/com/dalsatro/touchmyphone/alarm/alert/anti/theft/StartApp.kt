package com.dalsatro.touchmyphone.alarm.alert.anti.theft

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of the app's start (README: "Start"): launches the manifest's MAIN/LAUNCHER activity
 * with the launcher intent after creating the manifest's content providers, answers a permission request as a user tapping Allow, runs the main looper
 * through the screen's timers and prints each screen reached, until a screen waits for the user.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        installProviders()
        var intent: Intent? = launcherIntent()
        while (intent != null) {
            val activity = open(intent, 30)
            val texts = mutableListOf<String>()
            collectTexts(activity.window.decorView, texts)
            println("screen: ${activity.javaClass.simpleName}")
            texts.forEach { println("  $it") }
            intent = nextScreen()
        }
    }

    companion object {
        private val app get() = RuntimeEnvironment.getApplication()

        /** What the phone does before the app's first activity: creates the manifest's content providers. */
        fun installProviders() {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        }

        /** The launcher's intent for the manifest's MAIN/LAUNCHER activity. */
        fun launcherIntent(): Intent {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val main = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
            return launcher.setClassName(main.packageName, main.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /** Starts the screen that an intent names, answers its permission request as a user tapping Allow, runs its timers. */
        fun open(intent: Intent, seconds: Long): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(activity).lastRequestedPermission?.let {
                shadowOf(app).grantPermissions(*it.requestedPermissions)
                activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            return activity
        }

        /** The next screen the app started (the permission dialog's intent names no component of the app). */
        fun nextScreen(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is RecyclerView) {
            val adapter = view.adapter ?: return
            for (i in 0 until adapter.itemCount) {
                val holder = adapter.createViewHolder(view, adapter.getItemViewType(i))
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
                collectTexts(holder.itemView, out)
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
        }
    }
}
