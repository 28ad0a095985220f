/*
 * Turns a match event into an alert. play reads the saved score settings and decides sound and
 * vibration separately. It then calls playSound and vibrate with the application context. Each
 * helper catches its own exceptions, so a failing sound does not stop the vibration.
 */
package com.branezo.liveapp.score.settings.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;

/**
 * Sound and vibration of the football event alerts, as the score settings allow them: a goal
 * sounds when goal_tip_voice is 1 and vibrates when goal_shake is 1, a red card likewise with
 * red_card_voice and red_card_shake (2 is off).
 */
public class VoiceUtils {

    public static final int GOAL = 1;
    public static final int REDCARD = 2;

    /**
     * Vibration length in milliseconds: a half-second buzz.
     */
    private static final long VIBRATE_MILLIS = 500;

    public static void play(int type) {
        FbSysSettings settings = SettingsService.getSettings();
        boolean sound;
        boolean shake;
        // Any type other than GOAL, including unknown values, uses the red card settings.
        if (type == GOAL) {
            // With no saved settings, the sound plays but there is no vibration (next line).
            sound = settings == null || settings.getGoal_tip_voice() == 1;
            shake = settings != null && settings.getGoal_shake() == 1;
        } else {
            sound = settings == null || settings.getRed_card_voice() == 1;
            shake = settings != null && settings.getRed_card_shake() == 1;
        }
        Context context = MyApp.getContext();
        if (sound) {
            playSound(context);
        }
        if (shake) {
            vibrate(context);
        }
    }

    /**
     * Plays the device's notification sound once.
     */
    private static void playSound(Context context) {
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
            // getRingtone can return null when no ringtone can be made for the uri; then nothing
            // plays.
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void vibrate(Context context) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Skips devices that have no vibrator service or no vibrator hardware.
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VIBRATE_MILLIS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
