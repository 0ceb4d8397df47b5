package com.dalsatro.touchmyphone.alarm.alert.anti.theft;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;

public class MediaManager {
    public MediaPlayer player;

    public boolean isPlaying;
    private static MediaManager instance;
    private Handler stopHandler;

    public static MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }


    /**
     * fileName is an asset path; durationMillis is how long it plays, in milliseconds.
     */
    public void playSound(Context context, String fileName, int durationMillis, onStopCallBack onCallBack) {
        // Stops any earlier sound first, so only one player is live.
        stopSound();
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(fileName);
            player = new MediaPlayer();
            player.setDataSource(afd);
            afd.close();
            player.prepare();
            player.setLooping(true);
            player.start();
            isPlaying = true;
            // stop the looping sound once the delay (in milliseconds) has elapsed; an earlier
            // play's pending stop is dropped, so it cannot cut this one short
            if (stopHandler != null) stopHandler.removeCallbacksAndMessages(null);
            stopHandler = new Handler();
            stopHandler.postDelayed(() -> {
                if (onCallBack != null) {
                    onCallBack.stopCallBack();
                }
                stopSound();
            }, durationMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing unless playing. After release the player cannot be reused, so the next
     * playSound creates a new one.
     */
    public void stopSound() {
        if (isPlaying) {
            player.pause();
            player.seekTo(0);
            player.setLooping(false);
            player.release();
            isPlaying = false;
        }
    }

    public interface onStopCallBack {
        void stopCallBack();
    }



}
