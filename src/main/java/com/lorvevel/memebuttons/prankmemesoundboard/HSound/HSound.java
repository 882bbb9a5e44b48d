/*
 * Declares the contract a sound implementation provides to control its playback and release it.
 */
package com.lorvevel.memebuttons.prankmemesoundboard.HSound;

public interface HSound {
    void play();
    void pause();
    void stop();
    boolean isPlaying();
    void dispose();
}
