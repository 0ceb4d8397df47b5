/*
 * Shows one notification built from a custom layout, 30 s after the latest request, by keeping a
 * single pending Runnable on a shared main-thread Handler; each new request cancels the one still
 * waiting. When the delay ends, showNotificationFlashRecent builds a context in the saved language
 * and registers the channel. It makes a PendingIntent that opens SplashAct, picks a title/content
 * pair by AdsManager.getPosition, then calls AdsManager.setPosition. It posts under a fixed ID, so
 * a new notification replaces the previous one. notificationPos records the pos of the last
 * notification actually shown.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.SplashAct

import java.util.Locale

object NotificationHelper {


    /**
     * Holds the only pending show task, so a later call can cancel it; only the most recent
     * request inside the 30 s window is shown.
     */
    var runnableTimeout: Runnable? = null
    val handlerTimeout: Handler = Handler(Looper.getMainLooper())

    fun sendNotificationFlashRecent(context: Context, pos: String) {
        // When AdsManager.singleClick1s() returns false the request is dropped and any task
        // already pending is left untouched.
        if (!AdsManager.singleClick1s()) return
        runnableTimeout?.let {
            handlerTimeout.removeCallbacks(it)
        }
        runnableTimeout = Runnable {
            showNotificationFlashRecent(context, pos)
        }.also {
            // Delay of 30000 ms; for example, calls at t=0 s and t=10 s give one notification at
            // t=40 s, using the second call's context and pos.
            handlerTimeout.postDelayed(it, 30000)
        }
    }

    /**
     * The fixed request code means FLAG_UPDATE_CURRENT reuses the same PendingIntent slot and
     * replaces its extras.
     */
    private const val REQUEST_CODE_RECENT = 4234
    /**
     * The fixed ID makes each notify replace the earlier notification instead of stacking a new
     * one.
     */
    private const val ID_NOTIFICATION_RECENT = 885648
    const val FROM_NOTI = "FROM_NOTIFICATION"
    private const val FROM_NOTI_FLASH_RECENT = 225
    /**
     * Written when the notification is shown, not when it is requested, so it holds the pos of the
     * last shown notification; it is "1" until the first one.
     */
    var notificationPos = "1"
    private fun showNotificationFlashRecent(context: Context, pos: String) {
        val contextWithLocal = createLocalizedContext(context)
        val notificationManager =
            contextWithLocal.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is registered on every show so that it exists before notify posts to
        // "monitor_channel".
        val notificationChannel = NotificationChannel(
            "monitor_channel", "ChannelNotiViewFile",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(notificationChannel)

        val notifyIntent = Intent(contextWithLocal, SplashAct::class.java)
        // The int extra 225 under FROM_NOTI marks for SplashAct that the launch came from this
        // notification.
        notifyIntent.putExtra(FROM_NOTI, FROM_NOTI_FLASH_RECENT)
        notificationPos = pos
        // NEW_TASK is needed to start an activity from a notification, and CLEAR_TASK makes
        // SplashAct the only activity in that task.
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
        val pendingIntent = PendingIntent.getActivity(
            contextWithLocal, REQUEST_CODE_RECENT, notifyIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val contentView =
            RemoteViews(
                contextWithLocal.packageName,
                R.layout.notification_open_file_30_minutes
            )
        // The position is read from the original context, not the localized one. Values 1 to 5
        // pick the matching string pair and any other value falls to set 6; for example, 7 gives
        // tittle_noti_recent_6 and content_noti_recent_6.
        when (AdsManager.getPosition(context)) {
            1 -> {
                contentView.setTextViewText(
                    R.id.notiTittle,
                    contextWithLocal.getString(R.string.tittle_noti_recent_1)
                )
                contentView.setTextViewText(
                    R.id.notiContent,
                    contextWithLocal.getString(R.string.content_noti_recent_1)
                )
            }

            2 -> {
                contentView.setTextViewText(
                    R.id.notiTittle,
                    contextWithLocal.getString(R.string.tittle_noti_recent_2)
                )
                contentView.setTextViewText(
                    R.id.notiContent,
                    contextWithLocal.getString(R.string.content_noti_recent_2)
                )
            }

            3 -> {
                contentView.setTextViewText(
                    R.id.notiTittle,
                    contextWithLocal.getString(R.string.tittle_noti_recent_3)
                )
                contentView.setTextViewText(
                    R.id.notiContent,
                    contextWithLocal.getString(R.string.content_noti_recent_3)
                )
            }

            4 -> {
                contentView.setTextViewText(
                    R.id.notiTittle,
                    contextWithLocal.getString(R.string.tittle_noti_recent_4)
                )
                contentView.setTextViewText(
                    R.id.notiContent,
                    contextWithLocal.getString(R.string.content_noti_recent_4)
                )
            }

            5 -> {
                contentView.setTextViewText(
                    R.id.notiTittle,
                    contextWithLocal.getString(R.string.tittle_noti_recent_5)
                )
                contentView.setTextViewText(
                    R.id.notiContent,
                    contextWithLocal.getString(R.string.content_noti_recent_5)
                )
            }

            else -> {
                contentView.setTextViewText(
                    R.id.notiTittle,
                    contextWithLocal.getString(R.string.tittle_noti_recent_6)
                )
                contentView.setTextViewText(
                    R.id.notiContent,
                    contextWithLocal.getString(R.string.content_noti_recent_6)
                )
            }
        }
        contentView.setTextViewText(
            R.id.btnContinue,
            contextWithLocal.getString(R.string.continue_)
        )
        // Runs only after the text is chosen, so whatever it changes takes effect on the next
        // notification, not this one.
        AdsManager.setPosition(context)
        // The plain title and text always use the set-1 strings, while the custom views carry the
        // variant chosen above.
        val notification: Notification = NotificationCompat.Builder(contextWithLocal, "monitor_channel")
            .setContentTitle(contextWithLocal.getString(R.string.tittle_noti_recent_1))
            .setContentText(contextWithLocal.getString(R.string.content_noti_recent_1))
            .setSmallIcon(getIconLogo())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setCustomContentView(contentView)
            .setCustomBigContentView(contentView)
            .setAutoCancel(true).build()
        notificationManager.notify(ID_NOTIFICATION_RECENT, notification)
    }

    /**
     * Returns a configuration context, so getString resolves in the stored language whatever the
     * system locale is. Locale.setDefault also changes the default for the whole process,
     * including the lowercase calls in isPocoDevice.
     */
    private fun createLocalizedContext(context: Context): Context {
        val languageCode = CommonUtils.getInstance().getLang(context)
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config: Configuration = context.resources.configuration
        config.setLocale(locale)
        return context.createConfigurationContext(config) // Tạo context mới
    }

    private fun getIconLogo(): Int {
        // API 33 and above, or a device that matches the manufacturer check, gets logo_noti_1;
        // every other device gets bg_logo_cicrle.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || isPocoDevice()) {
            R.drawable.logo_noti_1
        } else {
            R.drawable.bg_logo_cicrle
        }
    }

    private fun isPocoDevice(): Boolean {
        // Both strings are lowercased before the substring check, so the match ignores case.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        val brand = Build.BRAND.lowercase(Locale.getDefault())

        return manufacturer.contains("poco") || brand.contains("poco")
    }

}
