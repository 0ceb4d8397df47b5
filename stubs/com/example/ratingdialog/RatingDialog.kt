// Stand-in for the rating dialog library (not served by any registry): stars, store page or e-mail feedback.
package com.example.ratingdialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class RatingDialog private constructor(private val builder: Builder) : Dialog(builder.activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_rating)
        findViewById<ImageView>(R.id.dialog_rating_icon)!!.setImageResource(builder.icon)
        findViewById<TextView>(R.id.tvAppName)!!.text = builder.nameApp
        val ratingBar = findViewById<RatingBar>(R.id.dialog_rating_rating_bar)!!
        findViewById<View>(R.id.btnRate)!!.apply {
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, builder.buttonColor))
            setOnClickListener { if (ratingBar.rating >= 4) openStore() else showFeedback() }
        }
        findViewById<TextView>(R.id.btnLate)!!.apply {
            visibility = if (builder.showButtonLater) View.VISIBLE else View.GONE
            builder.textButtonLater?.let { text = it }
            setOnClickListener {
                if (builder.clickLaterDismiss) dismiss()
                builder.onMaybeLater()
            }
        }
    }

    private fun openStore() {
        builder.onRate()
        val id = builder.activity.packageName
        try {
            builder.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            builder.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
        dismiss()
    }

    private fun showFeedback() {
        setContentView(R.layout.dialog_feedback)
        val body = findViewById<EditText>(R.id.body)!!
        findViewById<View>(R.id.btnCancel)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnSubmit)!!.setOnClickListener {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.email))
                .putExtra(Intent.EXTRA_SUBJECT, builder.nameApp + " - " + context.getString(R.string.rating_dialog_feedback_title))
                .putExtra(Intent.EXTRA_TEXT, body.text.toString() + "\n\n" + builder.deviceInfo)
            builder.activity.startActivity(Intent.createChooser(mail, null))
            dismiss()
        }
    }

    class Builder(internal val activity: Activity) {
        internal var session = 0
        internal var date = 0
        internal var icon = 0
        internal var nameApp = ""
        internal var deviceInfo = ""
        internal var email = ""
        internal var onRate: () -> Unit = {}
        internal var ignoreRated = false
        internal var showButtonLater = true
        internal var clickLaterDismiss = true
        internal var textButtonLater: String? = null
        internal var onMaybeLater: () -> Unit = {}
        internal var buttonColor = R.color.black

        fun session(session: Int) = apply { this.session = session }
        fun date(date: Int) = apply { this.date = date }
        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }
        fun setNameApp(nameApp: String) = apply { this.nameApp = nameApp }
        fun setDeviceInfo(versionName: String, sdk: String, device: String) =
            apply { deviceInfo = "Version: $versionName\nSDK: $sdk\nDevice: $device" }
        fun setEmail(email: String) = apply { this.email = email }
        fun setOnlickRate(listener: () -> Unit) = apply { onRate = listener }
        fun ignoreRated(ignoreRated: Boolean) = apply { this.ignoreRated = ignoreRated }
        fun isShowButtonLater(show: Boolean) = apply { showButtonLater = show }
        fun isClickLaterDismiss(dismiss: Boolean) = apply { clickLaterDismiss = dismiss }
        fun setTextButtonLater(text: String) = apply { textButtonLater = text }
        fun setOnlickMaybeLate(listener: () -> Unit) = apply { onMaybeLater = listener }
        fun ratingButtonColor(@ColorRes color: Int) = apply { buttonColor = color }
        fun build() = RatingDialog(this)
    }
}
