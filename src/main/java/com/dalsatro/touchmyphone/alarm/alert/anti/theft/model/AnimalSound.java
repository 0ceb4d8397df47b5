package com.dalsatro.touchmyphone.alarm.alert.anti.theft.model;

/**
 * A pocket-mode sound: picture, title string, asset path and a second (unused) icon.
 */
public class AnimalSound {
    private final int imageId;
    private final int titleSound;
    private final String soundId;

    public AnimalSound(int imageId, int titleSound, String soundId, int secondIcon) {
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
