package com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis;

/**
 * Process-wide view state shared by the home tabs.
 */
public class CommonView {
    /**
     * Taps on home sound items, counted for the "every 2nd/3rd tap" interstitial setting.
     */
    public static int countInterHome = 0;
}
