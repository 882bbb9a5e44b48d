/*
 * Host operations handed to GameMain: toasts, status-bar and banner heights, ad visibility, a
 * countdown timer run as a service, and sound sharing.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

public interface AndroidInteractionInterface {
    void showMessage(String message);
    int getStatusBarHeight();
    void adVisibility(boolean visibility);
    int getAdSize();
    void startTestTimer();
    void startTimer(int countdownTimer, String soundPath);
    int getTimeLeft();
    boolean isTimerActive();
    void stopTimer();
    void shareSound(String soundPath);


}
