/*
 * Runs the pocket-mode screen: a single button starts or stops PocketRemovalService, and a grid
 * lists the sounds found under the "sound_pocket" asset folder. initView fills listAnimalSound
 * before initPocketData hands it to the adapter, and it runs initCam before handleNotification so
 * that closeFlash can find the torch. Tapping a sound may first show an interstitial, depending on
 * a remote-config value, and then opens PlaySoundActivity. When that activity returns result 2,
 * the service is stopped and the button is reset. Each resume reads the service state again and
 * sets the music volume from a stored preference.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.admob.max.dktlibrary.AppOpenManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.FrgFindPhoneBinding;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.AnimalSound;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.PocketRemovalService;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.CommonView;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.NotificationHelper;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HomeActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.HowToUse2Activity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PlaySoundActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.PocketActivity;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.HomeSoundAdapter;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The binding and view-model types given here are the ones returned by initViewBinding and
 * getClassViewModel below.
 */
public class PocketFragment extends BaseFragment<FrgFindPhoneBinding, ThreadViewModel> {
    public static final String TAG = PocketFragment.class.getName();
    /**
     * Set only by initCam, and only when Common.checkCamera passes. Otherwise it stays null, and
     * closeFlash then does nothing.
     */
    private CameraManager camManager = null;
    private String cameraId = null;
    /**
     * 15 * 60 * 1000 = 900,000 milliseconds.
     */
    public static final int DURATION_15M = 15 * 60 * 1000;
    private HomeSoundAdapter adapter;
    /**
     * initDataPocket appends to this list without clearing it, and the adapter receives this same
     * list.
     */
    private ArrayList<AnimalSound> listAnimalSound = new ArrayList<>();
    /**
     * The selected sound index, read from Common.getPosition2 and passed to the adapter by
     * initPocketData.
     */
    public int pos = 0;

    /**
     * Attaches an empty Bundle, so the fragment has arguments but no values in them.
     */
    public static PocketFragment newInstance() {
        Bundle args = new Bundle();
        PocketFragment fragment = new PocketFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        // Returns early when the fragment has no host or context, because every later step needs
        // one.
        if(getActivity() == null || context == null || getContext() == null) {
            return;
        }

        // Any exception from disableBack is swallowed so that the rest of the setup still runs.
        try {
            callback.disableBack(R.string.txt_title);
        } catch (Exception e){

        }


        pos = Common.INSTANCE.getPosition2(requireActivity());
        initDataPocket();

        initCam();

        handleNotification();

        binding.tvTitleFind.setSelected(true);
        // throttleFirst drops taps that come within 2000 ms of a handled one: taps at 0 ms and
        // 1500 ms give one event. Common.isClick then gates the event a second time.
        RxView.clicks(binding.imageViewDisable).throttleFirst(2000L, TimeUnit.MILLISECONDS).subscribe(t -> {
            if (Common.INSTANCE.isClick()) {

                binding.animationView.setVisibility(View.GONE);

                // Without notification permission, the tap only asks for it. The service can be
                // toggled only on a later tap, once the permission is granted.
                if (!Common.INSTANCE.checkPermissionNoti(context)) {
                    requestPermission();
                } else {
                    if (isMyServiceRunning(PocketRemovalService.class)) {
                        stopPocketService();
                    } else {
                        // The service is not started here. PocketActivity is opened with isService
                        // false, after mode "2" has been saved. onActivityResult acts only on
                        // request code 1, not on 112.
                        Intent intent = new Intent(context, PocketActivity.class).putExtra("isService", false);
                        intent.putExtra("fromHome",true);
                        Common.INSTANCE.setChooseMode(context, "2");
                        startActivityForResult(intent, 112);
                    }
                }
            }
        });


        binding.btnHowTo.setOnClickListener(v -> {
            if(Common.INSTANCE.isClick()) {
                Intent intent = new Intent(requireActivity(), HowToUse2Activity.class);
                startActivityForResult(intent, 111);
            }
        });
        // viewGone gets an empty click listener, so while it is visible it takes taps that would
        // otherwise reach the views under it. It starts hidden, showInterAdmob shows it, and
        // onStop hides it again.
        binding.imageViewDisable.setVisibility(View.VISIBLE);
        showServiceState();
        initPocketData();
        binding.viewGone.setOnClickListener(vv->{});
        binding.viewGone.setVisibility(View.GONE);
    }

    /**
     * Asks only on API 33 and higher when the permission is not granted; on older versions nothing
     * happens. Code 105 is matched in onRequestPermissionsResult.
     */
    private void requestPermission() {
        if(ContextCompat.checkSelfPermission(context,Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            requestPermissions(
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    105
            );
            return;
        }
    }

    /**
     * Each asset name gets the folder prefix, so "x.mp3" becomes "sound_pocket/x.mp3". Any
     * exception is printed, and listAnimalSound keeps whatever it already held.
     */
    private void initDataPocket() {
        List<String> pathstartList = new ArrayList<>();
        try {
            AssetManager am = context.getAssets();
            String[] namesPathList = am.list("sound_pocket");
            for (String s : namesPathList) {
                Log.i("Sound123", s + " sound_pocket/" + s);
                pathstartList.add("sound_pocket/" + s);
            }
            listAnimalSound.addAll(CommonUtils.getInstance().initDataAnimal(pathstartList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs at least nine paths, indices 0 to 8. The list order differs from the index order:
     * index 1 is the seventh entry, and indices 7 and 8 are swapped.
     */
    private void initDataPocket(List<String> pathstartList) {
        listAnimalSound.add(new AnimalSound(R.drawable.ambulance_siren, R.string.ambulence_sire, pathstartList.get(0), R.drawable.black_ambulance_siren));
        listAnimalSound.add(new AnimalSound(R.drawable.emergency_alert, R.string.emergency_alert, pathstartList.get(2), R.drawable.black_emergency_alert));
        listAnimalSound.add(new AnimalSound(R.drawable.fire_siren, R.string.fire, pathstartList.get(3), R.drawable.black_fire_siren));
        listAnimalSound.add(new AnimalSound(R.drawable.police_siren, R.string.police_sire, pathstartList.get(4), R.drawable.black_police_siren));
        listAnimalSound.add(new AnimalSound(R.drawable.police_whopper, R.string.police_whopper, pathstartList.get(5), R.drawable.black_police_whopper));
        listAnimalSound.add(new AnimalSound(R.drawable.school_bell, R.string.school_bell, pathstartList.get(6), R.drawable.black_school_bell));
        listAnimalSound.add(new AnimalSound(R.drawable.train_crossing_bell, R.string.train_crossing_bell, pathstartList.get(1), R.drawable.black_train_crossing_bell));
        listAnimalSound.add(new AnimalSound(R.drawable.truck_long_horn, R.string.truck_long_horn, pathstartList.get(8), R.drawable.black_truck_long_horn));
        listAnimalSound.add(new AnimalSound(R.drawable.truck_horn, R.string.truck_horn, pathstartList.get(7), R.drawable.black_truck_horn));
    }

    @Override
    protected Class<ThreadViewModel> getClassViewModel() {
        return ThreadViewModel.class;
    }


    /**
     * The hand-hint animation is hidden when the service is running. When it is not, the hint is
     * shown only if the static flag is still false.
     */
    private void showServiceState() {
        if (isMyServiceRunning(PocketRemovalService.class)) {
            binding.tvStatus.setText(R.string.txt_tap_to_deactive);
            binding.imageViewDisable.setImageResource(R.drawable.button_controller_active);
            binding.animationView.setVisibility(View.GONE);

        } else {
            binding.tvStatus.setText(R.string.txt_tap_to_active);
            binding.imageViewDisable.setImageResource(R.drawable.button_controller_unactive);

            // isHandHintShown is a static flag, so the hint animation is shown at most once while it
            // stays true.
            if (!AdsManager.isHandHintShown) {
                AdsManager.isHandHintShown = true;
                binding.animationView.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * data is cast to boolean, so it must be null or a Boolean. true stops the sound (errors are
     * ignored), turns the torch off, stops vibration and resets the status text. It does not stop
     * the service.
     */
    private void handleNotification() {
        if (data == null) {
            return;
        }

        if ((boolean) data) {
            try {
                MediaManager.getInstance().stopSound();
            } catch (Exception e) {
            }
            closeFlash();
            viewModel.setVibrator(false, context);
            binding.tvStatus.setText(R.string.txt_tap_to_active);
        }

    }

    /**
     * A pos of -1 becomes 0. Any other value is read again from Common.getPosition2. The adapter
     * callback uses only the position, which action takes as an index into listAnimalSound.
     */
    private void initPocketData() {
        if(pos == -1){
            pos = 0;
        }else{
            pos = Common.INSTANCE.getPosition2(requireActivity());
        }

        adapter = new HomeSoundAdapter(context, (position, title, picId, sound) -> {
            action(position);
        }, requireActivity());
        adapter.updatePosition(pos);
        adapter.updateData(listAnimalSound);
        // Lays the sounds out in three vertical columns.
        binding.rvAnimal.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        binding.rvAnimal.setAdapter(adapter);
    }

    /**
     * Both click gates must pass. The host must be HomeActivity, or the cast throws. For remote
     * value "2", countInterHome goes 0→1 (odd, no ad) and then 1→2 (even, ad). Value "3" shows an
     * ad on every third tap. Any other value never shows an ad. The counter is static, so it keeps
     * counting across fragment instances.
     */
    private void action(int position) {
        if (Common.INSTANCE.isClick() && Common.INSTANCE.singleClick1s()) {
            ((HomeActivity)requireActivity()).binding.viewblock.setVisibility(View.VISIBLE);
            if (RemoteConfig.INSTANCE.getINTER_HOME_040325().equals("1")) {
                showInterAdmob(position);
            } else if (RemoteConfig.INSTANCE.getINTER_HOME_040325().equals("2")) {
                CommonView.countInterHome++;
                if (CommonView.countInterHome % 2 == 0) {
                    showInterAdmob(position);
                } else nextActivity(position);
            } else if (RemoteConfig.INSTANCE.getINTER_HOME_040325().equals("3")) {
                CommonView.countInterHome++;
                if (CommonView.countInterHome % 3 == 0) {
                    showInterAdmob(position);
                } else nextActivity(position);
            } else {
                nextActivity(position);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the blocking overlay so that it is not still covering the screen when the fragment
        // comes back.
        binding.viewGone.setVisibility(View.GONE);
    }

    /**
     * The overlay is shown before the ad, and nextActivity runs only from the ad callback.
     */
    private void showInterAdmob(int position) {
        binding.viewGone.setVisibility(View.VISIBLE);
        AdsManager.showAdInter(context, AdsManager.INSTANCE.getINTER_HOME(), () -> {
            nextActivity(position);
        }, true);
    }

    /**
     * position must be a valid index into listAnimalSound. Request code 1 is the one that
     * onActivityResult reacts to when the result is 2.
     */
    private void nextActivity(int position) {
        // position must be a valid index into listAnimalSound.
        AnimalSound animal = listAnimalSound.get(position);
        NotificationHelper.INSTANCE.setNotificationPos("2");

        Intent intent = new Intent(context, PlaySoundActivity.class);
        intent.putExtra("nameSound", animal.getTitleSound());
        intent.putExtra("soundID", animal.getSoundId());
        intent.putExtra("avatar", animal.getImageId());
        intent.putExtra("isPocket", true);
        intent.putExtra("pos", position);
        intent.putExtra("mode", "pocket");
        startActivityForResult(intent, 1);
    }


    /**
     * Takes the first camera id. If the id list is empty or the call throws, cameraId stays null
     * while camManager may already be set. closeFlash then catches the resulting failure.
     */
    private void initCam() {
        if (Common.checkCamera(context)) {
            try {
                camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                cameraId = camManager.getCameraIdList()[0];
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The "volume" preference must parse as an int; a non-numeric value throws, and nothing here
     * catches it. When KEY_FIND is set, it is cleared and the volume is set again, with a fallback
     * of 8 instead of 7. With no volume saved and KEY_FIND set, the volume ends at 8.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() == null || context == null || getContext() == null) {
            return;
        }

        showServiceState();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (CommonUtils.getInstance().getPref("volume") != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
        } else
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // The keep-screen-on flag is added on every resume and is not cleared in this fragment.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (CommonUtils.getInstance().getPref("KEY_FIND") != null) {
            CommonUtils.getInstance().savePref("KEY_FIND", null);
            Log.i(TAG, "KEY_FIND");
            if (CommonUtils.getInstance().getPref("volume") != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
            } else
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        }
    }

    /**
     * Stops the service, turns the torch off, resets the button and stops vibration. The hint
     * animation is left as it is.
     */
    private void stopPocketService() {
        context.stopService(new Intent(context, PocketRemovalService.class));
        closeFlash();
        binding.imageViewDisable.setImageResource(R.drawable.button_controller_unactive);
        binding.tvStatus.setText(R.string.txt_tap_to_active);
        viewModel.setVibrator(false, context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("hello android 8 result", "hello android 8 result");
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2 from request code 1, the PlaySoundActivity launch, is handled. Other
        // results pass through with no change.
        if (requestCode == 1 && resultCode == 2) {
            if(adapter != null) {
                // The grid is refreshed and pos is read again, because the selected sound may have
                // changed in the activity that returned.
                adapter.notifyDataSetChanged();
            }
            if (isMyServiceRunning(PocketRemovalService.class)) {
                context.stopService(new Intent(context, PocketRemovalService.class));
            }

            binding.tvStatus.setText(R.string.txt_tap_to_active);
            pos = Common.INSTANCE.getPosition2(requireActivity());
            binding.imageViewDisable.setImageResource(R.drawable.button_controller_unactive);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission is checked again instead of reading grantResults. A denial leads to the
        // settings prompt.
        if (requestCode ==105) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                showSystemNotiPopUp();
            }
        }
    }

    /**
     * Opens this app's details page in system settings, using a "package:" URI built from the
     * package name. It reuses request code 1, and onActivityResult acts on that code only when the
     * result is 2.
     */
    private void showSystemNotiPopUp() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("Notification Permission");
        dialogBuilder.setMessage("You must grant notification permission to use the app");
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
        dialogBuilder.setPositiveButton("GO TO SETTING", (dialog, which) -> {
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            startActivityForResult(intent, 1);
        });
        dialogBuilder.setNegativeButton("CANCEL", null);
        dialogBuilder.show();
    }

    /**
     * The torch is switched off only when a camera passes the check and camManager was set.
     * Failures are ignored.
     */
    private void closeFlash() {
        if (Common.checkCamera(context)) {
            try {
                if (camManager != null) {
                    camManager.setTorchMode(cameraId, false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Compares the fully qualified class name with every running service returned.
     * Integer.MAX_VALUE puts no limit on how many are returned. Since Android 8 this call still
     * reports the caller's own services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * attachToParent is false, so the view is inflated with the container's layout parameters
     * without being added to the container.
     */
    @Override
    protected FrgFindPhoneBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FrgFindPhoneBinding.inflate(inflater, container, false);
    }
}
