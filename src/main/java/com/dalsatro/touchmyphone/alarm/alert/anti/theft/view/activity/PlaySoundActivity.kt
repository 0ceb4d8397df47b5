/*
 * Previews alarm sounds and lets the user choose the sound, music-stream volume, alert duration
 * and sound on/off state for either the pocket or the motion alarm. The launching intent supplies
 * the starting sound, icon, title and list position, and its isPocket extra decides which asset
 * folder and adapter fill the one horizontal list. Tapping a list item rewrites soundID, nameSound
 * and the matching position, and stops any preview. Volume flows both ways: the seek bar writes
 * the stream volume and preferences, while a broadcast receiver and onResume read them back into
 * the seek bar. Apply saves the choice and finishes with result code 2, possibly after an
 * AdsManager interstitial.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.admob.max.dktlibrary.AppOpenManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.DefaultPreferences
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.MediaManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.AdsManager
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ads.RemoteConfig
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityPlaySoundBinding
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.MotionDectector
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Pocket
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.MotionPlayAdapter
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter.PocketPlayAdapter
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel.ThreadViewModel

/**
 * Implements View.OnClickListener only for the four duration labels, which onClick tells apart by
 * view id.
 */
class PlaySoundActivity : FullScreenActivity(), View.OnClickListener {
    lateinit var binding: ActivityPlaySoundBinding
    lateinit var camManager: CameraManager
    lateinit var viewModel: ThreadViewModel
    /**
     * String resource id shown in tvNameAudio; set from the intent and then by list taps.
     */
    var nameSound: Int = R.string.cat_des
    /**
     * Sound passed to MediaManager.playSound and saved on apply under the pocket or motion key.
     */
    var soundID = ""
    var avatar: Int = R.drawable.fire_siren
    private lateinit var adapter: PocketPlayAdapter
    private lateinit var audioManager: AudioManager
    /**
     * Stays empty when Common.checkCamera fails or the camera lookup throws.
     */
    private var cameraId: String = ""
    private val listPocket = ArrayList<Pocket>()
    private val listMotion = ArrayList<MotionDectector>()
    /**
     * Seeded from the same "pos" extra as posMotion; only the field matching isPocket changes on
     * taps and gets saved.
     */
    var possPocket: Int = 0
    private var posMotion: Int = 0
    /**
     * Volume as a 0–100 percentage of the stream's range; it is only logged.
     */
    private var scaledVolume: Int = 0
    private var isPocket = false
    private lateinit var adapterMotion: MotionPlayAdapter
    private lateinit var defaultPreferences: DefaultPreferences
    /**
     * Duration label currently highlighted; stays null when the saved KEY_TIME matches none of the
     * four values.
     */
    private var textView: TextView? = null
    /**
     * Runs on every volume change while registered, saving the stream maximum as MAX_VOLUME and
     * pushing a volume into the seek bar; it also reassigns the audioManager field.
     */
    private val volumeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val streamMinVolume: Int =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
                    } else {
                        0
                    }
                val streamMaxVolume =
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                CommonUtils.getInstance().savePref("MAX_VOLUME", streamMaxVolume.toString())
                // Example: min 0, max 15, current 6 gives 600 / 15 = 40; current 7 gives 700 / 15
                // = 46, because integer division truncates.
                scaledVolume = (currentVolume - streamMinVolume) * 100 / (streamMaxVolume - streamMinVolume)
                binding.seekbar.max = streamMaxVolume
                Log.i("scaledVolume", scaledVolume.toString())
                var savedVolume = currentVolume
                // KEY_CURRENT_VOLUME, when present, wins over the live volume; it is read but not
                // cleared here, only in onResume.
                if (CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME") != null) {
                    savedVolume = CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME").toInt()
                }
                // Setting progress to a new value calls the seek bar listener, which also writes
                // this value to the music stream and the "volume" preference.
                binding.seekbar.progress = savedVolume
            }
        }
    }

    private fun initCam() {
        // Takes the first id in cameraIdList; any exception, including one from an empty list,
        // falls back to "".
        cameraId = if (Common.checkCamera(this)) {
            try {
                camManager = getSystemService(CAMERA_SERVICE) as CameraManager
                camManager.cameraIdList[0]
            } catch (e: Exception) {
                ""
            }
        } else ""
    }

    private fun closeFlash() {
        try {
            camManager.setTorchMode(cameraId, false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Views must be inflated and set before anything touches binding, and setTime runs before the
     * soundOn/soundOff block because handleDurationState reads the textView it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaySoundBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(ThreadViewModel::class.java)
        setContentView(binding.root)
        initCam()
        // With no saved duration, the 15-second label is the one highlighted.
        val time = CommonUtils.getInstance().getPref("KEY_TIME", "15000")
        setTime(time)
        defaultPreferences = DefaultPreferences(this)
        binding.imBck.setOnClickListener {
            // singleClick1s debounces double taps; showing viewblock covers the screen so nothing
            // else reacts while the ad or finish is pending.
            if (Common.singleClick1s()) {
                binding.viewblock.visibility = View.VISIBLE
                showInterBack()
            }
        }
        nameSound = intent.getIntExtra("nameSound", R.string.cat_des)
        avatar = intent.getIntExtra("avatar", R.drawable.fire_siren)
        // The launching intent must carry soundID; the !! throws if it is absent.
        soundID = intent.getStringExtra("soundID")!!
        possPocket = intent.getIntExtra("pos", 0)
        posMotion = intent.getIntExtra("pos", 0)

        binding.imageView.visibility = View.VISIBLE
        binding.btnPlay.visibility = View.VISIBLE
        binding.tvNameAudio.isSelected = true
        Log.d("TAG====", "onCreate: ${nameSound}")

        binding.tvNameAudio.setText(nameSound)
        binding.imageView.setImageResource(avatar)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // From API 33 a runtime receiver must declare whether it is exported; this one only takes
        // broadcasts from the system and the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                volumeChangeReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(volumeChangeReceiver, intentFilter)
        }
        // Max is set to the stream's own maximum, so each progress step is one volume index.
        binding.seekbar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // fromUser is not checked, so programmatic progress changes also set the stream volume;
        // flag 0 applies the volume without showing the system volume UI.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                CommonUtils.getInstance().savePref("volume", progress.toString())
                Log.i("seekbar volume", progress.toString())
                val audioManager =
                    getSystemService(Context.AUDIO_SERVICE) as AudioManager
                Log.i("setVolume", progress.toString())
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // An empty listener makes viewblock consume taps, so views underneath get none while it is
        // visible.
        binding.viewblock.setOnClickListener {   }
        binding.tvDuration.isSelected = true
        // This value is assigned before the listener below is attached, so it does not run
        // handleSoundClick; the soundOn/soundOff block later in onCreate sets the final state.
        binding.soundbox.isChecked = defaultPreferences.read("soundbox", "0") != "0"
        // Undo the switch's own toggle and let handleSoundClick apply the new state
        binding.soundbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.soundbox.isChecked = !isChecked
            handleSoundClick()
        }

        // All four labels share onClick, which maps each view id to a duration in milliseconds.
        binding.tv15s.setOnClickListener(this)
        binding.tv30s.setOnClickListener(this)
        binding.tv1m.setOnClickListener(this)
        binding.tv2m.setOnClickListener(this)

        binding.btnPlay.setOnClickListener {
            // Common.isClick gates both play and apply; onStart and onResume set it back to true.
            if (Common.isClick) {
                if (MediaManager.getInstance().isPlaying) {
                    MediaManager.getInstance().stopSound()
                    binding.imPlay.setImageResource(R.drawable.play)
                } else {
                    binding.imPlay.setImageResource(R.drawable.pause)
                    // 900000 ms is a 15-minute cap for the preview; the completion callback resets
                    // the icon.
                    playSound(900000)
                }

            }
        }
        // The mode chosen here also decides which preference key and position setter apply uses.
        isPocket = intent.getBooleanExtra("isPocket", false)
        if (isPocket) {
            initDataPocket()
        } else {
            initDataMotion()
        }
        binding.btnApply.setOnClickListener {
            // Both gates must pass: the shared isClick flag and the one-second debounce.
            if (Common.isClick) {
                if (Common.singleClick1s()) {
                    if (!isPocket) {
                        CommonUtils.getInstance().savePref("KEY_SOUND_ID_MOTION", soundID)
                        Common.setPositionMotion(this, posMotion)
                    } else {
                        CommonUtils.getInstance().savePref("KEY_SOUND_ID_POCKET", soundID)
                        Common.setPosition2(this, possPocket)
                    }
                    // The switch state is saved as "1" or "0", the same strings read when the
                    // screen opens again.
                    if (binding.soundbox.isChecked) {
                        defaultPreferences.save("soundbox", "1")
                    } else {
                        defaultPreferences.save("soundbox", "0")
                    }
                    binding.viewblock.visibility = View.VISIBLE
                    showInter()
                    // The toast appears right away, before any ad is closed and before finish.
                    Toast.makeText(this, getString(R.string.successfully), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // When "soundbox" was never saved, the default "1" starts the screen with sound on and all
        // controls enabled.
        if (defaultPreferences.read("soundbox", "1") == "0") {
            binding.soundbox.isChecked = false
            soundOff()
        } else {
            binding.soundbox.isChecked = true
            soundOn()
        }
        // Stops anything the MediaManager singleton may still be playing from another screen, and
        // turns vibration off through the view model.
        MediaManager.getInstance().stopSound()
        viewModel.setVibrator(false, this)

        binding.viewGone.setOnClickListener {

        }
        // viewGone is shown only while showInter or showInterBack runs an ad; it starts hidden,
        // and onStop hides it again.
        binding.viewGone.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        binding.viewGone.visibility = View.GONE
    }


    /**
     * With the flag at "1", result 2 and finish wait in onAdCloseOrFail, so the activity stays
     * open until the ad closes or fails; otherwise it finishes at once with the same result.
     */
    private fun showInter() {
        if (RemoteConfig.INTER_APPLY_040325 == "1") {
            binding.viewGone.visibility = View.VISIBLE
            AdsManager.showAdInter(this, AdsManager.INTER_APPLY, object : AdsManager.AdListener {
                override fun onAdCloseOrFail() {
                    setResult(2)
                    finish()
                }
            }, true)
        } else {
            setResult(2)
            finish()
        }

    }

    /**
     * Same flow for the back icon. The system back key goes through onBackPressed instead, which
     * finishes without this ad and without setting result 2.
     */
    private fun showInterBack() {
        if (RemoteConfig.INTER_BACK_040325 == "1") {
            binding.viewGone.visibility = View.VISIBLE
            AdsManager.showAdInter(this, AdsManager.INTER_BACK, object : AdsManager.AdListener {
                override fun onAdCloseOrFail() {
                    setResult(2)
                    finish()
                }
            }, true)
        } else {
            setResult(2)
            finish()
        }
    }

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Stops the preview and puts the play icon back, so the button matches MediaManager's state.
     */
    private fun stopSound() {
        MediaManager.getInstance().stopSound()
        binding.imPlay.setImageResource(R.drawable.play)
    }

    /**
     * Lists the sound_pocket asset folder and prefixes each name with the folder, so "a.mp3"
     * becomes "sound_pocket/a.mp3"; CommonUtils turns these paths into Pocket items.
     */
    private fun initDataPocket() {
        val listName = ArrayList<String>()
        val sounds = assets.list("sound_pocket")
        for (sound in sounds!!) {
            Log.i("Sound123", "$sound sound_pocket/$sound")
            listName.add("sound_pocket/$sound")
        }
        listPocket.addAll(CommonUtils.getInstance().initDataPocket(listName))
        adapter = PocketPlayAdapter(this, object : ICallBack {
            override fun callBack(pocket: Pocket) {
                // indexOf relies on Pocket equality and gives -1 for an item not in listPocket.
                val index = listPocket.indexOf(pocket)
                possPocket = index
                soundID = pocket.soundId
                nameSound = pocket.nameId
                binding.imageView.setImageResource(pocket.imageId)
                binding.tvNameAudio.setText(nameSound)
                adapter.updatePosition(possPocket)
                // A new pick stops the running preview, so play always starts the newly chosen
                // sound.
                MediaManager.getInstance().stopSound()
                binding.imPlay.setImageResource(R.drawable.play)
            }
        })
        // The position comes from the intent's "pos" extra, so the item that opened the screen
        // starts highlighted.
        adapter.updatePosition(possPocket)
        adapter.updateData(listPocket)
        // Both modes reuse rcvPocket; only one adapter is ever attached, depending on isPocket.
        binding.rcvPocket.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvPocket.adapter = adapter
    }

    /**
     * Same flow as initDataPocket over the sound_motion folder, building MotionDectector items.
     */
    private fun initDataMotion() {
        val listName = ArrayList<String>()
        val sounds = assets.list("sound_motion")
        for (i in sounds!!.indices) {
            listName.add("sound_motion/" + sounds[i])
        }
        listMotion.addAll(CommonUtils.getInstance().initDataMotion(listName))
        adapterMotion = MotionPlayAdapter(this, object : ICallBack2 {
            override fun callBack(motion: MotionDectector) {
                // Like the pocket case, an item missing from listMotion gives index -1.
                val pos = listMotion.indexOf(motion)
                posMotion = pos
                soundID = motion.soundId
                nameSound = motion.titleSound
                binding.imageView.setImageResource(motion.imageId)
                binding.tvNameAudio.setText(nameSound)
                adapterMotion.updatePosition(posMotion)
                MediaManager.getInstance().stopSound()
                binding.imPlay.setImageResource(R.drawable.play)
            }
        })
        adapterMotion.updatePosition(posMotion)
        adapterMotion.updateData(listMotion)
        binding.rcvPocket.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvPocket.adapter = adapterMotion
    }

    /**
     * The preview never keeps playing once the activity is no longer in the foreground. The volume
     * receiver is released here and registered again in onResume.
     */
    override fun onPause() {
        super.onPause()
        stopSound()
        unregisterReceiver(volumeChangeReceiver)
    }

    /**
     * Stops playback again in case it was restarted after onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaManager.getInstance().stopSound()
    }

    /**
     * Each resume re-registers the receiver and re-syncs the seek bar, because onPause unregisters
     * and the volume may have changed in the meantime.
     */
    override fun onResume() {
        super.onResume()
        Common.isClick = true
        // Calls AppOpenManager.enableAppResumeWithActivity with this activity's class.
        AppOpenManager.getInstance().enableAppResumeWithActivity(PlaySoundActivity::class.java)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                volumeChangeReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(volumeChangeReceiver, intentFilter)
        }
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        binding.seekbar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        Log.i("audioManager123", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toString())

        // The last assignment wins: a saved "volume" is applied first, then progress is
        // overwritten by KEY_CURRENT_VOLUME or the live volume. Example: live 8, saved 5 ends at
        // 8, though each new value also passes through the listener set in onCreate and sets the
        // stream volume.
        var savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (CommonUtils.getInstance().getPref("volume") != null &&
            CommonUtils.getInstance().getPref("MAX_VOLUME") != null
        ) {
            val value = CommonUtils.getInstance().getPref("MAX_VOLUME").toInt()
            Log.i("max value seekbar", value.toString())
            binding.seekbar.max = value
            Log.i("seekbarValue", CommonUtils.getInstance().getPref("volume"))
            // Logs the saved volume as a percentage of the saved max; volume 6 with max 15 logs
            // 40.
            Log.i(
                "seekbarValue count", (CommonUtils.getInstance().getPref("volume")
                    .toInt() * 100 / value).toString())
            binding.seekbar.progress = CommonUtils.getInstance().getPref("volume").toInt()
        }
        if (CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME") != null) {
            savedVolume = CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME").toInt()
            // KEY_CURRENT_VOLUME is used once and removed here, so later resumes fall back to the
            // live volume.
            CommonUtils.getInstance().clearPref("KEY_CURRENT_VOLUME")
        }
        binding.seekbar.progress = savedVolume
        // Replaces the onCreate listener with one that does the same work.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                CommonUtils.getInstance().savePref("volume", progress.toString())
                Log.i("seekbar volume", progress.toString())
                val audioManager =
                    getSystemService(Context.AUDIO_SERVICE) as AudioManager
                Log.i("setVolume", progress.toString())
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun playSound(desiredDurationInMillis: Int) {
        // The lambda runs when MediaManager finishes the sound, resetting the icon to play.
        MediaManager.getInstance().playSound(this, soundID,
            desiredDurationInMillis, {
                binding.imPlay.setImageResource(R.drawable.play)
            }
        )
    }

    /**
     * Maps a saved duration in milliseconds to its label; any other string leaves textView as it
     * was, which is null on the first call.
     */
    private fun setTime(time: String) {
        when (time) {
            "15000" -> textView = binding.tv15s
            "30000" -> textView = binding.tv30s
            "60000" -> textView = binding.tv1m
            "120000" -> textView = binding.tv2m
        }
    }

    /**
     * Disables the volume and duration controls, greys their captions and shows the dimmed seek
     * bar style; the selected duration keeps a faded highlight.
     */
    private fun soundOff() {
        binding.lnSound.setEnabled(false)
        binding.seekbar.setEnabled(false)
        binding.seekbar.setClickable(false)
        binding.lnSound.setEnabled(false)
        binding.seekbar.setEnabled(false)
        binding.seekbar.setClickable(false)
        binding.tv15s.setEnabled(false)
        binding.tv15s.setClickable(false)
        binding.tv30s.setEnabled(false)
        binding.tv30s.setClickable(false)
        binding.tv1m.setEnabled(false)
        binding.tv1m.setClickable(false)
        binding.tv2m.setEnabled(false)
        binding.tv2m.setClickable(false)
        binding.tvSound.setTextColor(resources.getColor(R.color.black_alpha_50))
        binding.tvVolume.setTextColor(resources.getColor(R.color.black_alpha_50))
        binding.tvDuration.setTextColor(resources.getColor(R.color.black_alpha_50))
        handleDurationState(false)
        binding.seekbar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.seekbar_style_off)
        // Thay đổi màu sắc của thumb
        binding.seekbar.thumb = ContextCompat.getDrawable(this, R.drawable.custom_thumb_setting_off)
    }

    /**
     * Reverses soundOff: enables the controls, restores caption colours and the normal seek bar
     * style, and fully highlights the selected duration.
     */
    private fun soundOn() {
        binding.lnSound.setEnabled(true)
        binding.seekbar.setEnabled(true)
        binding.seekbar.setClickable(true)
        binding.tv15s.setEnabled(true)
        binding.tv15s.setClickable(true)
        binding.tv30s.setEnabled(true)
        binding.tv30s.setClickable(true)
        binding.tv1m.setEnabled(true)
        binding.tv1m.setClickable(true)
        binding.tv2m.setEnabled(true)
        binding.tv2m.setClickable(true)
        binding.tvSound.setTextColor(resources.getColor(R.color.black_400))
        binding.tvVolume.setTextColor(resources.getColor(R.color.black_400))
        binding.tvDuration.setTextColor(resources.getColor(R.color.black_400))
        handleDurationState(true)
        binding.seekbar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.seekbar_style)
        // Thay đổi màu sắc của thumb
        binding.seekbar.thumb = ContextCompat.getDrawable(this, R.drawable.custom_thumb_setting)
    }
    private fun handleDurationState(soundChecked: Boolean) {
        // Does nothing when no duration label is selected.
        textView?.let { button ->
            if (soundChecked) {
                handleDurationButtonState(button, R.drawable.bg_duration_active, R.color.white)
            } else {
                handleDurationButtonState(button, R.drawable.bg_duration_active_alpha, R.color.white_alpha_30)
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Paints the given label in its selected style and resets the other three to the default
     * style, so at most one label looks selected.
     */
    private fun handleDurationButtonState(durationButton: TextView, backgroundResource: Int, textColor: Int) {
        durationButton.setBackgroundResource(backgroundResource)
        durationButton.setTextColor(resources.getColor(textColor))

        val durationButtons: MutableList<TextView> = mutableListOf()
        durationButtons.add(binding.tv15s)
        durationButtons.add(binding.tv30s)
        durationButtons.add(binding.tv1m)
        durationButtons.add(binding.tv2m)

        for (button in durationButtons) {
            if (button != durationButton) {
                button.setBackgroundResource(R.drawable.bg_duration)
                button.setTextColor(resources.getColor(R.color.gray_800))
            }
        }
    }
    /**
     * Flips the switch and applies the matching enabled state.
     */
    private fun handleSoundClick(){
        if( binding.soundbox.isChecked){
            binding.soundbox.isChecked = false
            soundOff()
        }else{
            binding.soundbox.isChecked = true
            soundOn()
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_15s -> handleDurationClick(v, "15000")
            R.id.tv_30s -> handleDurationClick(v, "30000")
            R.id.tv_1m -> handleDurationClick(v, "60000")
            R.id.tv_2m -> handleDurationClick(v, "120000")
        }
    }

    /**
     * Highlights the tapped label, resets the others, and saves its duration under KEY_TIME, the
     * key onCreate reads back through setTime.
     */
    private fun handleDurationClick(v: View, duration: String) {
        textView = v as TextView
        textView!!.setBackgroundResource(R.drawable.bg_duration_active)
        textView!!.setTextColor(resources.getColor(R.color.white))

        val durationButtons: MutableList<TextView> = mutableListOf()
        durationButtons.add(binding.tv15s)
        durationButtons.add(binding.tv30s)
        durationButtons.add(binding.tv1m)
        durationButtons.add(binding.tv2m)

        for (button in durationButtons) {
            if (button != textView) {
                button.setBackgroundResource(R.drawable.bg_duration)
                button.setTextColor(resources.getColor(R.color.gray_800))
            }
        }

        CommonUtils.getInstance().savePref("KEY_TIME", duration)
    }
    /**
     * Each remote flag set to "1" turns on its banner or native slot; otherwise its container is
     * hidden so it takes up no space.
     */
    override fun onStart() {
        super.onStart()
        Common.isClick = true
        if (RemoteConfig.COLLAPSE_SOUND_DETAIL_040325 == "1") {
            AdsManager.showAdBannerCollapsible(
                this,
                AdsManager.COLLAPSE_SOUND_DETAIL,
                binding.frBanner, binding.line
            )
        } else {
            binding.frBanner.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
        if (RemoteConfig.NATIVE_DETAIL_040325 == "1") {
            AdsManager.loadAndShowNativeCustom(this, binding.frNative, AdsManager.NATIVE_DETAIL)
        } else {
            binding.frNative.visibility = View.GONE
        }
    }



}
