/*
 * Runs the app's main screen, where a bottom bar switches among three fragments: motion, pocket
 * and settings. Each switch also stores a position string with NotificationHelper and recolors
 * every tab icon and label. initView picks the starting tab from intent extras, may show a
 * remotely configured update popup, and restarts the activity once when a language extra is
 * present. Ads are refreshed on every onStart from remote flags. App-open ads are paused through
 * AppOpenManager before the user is sent to a system settings screen and are enabled again in
 * onResume.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.admob.max.dktlibrary.AppOpenManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.BuildConfig;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityMainBinding;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.DialogUpdateVersion;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.MotionFragment;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.PocketFragment;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.SettingFragment;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.Common;

import java.util.Objects;

public class HomeActivity extends BaseActivity<ActivityMainBinding, Common> {
    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started; its result callback is empty, so coming back from the app
     * details screen runs nothing here.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });

    /**
     * When true, initView opens the settings tab, but the KEY_CHOOSES_START switch that follows
     * selects a tab in every branch, so the tab left on screen is the one that switch picks.
     */
    public static final String EXTRA_FROM_HOME = "from_home";

    private void checkVersion() {
        // A remote value of "0" turns the popup off; any other value is parsed as a version code,
        // e.g. "25" with VERSION_CODE 24 shows DialogUpdateVersion, while 25 or higher shows
        // nothing.
        if (!RemoteConfig.INSTANCE.getPOPUP_UPDATE_VERSION().equals("0")) {
            try {
                // Show the update popup when the remote version is newer than this build
                if (BuildConfig.VERSION_CODE < Integer.parseInt(RemoteConfig.INSTANCE.getPOPUP_UPDATE_VERSION())) {
                    DialogUpdateVersion dialogVersion = new DialogUpdateVersion(this);
                    dialogVersion.show();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void initView() {
        if (getIntent().getBooleanExtra(EXTRA_FROM_HOME, false)) {
            chooseSetting();
        }

        // The rating prompt appears only when the splash counter is exactly 2.
        if (SplashAct.countRate == 2) {
            AdsManager.INSTANCE.showRate(this);
        }
        handleRunMarquee();

        // "1" opens motion, "2" pocket and "3" settings; null or any other value falls back to
        // motion.
        String whatChoose = getIntent().getStringExtra("KEY_CHOOSES_START");

        if (Objects.equals(whatChoose, "1")) {
            chooseMotionDetector();
        } else if (Objects.equals(whatChoose, "2")) {
            choosePocketMode();
        } else if (Objects.equals(whatChoose, "3")) {
            chooseSetting();
        } else {
            chooseMotionDetector();
        }

        checkVersion();

        checkLanguages();
        binding.navbar.tvFind.setOnClickListener(this);
        binding.navbar.tvSetting.setOnClickListener(this);
        binding.navbar.tvMotionDetector.setOnClickListener(this);
        // An empty listener makes this view swallow taps so that nothing under it reacts while it
        // is visible; onActivityResult hides it again.
        binding.viewblock.setOnClickListener(view -> {
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the ad slots are set up again each time the screen comes back
        // to the foreground.
        showBanner();
    }

    @Override
    public void disableBack(int value) {

    }

    public void showBanner() {
        // Each ad slot runs only for the remote string "1"; any other value hides its containers.
        if (RemoteConfig.INSTANCE.getCOLLAPSE_HOME_040325().equals("1")) {
            AdsManager.INSTANCE.showAdBannerCollapsible(this, AdsManager.INSTANCE.getCOLLAPSE_HOME(), binding.bannerLay, binding.viewBanner);
        } else {
            binding.bannerLay.setVisibility(View.GONE);
            binding.viewBanner.setVisibility(View.GONE);
        }
        if (RemoteConfig.INSTANCE.getNATIVE_BANNER_HOME_040325().equals("1")) {
            AdsManager.INSTANCE.loadAndShowNativeBanner(this, binding.frNative, AdsManager.INSTANCE.getNATIVE_BANNER_HOME());
        } else {
            binding.frNative.setVisibility(View.GONE);
        }
    }

    /**
     * A TextView with marquee ellipsizing scrolls only while it is selected, so both labels are
     * marked selected.
     */
    private void handleRunMarquee() {
        binding.navbar.tvFind.setSelected(true);
        binding.navbar.tvSetting.setSelected(true);

    }

    /**
     * Does nothing once overlay permission is granted. Otherwise it pauses app-open ads for this
     * activity before leaving for the overlay settings page, so returning does not trigger one,
     * and it sends request code 5469.
     */
    public void checkPermission() {
        if (!Settings.canDrawOverlays(this)) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 5469);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides. Empty results, such as from a cancelled request,
        // take the else branch, which stores "false" and shows the settings popup.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(true));
            } else {
                CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(false));
                showSystemSettingsPopup();
            }

        }
        if (requestCode == 5469) {
            if (!Settings.canDrawOverlays(this)) {
                checkPermission();
            }
        }


    }

    /**
     * App-open ads are paused both when the dialog opens and again on the button tap; the details
     * page is opened through mStartForResult, and onResume turns the ads back on.
     */
    private void showSystemSettingsPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Record Permission");

        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
        builder.setMessage("You must grant record permission to use the app");
        builder.setPositiveButton("GO TO SETTING", (dialog, which) -> {
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            mStartForResult.launch(intent);
        });
        // A null listener means CANCEL only dismisses the dialog.
        builder.setNegativeButton("CANCEL", null);
        builder.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fully qualified because the imported viewmodel Common has the same simple name; the
        // click flag is reset each time the activity resumes.
        com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.INSTANCE.setClick(true);
        // Turns back on the app-open ads that checkPermission and showSystemSettingsPopup paused.
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common.INSTANCE.setClick(true);
    }


    /**
     * Tries three checks in turn: Settings.canDrawOverlays, then the AppOpsManager mode for the
     * system alert window op, which returns false for any mode other than allowed. Only if checkOp
     * throws does it add a test overlay view, and it returns true if adding that view succeeds and
     * false on any exception.
     */
    static boolean canDrawOverlays(Context context) {
        if (Settings.canDrawOverlays(context)) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager != null) {
            try {
                return appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                        Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                // Fall back to adding a test overlay view
            }
        }
        try {
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr == null) return false;
            View viewToAdd = new View(context);
            // A 0x0, transparent, non-focusable and non-touchable view, so the test never shows
            // anything or catches input.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);

            mgr.addView(viewToAdd, params);
            // Removed right away so the test view never stays attached.
            mgr.removeView(viewToAdd);
            Log.i("return true", "return true");
            return true;
        } catch (Exception e) {
            Log.i("return false", "return false");

            return false;
        }
    }

    /**
     * Restarts this activity once with the same intent, its other extras included.
     */
    private void checkLanguages() {
        if (getIntent().getBooleanExtra("LANGUAGE_HOME", false)) {
            Intent intent = getIntent();
            // Removing the extra from the same Intent object before restarting keeps the new
            // instance from seeing it and restarting again forever.
            intent.removeExtra("LANGUAGE_HOME");
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        PocketFragment pocketFragment = (PocketFragment) getSupportFragmentManager().findFragmentByTag(PocketFragment.TAG);
        // Stops the alarm sound only while the pocket fragment is on screen.
        if (pocketFragment != null && pocketFragment.isVisible()) {
            MediaManager.getInstance().stopSound();
        }
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Restores the music stream volume from the "volume" pref, parsed as an int, or to 7 when
        // the pref is unset; flag 0 shows no volume UI.
        if (CommonUtils.getInstance().getPref("volume") != null) {
            mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
        } else {
            mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    7, 0);
        }
        // Closes every activity of this task, not just this one.
        finishAffinity();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result hides the touch-blocking viewblock.
        binding.viewblock.setVisibility(View.GONE);
    }

    @Override
    protected Class<Common> getClassVM() {
        return Common.class;
    }

    @Override
    protected void clickView(@NonNull View view) {
        // The tv_find label opens the pocket fragment.
        if (view.getId() == R.id.tv_find) {
            choosePocketMode();
        } else if (view.getId() == R.id.tv_setting) {
            chooseSetting();
        } else if (view.getId() == R.id.tv_motion_detector) {
            chooseMotionDetector();
        }

    }

    /**
     * The three choose methods each set all three icons and all three label colors, with only
     * their own tab active, so a new tab must be added to all of them. Their notification
     * positions "1", "2" and "3" match the KEY_CHOOSES_START codes.
     */
    private void chooseMotionDetector() {
        NotificationHelper.INSTANCE.setNotificationPos("1");
        showFragement(MotionFragment.TAG, null, false);
        binding.navbar.tabPocket.setImageResource(R.drawable.ic_search_bar);
        binding.navbar.tabSetting.setImageResource(R.drawable.ic_setting);
        binding.navbar.tabMotion.setImageResource(R.drawable.ic_motion_active);

        binding.navbar.textSetting.setTextColor(ContextCompat.getColor(this, R.color.black_800));
        binding.navbar.tvMotion.setTextColor(ContextCompat.getColor(this, R.color.color_active_tab));
        binding.navbar.tvPocket.setTextColor(ContextCompat.getColor(this, R.color.black_800));
    }

    private void chooseSetting() {
        NotificationHelper.INSTANCE.setNotificationPos("3");
        showFragement(SettingFragment.TAG, null, false);
        binding.navbar.tabSetting.setImageResource(R.drawable.ic_setting_active);
        binding.navbar.tabPocket.setImageResource(R.drawable.ic_search_bar);
        binding.navbar.tabMotion.setImageResource(R.drawable.ic_motion);

        binding.navbar.tvPocket.setTextColor(ContextCompat.getColor(this, R.color.black_800));
        binding.navbar.textSetting.setTextColor(ContextCompat.getColor(this, R.color.color_active_tab));
        binding.navbar.tvMotion.setTextColor(ContextCompat.getColor(this, R.color.black_800));
    }

    private void choosePocketMode() {
        NotificationHelper.INSTANCE.setNotificationPos("2");
        showFragement(PocketFragment.TAG, null, false);
        binding.navbar.tabPocket.setImageResource(R.drawable.ic_search_bar_active);
        binding.navbar.tabSetting.setImageResource(R.drawable.ic_setting);
        binding.navbar.tabMotion.setImageResource(R.drawable.ic_motion);

        binding.navbar.textSetting.setTextColor(ContextCompat.getColor(this, R.color.black_800));
        binding.navbar.tvMotion.setTextColor(ContextCompat.getColor(this, R.color.black_800));
        binding.navbar.tvPocket.setTextColor(ContextCompat.getColor(this, R.color.color_active_tab));

    }

    @Override
    protected ActivityMainBinding initViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

}
