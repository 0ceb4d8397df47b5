/*
 * Shows a dialog that cannot be cancelled, whose update button sends the user to this app's store
 * listing. It supplies BaseDialog's view binding and view setup. The button first tries the Play
 * Store app, then a browser, and finally shows a toast.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.admob.max.dktlibrary.AppOpenManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.DialogUpdateVersionBinding

class DialogUpdateVersion(val activity: Activity) :
    BaseDialog<DialogUpdateVersionBinding>(activity) {
    override fun getViewBinding(): DialogUpdateVersionBinding {
        return DialogUpdateVersionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Back presses and taps outside the dialog won't close it.
        setCancelable(false)
        binding.btnUpdate.setOnClickListener {
            // Called before startActivity leaves the app for the store.
            AppOpenManager.getInstance().disableAppResumeWithActivity(activity.javaClass);
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=" + activity.packageName
                    )
                )
                // Pinning the Play Store package makes startActivity throw if that app can't
                // handle the intent, which triggers the browser fallback below.
                intent.setPackage("com.android.vending")
                activity.startActivity(intent)
            } catch (e: Exception) {
                try {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + activity.packageName
                            )
                        )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // Reached only when neither the store app nor any browser could handle the
                    // intent.
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
