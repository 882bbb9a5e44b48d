/*
 * Serves the game's requests by delegating to AndroidLauncher, its AdmobManager and static members
 * of TimerService. Timer activity is a static flag shared by every instance; startTimer and
 * startTestTimer set it, setIsTimerActive lets other code change it, and stopTimer leaves it
 * untouched. The banner height is read lazily and cached in adSize once the ad view reports a
 * size.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import android.content.Intent;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidInteractor implements AndroidInteractionInterface {

    AndroidLauncher androidLauncher;
    AdSize adSize;
    int statusBarHeight;
    boolean adViewInit = false;
    Intent intent;
    public static boolean isTimerActive = false;


    /**
     * AndroidLauncher passes admobManager.getAdView() before init has run, so adView is null here
     * and adSize stays null until getAdSize fills it.
     */
    AndroidInteractor(AndroidLauncher androidLauncher, AdView adView) {
        isTimerActive = false;
        this.androidLauncher = androidLauncher;
        if (androidLauncher.isAdmobActive() && adView != null) {
            adSize = adView.getAdSize();
        }
    }


    AndroidInteractor(AndroidLauncher androidLauncher) {
        this.androidLauncher = androidLauncher;

    }

    @Override
    public int getAdSize() {
        // Returns 0 when ads are off or the cached banner is not shown (hidden, or not attached);
        // otherwise the banner height in pixels.
        if (androidLauncher.isAdmobActive()) {
            if (adSize != null) {
                if (!androidLauncher.getAdmobManager().getAdView().isShown()) {
                    return 0;
                }
            }
            if (adSize != null) {
                return adSize.getHeightInPixels(androidLauncher.getAdView().getContext());
            }
            if (androidLauncher.getAdView() != null) {

                // runOnUiThread runs the lookup at once on the UI thread but only posts it from
                // any other thread, so from the game thread adViewInit is usually still false
                // below and 0 is returned until a later call.
                androidLauncher.runOnUiThread(new Runnable() {
                    public void run() {
                        if (androidLauncher.getAdView().getAdSize() != null) {
                            adSize = androidLauncher.getAdView().getAdSize();
                            adViewInit = true;
                        }

                    }
                });
                if (adViewInit) {
                    return adSize.getHeightInPixels(androidLauncher.getAdView().getContext());
                }
            }
        }

        return 0;
    }

    @Override
    public void showMessage(String message) {
        androidLauncher.showMessage(message);

    }

    @Override
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // stays 0.
        int resourceId = androidLauncher.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = androidLauncher.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void adVisibility(boolean visibility) {


        if (visibility) {
            androidLauncher.getAdmobManager().show();
        } else {
            androidLauncher.getAdmobManager().hide();
        }
    }

    @Override
    public void startTestTimer() {
        intent = new Intent(androidLauncher, TimerService.class);
        androidLauncher.startService(intent);
        isTimerActive = true;
    }

    @Override
    public void startTimer(int countdownTimer, String soundPath) {
        // Stops the previous service run before the new duration and path are set; 30 seconds
        // becomes 30000 milliseconds.
        if (intent != null) {
            androidLauncher.stopService(intent);
        }
        TimerService.setSoundFilePath(soundPath);
        TimerService.setTimerDuration(countdownTimer * 1000);
        intent = new Intent(androidLauncher, TimerService.class);
        androidLauncher.startService(intent);
        isTimerActive = true;

    }

    @Override
    public int getTimeLeft() {
        return TimerService.getTimeRemainingInSeconds();
    }

    public boolean isTimerActive() {
        return isTimerActive;
    }

    public static void setIsTimerActive(boolean isTimerActive) {
        AndroidInteractor.isTimerActive = isTimerActive;
    }

    @Override
    public void stopTimer() {
        TimerService.stopTimer();
    }

    @Override
    public void shareSound(String soundPath) {
        androidLauncher.shareSound(soundPath);
    }

}
