/*
 * Starts VibrationService as a foreground service when enable is true and stops it otherwise,
 * through the given context. Any exception from either call is swallowed, so callers get no signal
 * that it failed.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.services.VibrationService;

/**
 * Starts or stops the alarm vibration for the screens; failures are ignored.
 */
public class ThreadViewModel extends BaseViewModel {

    public void setVibrator(boolean enable, Context context) {
        Intent intent = new Intent(context, VibrationService.class);
        try {
            if (enable) {
                context.startForegroundService(intent);
            } else {
                context.stopService(intent);
            }
        } catch (Exception ignored) {
        }
    }
}
