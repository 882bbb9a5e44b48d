package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
            phone.tap(Screen.buttonX(button), Screen.buttonY(button));
            assertTrue(phone.take().contains("sound started: " + sound));
            phone.tap(Screen.buttonX(button), Screen.buttonY(button));
            assertTrue(phone.take().contains("sound stopped: " + sound));
        }
    }

    @Test
    public void aSoundThatEndedPlaysAgain() {
        Phone phone = new Phone();
        phone.tap(Screen.buttonX(0), Screen.buttonY(0));
        phone.waitSeconds(1.5);
        phone.take();
        phone.tap(Screen.buttonX(0), Screen.buttonY(0));
        List<String> events = phone.take();
        assertTrue(events.contains("sound started: 0/0.mp3"));
        assertFalse(events.contains("sound stopped: 0/0.mp3"));
    }
}
