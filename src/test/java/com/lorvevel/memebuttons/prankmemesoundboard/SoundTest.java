/*
 * Checks how sound buttons start and stop: a second tap stops a sound of either kind, an ended
 * sound starts afresh, the multiple-sounds setting decides whether a new sound stops the others,
 * and presses are counted and saved.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SoundTest {
    /** Button 0 of menu 0 is played through Sound, button 3 streamed as Music. */
    @Test
    public void aSecondTapStopsTheSoundOfEitherKind() {
        Phone phone = new Phone();
        for (int button : new int[]{0, 3}) {
            String sound = "0/" + button + ".mp3";
            assertTrue(Screen.button(phone, button).contains("sound started: " + sound));
            assertTrue(Screen.button(phone, button).contains("sound stopped: " + sound));
        }
    }

    @Test
    public void aSoundThatEndedPlaysAgain() {
        Phone phone = new Phone();
        Screen.button(phone, 0);
        // 1.5 s has to outlast 0/0.mp3, so that the tap finds it ended and plays it again with no
        // stop reported.
        phone.waitSeconds(1.5);
        List<String> events = Screen.button(phone, 0);
        assertTrue(events.contains("sound started: 0/0.mp3"));
        assertFalse(events.contains("sound stopped: 0/0.mp3"));
    }

    @Test
    public void startingASoundStopsTheOthersOnlyWithoutMultipleSounds() {
        Phone phone = new Phone();
        Screen.button(phone, 3);
        // Multiple sounds are on at launch, so 0/3 keeps playing.
        assertFalse(Screen.button(phone, 0).contains("sound stopped: 0/3.mp3"));

        Screen.tab(phone, Screen.SETTINGS);
        // This tap switches multiple sounds off, so starting button 1 stops 0/6.
        Screen.tap(phone, Screen.MULTIPLE_SOUNDS);
        Screen.tab(phone, 0);
        Screen.button(phone, 6);
        assertTrue(Screen.button(phone, 1).contains("sound stopped: 0/6.mp3"));
    }

    @Test
    public void everyPressIsCountedAndTheFirstAndEveryFifthAreTold() {
        Phone phone = new Phone();
        List<String> toasts = new ArrayList<>();
        for (int press = 1; press <= 10; press++) {
            // press % 2 alternates buttons 1 and 0, starting with 1, so every press falls on a
            // different button than the one before.
            for (String event : Screen.button(phone, press % 2)) {
                if (event.startsWith("toast: ")) toasts.add(press + " " + event);
            }
        }
        assertEquals(3, toasts.size());
        assertEquals("1 toast: Welcome to Soundboard!", toasts.get(0));
        assertTrue(toasts.get(1).startsWith("5 toast: You pressed this buttons 5 times.\n"));
        assertTrue(toasts.get(2).startsWith("10 toast: You pressed this buttons 10 times.\n"));
        // The count is saved as plain decimal text.
        assertEquals("10", Gdx.files.local("pushCount.txt").readString());
    }
}
