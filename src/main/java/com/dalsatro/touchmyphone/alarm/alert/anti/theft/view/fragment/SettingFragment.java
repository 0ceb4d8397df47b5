/*
 * Settings screen where the user turns vibration and flash alerts on or off, picks one of four
 * vibration styles and one of three flash styles, and gets a short live preview on the device for
 * each pick. initView reads the saved switch states from DefaultPreferences, wires every click
 * handler and applies the enabled or greyed-out look. onResume re-checks the style checkboxes from
 * the indices AdsManager stores and registers a volume-change receiver, which onPause unregisters.
 * Flash previews share one Handler, the camera fields and the flashOn flag, so each preview first
 * clears that Handler's queue before posting its own torch work and a 5-second stop. Vibration
 * previews share vibrationHandler in the same way for their 10-second stop.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.admob.max.dktlibrary.AppOpenManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.App;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.DefaultPreferences;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.FrgSettingPhoneBinding;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.ChooseThemeActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.MutipleLanguageAct;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments tie the fragment to the binding that initViewBinding inflates and to the
 * ThreadViewModel class that getClassViewModel returns.
 */
public class SettingFragment extends BaseFragment<FrgSettingPhoneBinding, ThreadViewModel> {
    private static final int interDelay = 30000;
    public static final String TAG = SettingFragment.class.getName();
    /**
     * Durations are kept as millisecond strings, so 15000 is 15 s and 120000 is 2 min, in the same
     * string form that saveTimePreference stores under KEY_TIME.
     */
    public static final String TIME_15S = "15000";
    public static final String TIME_30s = "30000";
    public static final String TIME_1M = "60000";
    public static final String TIME_2M = "120000";
    public static final String KEY_TIME = "KEY_TIME";
    /**
     * A volume saved under this key is read once in onResume and cleared straight away.
     */
    public static final String KEY_CURRENT_VOLUME = "KEY_CURRENT_VOLUME";


    private ImageView buttonController;
    private TextView textView;

    /**
     * Set to false in initView; saveSwitchStates writes flashbox as "1" only while this is true.
     */
    public Boolean mPermCAm;
    private CountDownTimer interTimer;

    private SwitchCompat checkBoxflash, checkBoxvibrate, checkBoxsound;
    private String vibratebox, soundbox, flashbox;
    private DefaultPreferences defaultPreferences;
    private int intOnTick;

    private boolean isVibrator;

    private Vibrator vibrator;




    /**
     * Torch state that the next blink tick will apply; each tick flips it after calling
     * setTorchMode, and the 5-second stop resets it to false.
     */
    public boolean flashOn = true;
    private String cameraId = null;
    private CameraManager camManager = null;
    /**
     * The blink loop currently running; the stop task removes it by this reference, so it must be
     * assigned before the loop and the stop are posted.
     */
    Runnable flashRunnable;
    /**
     * One queue for all flash work, so removeCallbacksAndMessages(null) in any preview drops both
     * the old blink loop and its pending 5-second stop.
     */
    Handler handler = new Handler();
    /**
     * Holds only the delayed vibrator.cancel for the vibration previews, cleared before each new
     * one is posted.
     */
    Handler vibrationHandler = new Handler();


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();

        // Returns early when the fragment is not attached, which also skips the receiver
        // registration below.
        if (getActivity() == null || context == null || getContext() == null) {
            return;
        }
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity.class);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");

        // Android 13 and later take an export flag, and RECEIVER_NOT_EXPORTED stops other apps
        // from sending to this receiver; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(volumeChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(volumeChangeReceiver, filter);
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.i("audioManager123", String.valueOf(currentVolume));

        // The saved volume is logged as a percent of the max only when both keys exist; MAX_VOLUME
        // is written by volumeChangeReceiver. Example: volume 9 with max 15 gives 9 * 100 / 15 =
        // 60.
        if (CommonUtils.getInstance().getPref("volume") != null) {
            if (CommonUtils.getInstance().getPref("MAX_VOLUME") != null) {
                int maxSystemVolume = Integer.parseInt(CommonUtils.getInstance().getPref("MAX_VOLUME"));
                Log.i("max value seekbar", String.valueOf(maxSystemVolume));
                Log.i("seekbarValue", CommonUtils.getInstance().getPref("volume"));
                Log.i("seekbarValue count", String.valueOf((Integer.parseInt(CommonUtils.getInstance().getPref("volume")) * 100) / maxSystemVolume));
            }
        }

        // A saved KEY_CURRENT_VOLUME replaces the live reading and is cleared at once, so it
        // applies to one resume only.
        if (CommonUtils.getInstance().getPref(KEY_CURRENT_VOLUME) != null) {
            currentVolume = Integer.parseInt(CommonUtils.getInstance().getPref(KEY_CURRENT_VOLUME));
            CommonUtils.getInstance().clearPref(KEY_CURRENT_VOLUME);
        }

        // Opens the theme chooser with request code 111, the same code the language row uses.
        binding.lnChangeThemne.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChooseThemeActivity.class);
            intent.putExtra("setting_come", true);
            startActivityForResult(intent, 111);
        });

        // Stored index 0 to 3 selects default, strong, heartbeat or ticktock, and exactly one
        // checkbox ends up checked; any other value leaves the checkboxes as they are.
        int vibration = AdsManager.getVibration(requireContext());
        switch (vibration) {
            case 0:
                binding.checkboxDefault.setChecked(true);
                binding.checkboxStrongVibration.setChecked(false);
                binding.checkboxHeartbeat.setChecked(false);
                binding.checkboxTicktock.setChecked(false);
                break;
            case 1:
                binding.checkboxDefault.setChecked(false);
                binding.checkboxStrongVibration.setChecked(true);
                binding.checkboxHeartbeat.setChecked(false);
                binding.checkboxTicktock.setChecked(false);
                break;
            case 2:
                binding.checkboxDefault.setChecked(false);
                binding.checkboxStrongVibration.setChecked(false);
                binding.checkboxHeartbeat.setChecked(true);
                binding.checkboxTicktock.setChecked(false);
                break;
            case 3:
                binding.checkboxDefault.setChecked(false);
                binding.checkboxStrongVibration.setChecked(false);
                binding.checkboxHeartbeat.setChecked(false);
                binding.checkboxTicktock.setChecked(true);
                break;
        }

        // Same scheme for the torch: 0 is default, 1 disco and 2 SOS, and other values change
        // nothing.
        int flashLight = AdsManager.getFlashLight(requireContext());
        switch (flashLight) {
            case 0:
                binding.checkboxDefaultLight.setChecked(true);
                binding.checkboxDiscoMode.setChecked(false);
                binding.checkboxSOSMode.setChecked(false);
                break;
            case 1:
                binding.checkboxDefaultLight.setChecked(false);
                binding.checkboxDiscoMode.setChecked(true);
                binding.checkboxSOSMode.setChecked(false);
                break;
            case 2:
                binding.checkboxDefaultLight.setChecked(false);
                binding.checkboxDiscoMode.setChecked(false);
                binding.checkboxSOSMode.setChecked(true);
                break;
        }


    }

    private AudioManager audioManager = null;

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        context.unregisterReceiver(volumeChangeReceiver);
    }


    /**
     * Last volume percentage computed by volumeChangeReceiver.
     */
    private int scaledVolume = 0;

    /**
     * On each volume broadcast it reads the music stream, saves the stream max under MAX_VOLUME
     * for the logs in onResume and initView, and recomputes scaledVolume.
     */
    private BroadcastReceiver volumeChangeReceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceive(Context context, Intent intent) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Stays 0 below API 28 (P), where getStreamMinVolume is not available.
                int minVolume = 0;// default value

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                }
                // Worked example for the percentage below, using integer division: with min 0, max
                // 15 and current 6 it is 6 * 100 / 15 = 40; with min 1 it is 5 * 100 / 14 = 35,
                // since 35.7 is truncated.
                int maxSystemVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                CommonUtils.getInstance().savePref("MAX_VOLUME", String.valueOf(maxSystemVolume));


                // volume as a percentage of the usable range
                scaledVolume = (currentVolume - minVolume) * 100 / (maxSystemVolume - minVolume);
                Log.i("scaledVolume", String.valueOf(scaledVolume));


                if (CommonUtils.getInstance().getPref(KEY_CURRENT_VOLUME) != null) {
                    Integer.parseInt(CommonUtils.getInstance().getPref(KEY_CURRENT_VOLUME));
                }
            }
        }
    };


    /**
     * The returned class is the type of viewModel, which setVibrator calls into.
     */
    @Override
    protected Class<ThreadViewModel> getClassViewModel() {
        return ThreadViewModel.class;
    }

    @Override
    protected void initView() {
        // Same attachment guard as onResume; without a context none of the setup below can run.
        if (getActivity() == null || context == null || getContext() == null) {
            return;
        }
        // Kept in a field because the four vibration previews and onDestroy all cancel through it.
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Any exception from the callback is swallowed so the rest of the view setup still runs.
        try {
            callback.disableBack(R.string.txt_title);
        } catch (Exception ignored) {
        }
        // App.getNameLanguage gives a string resource id, which is resolved here to show the
        // current language name.
        int languageNow = App.getNameLanguage(context);
        binding.tvEnglishName.setText(context.getString(languageNow));

        // A set KEY_CHOOSE_ANIMAL_SOUND means a sound may still be playing; it is stopped and the
        // key cleared so this happens only once.
        if (CommonUtils.getInstance().getPref("KEY_CHOOSE_ANIMAL_SOUND") != null) {
            MediaManager.getInstance().stopSound();
            CommonUtils.getInstance().clearPref("KEY_CHOOSE_ANIMAL_SOUND");
        }
        mPermCAm = false;
        checkBoxflash = binding.flashbox;
        checkBoxvibrate = binding.vibratebox;

        // Switch states are stored as "1" or "0" strings with a default of "1", so both switches
        // start on before anything has been saved.
        defaultPreferences = new DefaultPreferences(context);
        flashbox = defaultPreferences.read("flashbox", "1");
        vibratebox = defaultPreferences.read("vibratebox", "1");
        soundbox = defaultPreferences.read("soundbox", "1");

        // The switches are set before their change listeners are attached, so restoring them does
        // not fire the handlers; handleVibrateClick and handleFlashClick are called directly below
        // to apply the matching look.
        checkBoxflash.setChecked(flashbox.equals("1"));
        checkBoxvibrate.setChecked(vibratebox.equals("1"));

        Log.i("flashbox", flashbox);
        Log.i("vibratebox", vibratebox);
        Log.i("soundbox", soundbox);

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.i("audioManager123", String.valueOf(currentVolume));

        if (CommonUtils.getInstance().getPref("volume") != null) {
            if (CommonUtils.getInstance().getPref("MAX_VOLUME") != null) {
                int maxSystemVolume = Integer.parseInt(CommonUtils.getInstance().getPref("MAX_VOLUME"));
                Log.i("max value seekbar", String.valueOf(maxSystemVolume));
                Log.i("seekbarValue", CommonUtils.getInstance().getPref("volume"));
                Log.i("seekbarValue count", String.valueOf((Integer.parseInt(CommonUtils.getInstance().getPref("volume")) * 100) / maxSystemVolume));
            }
        }
        if (CommonUtils.getInstance().getPref(KEY_TIME) != null) {
            setTime(CommonUtils.getInstance().getPref(KEY_TIME));
        }


        handleVibrateClick();
        handleFlashClick();
        handldLanguageClick();


        binding.lnFlash.setOnClickListener(this);
        binding.lnVibrate.setOnClickListener(this);

        // Each vibration button checks only its own box, cancels the running vibration, plays its
        // preview, saves its index, then replaces any pending stop with a new cancel 10 s later.
        // Default is one 1000 ms pulse and strong vibration one 2000 ms pulse.
        binding.btnDefault.setOnClickListener(v -> {
            binding.checkboxDefault.setChecked(true);
            binding.checkboxStrongVibration.setChecked(false);
            binding.checkboxHeartbeat.setChecked(false);
            binding.checkboxTicktock.setChecked(false);

            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            AdsManager.setVibration(requireContext(), 0);
            vibrationHandler.removeCallbacksAndMessages(null);
            vibrationHandler.postDelayed(() -> vibrator.cancel(), 10000);
        });

        binding.btnStrongVibration.setOnClickListener(v -> {
            binding.checkboxDefault.setChecked(false);
            binding.checkboxStrongVibration.setChecked(true);
            binding.checkboxHeartbeat.setChecked(false);
            binding.checkboxTicktock.setChecked(false);

            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            AdsManager.setVibration(requireContext(), 1);
            vibrationHandler.removeCallbacksAndMessages(null);
            vibrationHandler.postDelayed(() -> vibrator.cancel(), 10000);
        });

        binding.btnHeartbeat.setOnClickListener(v -> {
            binding.checkboxDefault.setChecked(false);
            binding.checkboxStrongVibration.setChecked(false);
            binding.checkboxHeartbeat.setChecked(true);
            binding.checkboxTicktock.setChecked(false);

            vibrator.cancel();
            // Timings {0, 250, 500} with amplitudes {0, default, 0} mean no delay, a 250 ms pulse,
            // then a 500 ms pause; repeat index 1 loops from the pulse, so it beats every 750 ms
            // until the 10-second cancel.
            long[] mVibratePattern = {0, 250, 500};
            int[] mAmplitudes = {0, VibrationEffect.DEFAULT_AMPLITUDE, 0};
            int mRepeat = 1;
            VibrationEffect effect = VibrationEffect.createWaveform(mVibratePattern, mAmplitudes, mRepeat);
            vibrator.vibrate(effect);

            AdsManager.setVibration(requireContext(), 2);
            vibrationHandler.removeCallbacksAndMessages(null);
            vibrationHandler.postDelayed(() -> vibrator.cancel(), 10000);
        });

        binding.btnTicktock.setOnClickListener(v -> {
            binding.checkboxDefault.setChecked(false);
            binding.checkboxStrongVibration.setChecked(false);
            binding.checkboxHeartbeat.setChecked(false);
            binding.checkboxTicktock.setChecked(true);

            vibrator.cancel();
            // Same waveform shape with a 100 ms pulse and a 1000 ms pause, one tick every 1100 ms
            // until the 10-second cancel.
            long[] mVibratePattern = {0, 100, 1000};
            int[] mAmplitudes = {0, VibrationEffect.DEFAULT_AMPLITUDE, 0};
            int mRepeat = 1;
            VibrationEffect effect = VibrationEffect.createWaveform(mVibratePattern, mAmplitudes, mRepeat);
            vibrator.vibrate(effect);

            AdsManager.setVibration(requireContext(), 3);
            vibrationHandler.removeCallbacksAndMessages(null);
            vibrationHandler.postDelayed(() -> vibrator.cancel(), 10000);
        });

        // Flash buttons check only their own box, start their preview and save the index 0, 1 or 2
        // that onResume reads back.
        binding.btnDefaultLight.setOnClickListener(v -> {
            binding.checkboxDefaultLight.setChecked(true);
            binding.checkboxDiscoMode.setChecked(false);
            binding.checkboxSOSMode.setChecked(false);

            setFlash();
            AdsManager.setFlashLight(requireContext(), 0);
        });
        binding.btnDiscoMode.setOnClickListener(v -> {
            binding.checkboxDefaultLight.setChecked(false);
            binding.checkboxDiscoMode.setChecked(true);
            binding.checkboxSOSMode.setChecked(false);
            DiscoMode();
            AdsManager.setFlashLight(requireContext(), 1);
        });
        binding.btnSOSMode.setOnClickListener(v -> {
            binding.checkboxDefaultLight.setChecked(false);
            binding.checkboxDiscoMode.setChecked(false);
            binding.checkboxSOSMode.setChecked(true);
            SOSMode();
            AdsManager.setFlashLight(requireContext(), 2);
        });

        // Each toggle re-runs its handler, which saves the new "0" or "1" and enables or greys out
        // that section at once.
        binding.flashbox.setOnCheckedChangeListener((buttonView, isChecked) -> handleFlashClick());
        binding.vibratebox.setOnCheckedChangeListener((buttonView, isChecked) -> handleVibrateClick());
    }


    /**
     * Opens the language list with from_home set and request code 111.
     */
    private void handldLanguageClick() {

        binding.lnLanguages.setOnClickListener(v -> {
            Intent intent = new Intent(context, MutipleLanguageAct.class);
            intent.putExtra("from_home", true);
            startActivityForResult(intent, 111);
        });

    }


    /**
     * Sets the music stream to index 7 with no flags, so no system volume panel is shown; the
     * AudioManager field is reused once the receiver has set it.
     */
    private void initVolume() {
        if (audioManager == null)
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
    }

    /**
     * Keeps isVibrator in step with the value passed on to the view model.
     */
    private void setVibrator(boolean enable) {
        isVibrator = enable;
        viewModel.setVibrator(enable, context);

    }

    @Override
    protected void clickView(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setFlash() {
        handler.removeCallbacksAndMessages(null);
        if (Common.checkCamera(context)) {
            camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                cameraId = camManager.getCameraIdList()[0];
                camManager.setTorchMode(cameraId, true);
            } catch (CameraAccessException e) {
            }

            handler.postDelayed(() -> {
                try {
                    camManager.setTorchMode(cameraId, false);
                } catch (CameraAccessException e) {
                }
            }, 5000);
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void SOSMode() {
        //FLASH SOS
        handler.removeCallbacksAndMessages(null);
        if (Common.checkCamera(context)) {
            camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

            flashRunnable = new Runnable() {

                @Override
                public void run() {

                    try {
                        cameraId = camManager.getCameraIdList()[0];
                        camManager.setTorchMode(cameraId, flashOn);
                        flashOn = !flashOn;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (flashOn) {
                        // Delay before turning the flash on (500ms = 0.5 seconds)
                        handler.postDelayed(this, 500);
                    } else {
                        // Delay before turning the flash off (500ms = 0.5 seconds)
                        handler.postDelayed(this, 500);
                    }
                }
            };

            // Post the Runnable to start the blink loop
            handler.post(flashRunnable);

            handler.postDelayed(() -> {
                flashOn = false;
                try {
                    camManager.setTorchMode(cameraId, false);
                } catch (CameraAccessException e) {
                }
                handler.removeCallbacks(flashRunnable);
            }, 5000);
        }
    }

    /**
     * Same blink loop as SOSMode but reposting every 100 ms, so about 50 toggles fit in the
     * 5-second window before the torch is forced off and the loop removed.
     */
    private void DiscoMode() {

        handler.removeCallbacksAndMessages(null);
        if (Common.checkCamera(context)) {
            camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

            flashRunnable = new Runnable() {

                @Override
                public void run() {

                    try {
                        cameraId = camManager.getCameraIdList()[0];
                        camManager.setTorchMode(cameraId, flashOn);
                        flashOn = !flashOn;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (flashOn) {
                        // Delay before turning the flash on (100ms = 0.1 seconds)
                        handler.postDelayed(this, 100);
                    } else {
                        // Delay before turning the flash off (100ms = 0.1 seconds)
                        handler.postDelayed(this, 100);
                    }
                }
            };

            // Post the Runnable to start the blink loop
            handler.post(flashRunnable);

            handler.postDelayed(() -> {
                flashOn = false;
                try {
                    camManager.setTorchMode(cameraId, false);
                } catch (CameraAccessException e) {
                }
                handler.removeCallbacks(flashRunnable);
            }, 5000);
        }

    }

    /**
     * Gives the selected button the passed background and text color; the loop resets any other
     * non-null button in listBtnDuration to bg_duration and gray_800.
     */
    private void handleDurationButtonState(TextView selectBtn
            , @DrawableRes int selectDrawable
            , @ColorRes int selectTextColor) {
        selectBtn.setBackgroundResource(selectDrawable);
        selectBtn.setTextColor(getResources().getColor(selectTextColor));

        List<TextView> listBtnDuration = new ArrayList<>();
        for (TextView v : listBtnDuration) {
            if (v != null && v != selectBtn) {
                v.setBackgroundResource(R.drawable.bg_duration);
                v.setTextColor(getResources().getColor(R.color.gray_800));
            }
        }
    }


    /**
     * Saves the vibrate switch as "0" or "1", mirrors it in isVibrator, and sets the enabled
     * state, label color and checkbox tint of all four vibration rows. The checked style is left
     * alone, so the choice survives turning the switch off and on.
     */
    private void handleVibrateClick() {
        if (!binding.vibratebox.isChecked()) {
            defaultPreferences.save("vibratebox", "0");
            isVibrator = false;
            binding.btnDefault.setEnabled(false);
            binding.btnStrongVibration.setEnabled(false);
            binding.btnHeartbeat.setEnabled(false);
            binding.btnTicktock.setEnabled(false);

            binding.tvDefault.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvStrongVibration.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvHeartbeat.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvTicktock.setTextColor(Color.parseColor("#B6BBBD"));

            binding.checkboxDefault.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxStrongVibration.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxHeartbeat.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxTicktock.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
        } else {
            defaultPreferences.save("vibratebox", "1");
            isVibrator = true;
            binding.btnDefault.setEnabled(true);
            binding.btnStrongVibration.setEnabled(true);
            binding.btnHeartbeat.setEnabled(true);
            binding.btnTicktock.setEnabled(true);

            binding.tvDefault.setTextColor(Color.parseColor("#263238"));
            binding.tvStrongVibration.setTextColor(Color.parseColor("#263238"));
            binding.tvHeartbeat.setTextColor(Color.parseColor("#263238"));
            binding.tvTicktock.setTextColor(Color.parseColor("#263238"));

            binding.checkboxDefault.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxStrongVibration.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxHeartbeat.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxTicktock.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
        }
    }

    /**
     * Same as handleVibrateClick for the three flash rows: saves flashbox, enables or disables the
     * buttons, and switches label colors and checkbox tints.
     */
    private void handleFlashClick() {
        if (!binding.flashbox.isChecked()) {
            defaultPreferences.save("flashbox", "0");
            binding.btnDefaultLight.setEnabled(false);
            binding.btnDiscoMode.setEnabled(false);
            binding.btnSOSMode.setEnabled(false);

            binding.tvDefaultLight.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvDiscoMode.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvSOSMode.setTextColor(Color.parseColor("#B6BBBD"));

            binding.checkboxDefaultLight.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxDiscoMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxSOSMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
        } else {
            defaultPreferences.save("flashbox", "1");
            binding.btnDefaultLight.setEnabled(true);
            binding.btnDiscoMode.setEnabled(true);
            binding.btnSOSMode.setEnabled(true);

            binding.tvDefaultLight.setTextColor(Color.parseColor("#263238"));
            binding.tvDiscoMode.setTextColor(Color.parseColor("#263238"));
            binding.tvSOSMode.setTextColor(Color.parseColor("#263238"));

            binding.checkboxDefaultLight.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxDiscoMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxSOSMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
        }
    }


    private void setTime(String timer) {

    }

    /**
     * Writes to the KEY_TIME key that initView reads back through setTime.
     */
    private void saveTimePreference(String timeMillis) {
        CommonUtils.getInstance().savePref(KEY_TIME, timeMillis);
    }


    /**
     * Flash is saved as "1" only when its switch is checked and mPermCAm is true, and as "0" in
     * every other case; vibrate and sound simply mirror their switches.
     */
    private void saveSwitchStates() {
        if (!checkBoxflash.isChecked()) {
            defaultPreferences.save("flashbox", "0");
        }else {
            if (mPermCAm) {
                defaultPreferences.save("flashbox", "1");
            } else {
                defaultPreferences.save("flashbox", "0");
            }
        }

        if (checkBoxvibrate.isChecked()) {
            defaultPreferences.save("vibratebox", "1");

        } else {
            defaultPreferences.save("vibratebox", "0");
        }

        if (checkBoxsound.isChecked()) {
            defaultPreferences.save("soundbox", "1");
        } else {
            defaultPreferences.save("soundbox", "0");
        }
    }

    /**
     * Sets the music stream to the given index with no flags, so no volume panel appears.
     */
    private void setvolume(int volume) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.i("setVolume", String.valueOf(volume));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

    }


    /**
     * Requests RECORD_AUDIO with request code 101 only when it is not already granted; because the
     * request goes through the activity, the result is delivered to the activity.
     */
    public void requestRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview vibration that is still running so it does not outlast the screen.
        vibrator.cancel();
    }

    @Override
    protected FrgSettingPhoneBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the inflated view to the fragment machinery instead of
        // adding it to container here.
        return FrgSettingPhoneBinding.inflate(inflater, container, false);
    }
}
