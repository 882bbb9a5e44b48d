/*
 * Wraps one libGDX Music, opened from an internal asset path when constructed, and forwards each
 * HSound call to it unchanged; unlike HybridSound, isPlaying here comes from the stream itself, so
 * it turns false on its own when playback ends or is stopped.
 */
package com.lorvevel.memebuttons.prankmemesoundboard.HSound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * A sound streamed through libGDX's Music, for the longer sounds.
 */
public class HybridMusic implements HSound {
    private final Music music;

    public HybridMusic(String path) {
        music = Gdx.audio.newMusic(Gdx.files.internal(path));
    }

    @Override
    public void play() {
        music.play();
    }

    @Override
    public void pause() {
        music.pause();
    }

    @Override
    public void stop() {
        music.stop();
    }

    @Override
    public boolean isPlaying() {
        return music.isPlaying();
    }

    @Override
    public void dispose() {
        music.dispose();
    }
}
