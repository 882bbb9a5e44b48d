/*
 * Plays a short sound through libGDX Sound and keeps a wall-clock deadline beside it. The
 * constructor estimates the length once from the file's bytes; play sets the deadline to now plus
 * that length, pause and stop reset it to 0, and isPlaying only compares the clock with it and
 * never asks the Sound.
 */
package com.lorvevel.memebuttons.prankmemesoundboard.HSound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * A short sound played through libGDX's Sound. Sound can't tell when it has ended, so the length
 * is read from the mp3 file and isPlaying counts it down from play.
 */
public class HybridSound implements HSound {
    /**
     * Layer III bitrates in kbit/s by header index, for MPEG-1 and for MPEG-2 and 2.5.
     */
    private static final int[][] BITRATES = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    private final Sound sound;
    private final long lengthMillis;
    private long endMillis = 0;

    public HybridSound(String path) {
        FileHandle file = Gdx.files.internal(path);
        sound = Gdx.audio.newSound(file);
        lengthMillis = mp3LengthMillis(file.readBytes());
    }

    /**
     * Length of a constant-bitrate mp3: the bytes after an ID3v2 tag at the bitrate of the first
     * frame header, e.g. 4000 bytes at 32 kbit/s last 1000 ms.
     */
    private static long mp3LengthMillis(byte[] data) {
        int start = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // The tag size is syncsafe, four bytes of 7 bits each: bytes 0, 0, 2, 1 give 2*128 + 1
            // = 257, so the scan starts at 267, after the 10-byte header.
            start = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        for (int i = start; i + 2 < data.length; i++) {
            if ((data[i] & 0xff) == 0xff && (data[i + 1] & 0xe0) == 0xe0) {
                int version = (data[i + 1] >> 3) & 3; // 3 is MPEG-1
                int kbps = BITRATES[version == 3 ? 0 : 1][(data[i + 2] >> 4) & 0x0f];
                // Bytes times 8 give bits, and bits over kbit/s give milliseconds: 16000 bytes
                // from the frame at 128 kbit/s give 128000 / 128 = 1000 ms; index 0 gives 0 kbit/s
                // and the scan goes on.
                if (kbps > 0) return (data.length - i) * 8L / kbps;
            }
        }
        return 0;
    }

    @Override
    public void play() {
        sound.play();
        endMillis = TimeUtils.millis() + lengthMillis;
    }

    @Override
    public void pause() {
        sound.pause();
        endMillis = 0;
    }

    @Override
    public void stop() {
        sound.stop();
        endMillis = 0;
    }

    @Override
    public boolean isPlaying() {
        return TimeUtils.millis() < endMillis;
    }

    @Override
    public void dispose() {
        sound.dispose();
    }
}
