/*
 * Runs the motion-alarm home screen. It lists the bundled motion sounds in a three-column grid,
 * switches the motion service on and off from one button, and opens the sound screen for a chosen
 * entry, sometimes after an interstitial ad. initView builds everything in a fixed order: it loads
 * the sound list, takes the first camera for turning the torch off, handles a launch from a
 * notification, then wires the clicks and the grid. Service state is read from the system's
 * running-service list on every resume and after some screens return, so the button and status
 * text follow the real service rather than a stored flag.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.admob.max.dktlibrary.AppOpenManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.DefaultPreferences;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.FragmentMotionDetectorBinding;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.MotionDectector;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.MotionService;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.CommonView;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HowToUseMotionActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PlaySoundActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PocketActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.MotionDectectorAdapter;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MotionFragment extends BaseFragment<FragmentMotionDetectorBinding, ThreadViewModel> {
    public static final String TAG = MotionFragment.class.getName();
    /**
     * Equals 900,000 ms. DEFAULT_DURATION (15,000 ms) and TEST_DURATION (1,000 ms) are also in
     * milliseconds.
     */
    public static final int DURATION_15M = 15 * 60 * 1000;
    public static final int TEST_DURATION = 1000;
    public static final int DEFAULT_DURATION = 15 * 1000;
    private static Dialog dialog;
    private static Boolean showInter = false;
    private DefaultPreferences defaultPreferences;
    private CameraManager camManager = null;
    private String cameraId = null;
    private MotionDectectorAdapter adapter;
    /**
     * Index of the highlighted grid entry, read from Common's stored position. A stored -1 is
     * turned into 0 by initMotionList.
     */
    public int pos = 0;
    private HomeActivity activity;
    /**
     * Filled from the sound_motion asset folder. Grid positions index straight into this list in
     * nextActivity.
     */
    private ArrayList<MotionDectector> listMotionDectector = new ArrayList<>();

    public static MotionFragment newInstance() {
        Bundle args = new Bundle();


        MotionFragment fragment = new MotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        // Stops early when the fragment has no host or context, since almost every step below
        // needs one.
        if (getActivity() == null || context == null || getContext() == null) return;
        try {
            // Any exception from the title callback is ignored so the rest of the setup still
            // runs.
            callback.disableBack(R.string.txt_title);
        } catch (Exception e) {
        }
        pos = Common.INSTANCE.getPosition2(requireActivity());

        // This must run before initMotionList, because the adapter is handed listMotionDectector
        // and shows whatever it holds at that point.
        initDataMotion();
        // Must come before handleNotification, because closeFlash there needs camManager and
        // cameraId.
        initCam();
        handleNotification();
        defaultPreferences = new DefaultPreferences(context);

        binding.tvTitleFind.setSelected(true);

        binding.viewGone.setVisibility(View.GONE);
        // swallows touches while the overlay is shown
        binding.viewGone.setOnClickListener(view -> {

        });
        // throttleFirst lets the first tap through and drops further taps for 2,000 ms, so a quick
        // double tap cannot start and then stop the service.
        RxView.clicks(binding.imageViewDisable).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(unit -> {
            binding.animationView.setVisibility(View.GONE);
            // Three outcomes: without notification permission it only asks for it; with the
            // service running it stops it; otherwise it opens the setup screen that starts
            // protection.
            if (!Common.INSTANCE.checkPermissionNoti(context)) {
                requestPermission();
            } else if (isMyServiceRunning(MotionService.class)) {
                stopMotionService();
            } else {

                // Mode "1" is stored before PocketActivity opens. onActivityResult reacts only to
                // request 1, so after request 112 the button is refreshed by onResume instead.
                Common.INSTANCE.setChooseMode(context, "1");
                Intent intent = new Intent(context, PocketActivity.class).putExtra("isService", false);
                intent.putExtra("fromHome", true);
                startActivityForResult(intent, 112);

            }
        });
        binding.btnHowTo.setOnClickListener(view -> {
            if (Common.INSTANCE.isClick()) {
                startActivityForResult(new Intent(requireActivity(), HowToUseMotionActivity.class), 111);
            }
        });

        // The button is made visible first; showServiceState then picks its drawable and status
        // text.
        binding.imageViewDisable.setVisibility(View.VISIBLE);
        showServiceState();
        initMotionList();


        if (getActivity() instanceof HomeActivity) {
            activity = ((HomeActivity) getActivity());
        }

    }

    private void requestPermission() {
        // Only API 33 and later has a runtime notification permission, so nothing is requested
        // below it. The answer arrives in onRequestPermissionsResult under code 102.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        102);
            }
        }
    }

    private void initDataMotion() {
        List<String> soundPaths = new ArrayList<>();
        try {

            // Lists file names in the asset folder and prefixes each with the folder, for example
            // "a.mp3" becomes "sound_motion/a.mp3".
            String[] soundFiles = context.getAssets().list("sound_motion");
            for (String sound : soundFiles) {
                soundPaths.add("sound_motion/" + sound
                );
            }
            // addAll runs only after the loop finishes, so if listing the assets throws, the list
            // stays empty and the grid shows nothing.
            listMotionDectector.addAll(CommonUtils.getInstance().initDataMotion(soundPaths));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the overlay that showInterAdmob raised, so it is not still swallowing touches when
        // the user comes back.
        binding.viewGone.setVisibility(View.GONE);
    }

    @Override
    protected Class<ThreadViewModel> getClassViewModel() {
        return ThreadViewModel.class;
    }


    private void showServiceState() {
        // Status text and drawable are set in both branches, so calling this repeatedly from
        // onResume is harmless.
        if (isMyServiceRunning(MotionService.class)) {
            binding.tvStatus.setText(R.string.txt_tap_to_deactive);
            binding.imageViewDisable.setImageResource(R.drawable.button_controller_active);
            binding.animationView.setVisibility(View.GONE);
        } else {
            binding.tvStatus.setText(R.string.txt_tap_to_active);
            binding.imageViewDisable.setImageResource(R.drawable.button_controller_unactive);
            // the hint animation is shown only once
            if (!AdsManager.isHandHintShown) {
                AdsManager.isHandHintShown = true;
                binding.animationView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleNotification() {
        // When the launch payload is Boolean true, this returns from an alarm: it stops the sound,
        // turns the torch off, stops vibration and resets the status text.
        if (data != null && (Boolean) data) {
            try {
                MediaManager.getInstance().stopSound();
            } catch (Exception e) {
            }
            closeFlash();
            viewModel.setVibrator(false, context);
            binding.tvStatus.setText(R.string.txt_tap_to_active);
        }
    }


    private void initMotionList() {
        // A stored -1 highlights the first entry; any other value is read again from storage
        // instead of reusing the value taken in initView.
        if (pos == -1) {
            pos = 0;
        } else {
            pos = Common.INSTANCE.getPosition2(requireActivity());
        }


        // Only the position is used; title, picture and sound are looked up again from
        // listMotionDectector in nextActivity.
        adapter = new MotionDectectorAdapter(context, (position, title, picId, sound) -> {

            action(position);
        }, requireActivity());
        // The highlight is set before the data so the first bind already marks the chosen entry.
        adapter.updatePosition(pos);
        adapter.updateData(listMotionDectector);
        // A staggered vertical grid with three columns.
        binding.rcvMotion.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rcvMotion.setAdapter(adapter);
    }

    private void action(int position) {

        // Both click guards must pass. onResume re-enables isClick so taps work again after
        // returning.
        if (Common.INSTANCE.isClick()) {
            if (Common.INSTANCE.singleClick1s()) {
                ((HomeActivity) requireActivity()).binding.viewblock.setVisibility(View.VISIBLE);
                // "1" shows the ad on every tap. "2" and "3" raise the shared static counter and
                // show the ad only when it divides evenly; with "2", a count going 4→5 opens the
                // sound directly and 5→6 shows the ad. Any other value never shows it.
                if (RemoteConfig.INSTANCE.getINTER_HOME_040325().equals("1")) {
                    showInterAdmob(position);
                } else if (RemoteConfig.INSTANCE.getINTER_HOME_040325().equals("2")) {
                    CommonView.countInterHome++;
                    if (CommonView.countInterHome % 2 == 0) {
                        showInterAdmob(position);
                    } else {
                        nextActivity(position);
                    }
                } else if (RemoteConfig.INSTANCE.getINTER_HOME_040325().equals("3")) {
                    CommonView.countInterHome++;
                    if (CommonView.countInterHome % 3 == 0) {
                        showInterAdmob(position);
                    } else {
                        nextActivity(position);
                    }
                } else {
                    nextActivity(position);
                }
            }
        }
    }

    private void showInterAdmob(int position) {
        // The overlay blocks taps while the ad loads; nextActivity runs as the ad's completion
        // callback.
        binding.viewGone.setVisibility(View.VISIBLE);
        AdsManager.showAdInter(context, AdsManager.INSTANCE.getINTER_HOME(), () -> nextActivity(position), true);
    }

    private void nextActivity(int position) {
        // The position comes from the adapter, which was given this same list, so it indexes the
        // right sound.
        MotionDectector sound = listMotionDectector.get(position);
        // Marks the motion mode for the notification before the sound screen opens.
        NotificationHelper.INSTANCE.setNotificationPos("1");
        Intent intent = new Intent(context, PlaySoundActivity.class);
        intent.putExtra("nameSound", sound.getTitleSound());
        intent.putExtra("soundID", sound.getSoundId());
        intent.putExtra("avatar", sound.getImageId());
        intent.putExtra("isPocket", false);
        intent.putExtra("pos", position);
        intent.putExtra("mode", "motion");
        // Request code 1 is what onActivityResult checks, together with result code 2.
        startActivityForResult(intent, 1);
    }

    private void initCam() {
        if (Common.checkCamera(context)) {
            try {
                camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                // Only the first camera id is kept. If the lookup throws, camManager may be null
                // and closeFlash then does nothing.
                cameraId = camManager.getCameraIdList()[0];
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() == null || context == null || getContext() == null) return;
        // Re-enables the click guard so grid taps are accepted after returning from another
        // screen.
        Common.INSTANCE.setClick(true);
        showServiceState();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A saved "volume" string such as "5" sets the music stream to 5. With none saved it uses
        // 7. Flag 0 shows no volume UI.
        if (CommonUtils.getInstance().getPref("volume") != null)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
        else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        }
        // Keeps the display on while this screen is in front.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // KEY_FIND is a one-shot marker: it is cleared first and the volume is set again, this
        // time falling back to 8 instead of 7.
        if (CommonUtils.getInstance().getPref("KEY_FIND") != null) {
            CommonUtils.getInstance().savePref("KEY_FIND", null);
            Log.i(TAG, "KEY_FIND");
            if (CommonUtils.getInstance().getPref("volume") != null)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
            else
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);

        }
    }

    private void stopMotionService() {
        // The service is stopped before the UI is reset, so the inactive drawable and text match
        // the new state.
        context.stopService(new Intent(context, MotionService.class));
        closeFlash();
        binding.imageViewDisable.setImageResource(R.drawable.button_controller_unactive);
        binding.tvStatus.setText(R.string.txt_tap_to_active);
        viewModel.setVibrator(false, context);

    }

    @Override
    protected FragmentMotionDetectorBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMotionDetectorBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("hello android 8 result", "hello android 8 result");
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 from the sound screen stops the service if it is running, refreshes the grid
        // and rereads the selected position.
        if (requestCode == 1 && resultCode == 2) {

            if (isMyServiceRunning(MotionService.class))
                context.stopService(new Intent(context, MotionService.class));
            if (adapter != null) adapter.notifyDataSetChanged();
            binding.tvStatus.setText(R.string.txt_tap_to_active);
            pos = Common.INSTANCE.getPosition2(requireActivity());
            binding.imageViewDisable.setImageResource(R.drawable.button_controller_unactive);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 102 matches requestPermission. The dialog appears only if the permission is still
        // denied after the system prompt.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                showSystemNotiPopUp();
            }
        }
    }

    private void showSystemNotiPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Notification Permission");
        builder.setMessage("You must grant notification permission to use the app");
        // Tells AppOpenManager to skip the HomeActivity resume, which here follows the dialog and
        // a possible trip to settings.
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
        builder.setPositiveButton("GO TO SETTING", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI opens this app's own details page in system settings.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Request 1 is shared with the sound screen, but the reset branch in
                // onActivityResult needs result code 2.
                startActivityForResult(intent, 1);
            }
        });
        builder.setNegativeButton("CANCEL", null);
        builder.show();
    }


    private void closeFlash() {
        // The torch is turned off only on devices where Common reports a camera, and only for the
        // camera chosen in initCam.
        if (Common.checkCamera(context)) {
            try {
                if (camManager != null) {
                    camManager.setTorchMode(cameraId, false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry. Services are matched by fully qualified class
        // name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
