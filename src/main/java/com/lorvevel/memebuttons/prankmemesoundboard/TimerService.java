/*
 * Runs one countdown as an Android service and plays a sound asset when it ends. The duration and
 * asset path are static fields that onCreate reads, so they must be set before the service is
 * created. onStartCommand starts the countdown, onTick stores the remaining time for the interface
 * to read, and onFinish, stopTimer or onDestroy clears the active flag here and in
 * AndroidInteractor. All instances share the static timer, which stopTimer can cancel from
 * anywhere.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.IBinder;

import java.io.IOException;

public class TimerService extends Service {
    private MediaPlayer mediaPlayer;


    //preset params
    private static int timerDuration=0;
    /**
     * Updated once per tickInterval by onTick.
     */
    private static long timeRemainingInMillis=0;

    private static boolean isTimerActive = false;
    private static String soundFilePath = "0/0.mp3";
    private static CountDownTimer timer ;

    /**
     * Interval in milliseconds, so the remaining time is refreshed once per second.
     */
    private static int tickInterval = 1000; //for repopulating dynamic time left variable on interface


    /**
     * Setting the static fields here affects any instance created later.
     */
    public TimerService (int timerDurationp, String soundFilePathp)
    {
        setTimerDuration(timerDurationp);
        setSoundFilePath(soundFilePathp);
    }

    public TimerService (){
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timeRemainingInMillis = 0;
        // CountDownTimer takes milliseconds, so timerDuration is read as a millisecond count.
        timer = new CountDownTimer(timerDuration, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the time
                timeRemainingInMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Timer finished
                isTimerActive = false;
                AndroidInteractor.setIsTimerActive(false);
                playSound();
            }
        };

        mediaPlayer = new MediaPlayer();

        // The player is prepared now so that onFinish only has to start playback; the active flag
        // is set only if the asset loads and prepares.
        try {
            mediaPlayer.reset();
            AssetFileDescriptor afd = getAssets().openFd(soundFilePath);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            isTimerActive = true;
            AndroidInteractor.setIsTimerActive(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timer.start();
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    public static void setTimerDuration (int timerDurationParam){
        timerDuration=timerDurationParam;
    }
    public static void setSoundFilePath (String soundFilePathParam){
        soundFilePath=soundFilePathParam;
    }
    public static int getTimeRemainingInSeconds() {
        // Integer division drops the partial second. Example: 4500 ms gives 4.
        return (int) timeRemainingInMillis / 1000;
    }
    public static boolean isIsTimerActive(){
        return isTimerActive;
    }
    public static void stopTimer(){
        // timer stays null until some instance has run onCreate.
        if(timer != null){
            isTimerActive = false;
            AndroidInteractor.setIsTimerActive(false);
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isTimerActive = false;
        AndroidInteractor.setIsTimerActive(false);
        timer.cancel();
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    private void playSound() {
        mediaPlayer.start();
    }
}
