/*
 * Screen that asks for the draw-over-other-apps permission, then sends the user to the home
 * screen. The switch row opens the system overlay settings, and onActivityResult and onResume read
 * the permission back to update the switch, the button background and the "later" link. Continue
 * proceeds only once the permission is granted, while "later" goes home in either branch. On two
 * manufacturers a vendor permission editor is opened after the system screen returns.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import com.admob.max.dktlibrary.AppOpenManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityPermisionPocketBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel

class PermisionPocketActivity : BaseActivity<ActivityPermisionPocketBinding, ThreadViewModel> (){

    /**
     * Request code for the vendor permission editor. Its result matches no branch in
     * onActivityResult, so only the switch refresh there runs.
     */
    var OTHER_PERMISSION_POCKET_REQUEST_CODE = 465465

    override fun initView() {
        // The COME_HOME extra decides whether the back icon is hidden or visible; the buttons end
        // up with the same actions in both branches.
        val comeHome = intent.getBooleanExtra("COME_HOME", false)
        binding.tv1.isSelected = true

        if (comeHome) {
            binding.ivBack.visibility = View.GONE

            binding.btnContinue.setOnClickListener {
                if (check()) {
                    val intent = Intent(this, HomeActivity::class.java)
                    // These flags clear the existing task, so HomeActivity starts as the only
                    // activity and back does not return to this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    notify(getString(R.string.allow_permission_to_continue))
                }
            }

            binding.tvLater.setOnClickListener {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }


            binding.ivBack.setOnClickListener {
                backToPrevious()
            }

            binding.trCheck.setOnClickListener {
                checkPermissionOverlay()
            }


            binding.tvLater.setOnClickListener {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }


        } else {
            binding.ivBack.visibility = View.VISIBLE

            binding.ivBack.setOnClickListener {
                finish()
            }

            binding.btnContinue.setOnClickListener {
                if (check()) {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    notify(getString(R.string.allow_permission_to_continue))
                }
            }

            binding.tvLater.setOnClickListener {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }


            binding.ivBack.setOnClickListener {
                backToPrevious()
            }

            binding.trCheck.setOnClickListener {
                checkPermissionOverlay()
            }


            binding.tvLater.setOnClickListener {
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Returns whether overlay permission is granted right now; Continue uses it as its gate.
     */
    private fun check(): Boolean {
        return if (Settings.canDrawOverlays(this)) {
            true
        } else false
    }


    private fun checkPermissionOverlay() {
        // Nothing happens when permission is already granted, since the settings screen would have
        // nothing to change.
        if (!Settings.canDrawOverlays(this)) {
            // Turned off here and turned back on in onResume, bracketing the trip to system
            // settings.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(PermisionPocketActivity::class.java)
            // The package URI opens this app's own settings page rather than the full list of
            // apps.
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ), Common.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Common.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // For these two manufacturer names (any case), the vendor permission editor is tried
            // next. If it doesn't resolve, or launching it throws, openMiuiPermissionSettings is
            // used instead.
            if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) || "poco".equals(Build.MANUFACTURER, ignoreCase = true)) {
                try {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)

                    // resolveActivity returns null when no installed activity handles this
                    // explicit intent, so the launch is attempted only when a target exists.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, OTHER_PERMISSION_POCKET_REQUEST_CODE)
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(PermisionPocketActivity::class.java)
                    } else {
                        openMiuiPermissionSettings()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    openMiuiPermissionSettings()
                }
            }
        }
        // Runs for every request code, so the switch shows the current permission after any result
        // comes back.
        binding.swPermission.isChecked = Settings.canDrawOverlays(this)
    }

    /**
     * Fallback that opens another vendor screen; any failure is only logged, which leaves the user
     * on this screen.
     */
    private fun openMiuiPermissionSettings() {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.MainActivity")
            intent.putExtra("extra_pkgname", packageName)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getClassVM(): Class<ThreadViewModel> {
        return ThreadViewModel::class.java
    }


    override fun initViewBinding(): ActivityPermisionPocketBinding {
        return ActivityPermisionPocketBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(PermisionPocketActivity::class.java)
        // On API 27 and below, a grant made in settings may not yet show in canDrawOverlays when
        // this activity resumes, so the check runs again after 2000 ms.
        if (!Settings.canDrawOverlays(this) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            Handler().postDelayed({
                if (HomeActivity.canDrawOverlays(this)) {
                    if (Settings.canDrawOverlays(this)) {
                        // Granted state: the switch is on and locked, Continue shows its active
                        // background, and the later link is hidden.
                        binding.swPermission.isChecked = true
                        binding.swPermission.isEnabled = false
                        binding.btnContinue.setBackgroundResource(R.drawable.bg_continue_active)
                        binding.tvLater.visibility = View.GONE
                    } else {
                        binding.swPermission.isChecked = false
                    }
                } else {
                    binding.swPermission.isChecked = false
                }
            }, 2000)
        } else if (Settings.canDrawOverlays(this)) {
            binding.swPermission.isChecked = true
            binding.btnContinue.setBackgroundResource(R.drawable.bg_continue_active)
            binding.tvLater.visibility = View.GONE
        } else {
            binding.swPermission.isChecked = false
        }

    }

}
