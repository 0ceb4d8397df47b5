package com.dalsatro.touchmyphone.alarm.alert.anti.theft.model;

/**
 * A motion-mode sound: picture, title string, asset path and a fourth id (same as the picture, unused).
 */
public class MotionDectector extends AnimalSound {
    public MotionDectector(int imageId, int titleSound, String soundId, int iconId) {
        super(imageId, titleSound, soundId, iconId);
    }
}
