package com.dalsatro.touchmyphone.alarm.alert.anti.theft.model;

/**
 * A motion-mode sound: picture, title string, asset path and a fourth id (same as the picture, unused).
 */
public class MotionDectector {
    private final int imageId;
    private final int titleSound;
    private final String soundId;

    public MotionDectector(int imageId, int titleSound, String soundId, int iconId) {
        this.imageId = imageId;
        this.titleSound = titleSound;
        this.soundId = soundId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTitleSound() {
        return titleSound;
    }

    public String getSoundId() {
        return soundId;
    }
}
