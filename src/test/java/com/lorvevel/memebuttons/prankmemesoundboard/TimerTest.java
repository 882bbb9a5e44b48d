/*
 * Checks the timer menu through taps: a sound button is picked, seconds are typed on the keypad,
 * Start starts TimerService, and the picked sound plays when the count reaches 0 unless the timer
 * is stopped first. shown reads the keypad's value through the private timerMenu field, so
 * renaming that field breaks these tests.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TimerTest {
    private static final String STOPPED = "toast: The timer has been stopped.";

    /** The seconds the keypad shows, entered or left. */
    private static int shown(Phone phone) {
        return ((TimerMenu) ReflectionHelpers.getField(phone.launcher.game, "timerMenu")).convertToInt();
    }

    /** Asks for the timer, picks a sound button of menu 0 and waits for the keypad to slide in. */
    private static void pick(Phone phone, int button) {
        assertTrue(Screen.tab(phone, Screen.TIMER).contains("toast: ~ Chose sound button! ~"));
        Screen.button(phone, button);
        phone.waitSeconds(1.3);
    }

    @Test
    public void thePickedSoundPlaysWhenTheTimerRunsOut() {
        Phone phone = new Phone();
        pick(phone, 4);
        Screen.type(phone, "3");
        List<String> events = Screen.tap(phone, Screen.START_STOP);
        assertTrue(events.toString(), events.contains("service started: Intent { cmp=com.lorvevel.memebuttons"
                + ".prankmemesoundboard/.TimerService }"));
        phone.waitSeconds(1.3);
        // Started at 3 s, the count shows 2 after 1.3 s; 2 s more passes the end at 3 s, where the
        // sound starts, the keypad returns to 0 and it takes input again.
        assertEquals(2, shown(phone));
        phone.waitSeconds(2);
        assertTrue(phone.take().contains("sound started: 0/4.mp3"));
        assertEquals(0, shown(phone));
        Screen.type(phone, "7");
        assertEquals(7, shown(phone));
    }

    @Test
    public void stopStopsTheTimer() {
        Phone phone = new Phone();
        pick(phone, 1);
        Screen.type(phone, "2");
        Screen.tap(phone, Screen.START_STOP);
        phone.waitSeconds(0.5);
        // Stopped 0.5 s into a 2 s timer; waiting 2 s more passes the time it would have ended,
        // and no sound starts.
        assertTrue(Screen.tap(phone, Screen.START_STOP).contains(STOPPED));
        phone.waitSeconds(2);
        assertFalse(phone.take().contains("sound started: 0/1.mp3"));
        assertEquals(0, shown(phone));
    }

    @Test
    public void theKeypadTakesNoLeadingZeroFiveDigitsAtMostAndErases() {
        Phone phone = new Phone();
        pick(phone, 0);
        // Leading zeros are dropped, so 00120 shows 120.
        Screen.type(phone, "00120");
        assertEquals(120, shown(phone));
        Screen.type(phone, "3456");
        // Only five digits fit: 3 and 4 make 12034, and 5 and 6 are ignored.
        assertEquals(12034, shown(phone));
        Screen.type(phone, "<<");
        assertEquals(120, shown(phone));
        Screen.type(phone, "C");
        assertEquals(0, shown(phone));
        // Erasing at 0 and a leading 0 change nothing, so only 9 is kept.
        Screen.type(phone, "<09");
        assertEquals(9, shown(phone));
    }

    @Test
    public void theTimerIsReachedBySwipeOnlyWhileItRuns() {
        Phone phone = new Phone();
        Screen.tab(phone, Screen.SETTINGS);
        Screen.swipe(phone, true);
        // With no timer running, swiping leftwards from settings stays on settings, menu 4.
        assertEquals(Screen.SETTINGS, (int) ReflectionHelpers.getField(phone.launcher.game, "activeMenu"));

        Screen.tab(phone, 0);
        pick(phone, 2);
        Screen.type(phone, "30");
        Screen.tap(phone, Screen.START_STOP);
        Screen.tab(phone, Screen.SETTINGS);
        Screen.swipe(phone, true);
        // With a 30 s timer running, the same swipe reaches the timer menu, where START_STOP now
        // stops it.
        assertTrue(Screen.tap(phone, Screen.START_STOP).contains(STOPPED));
    }

    @Test
    public void startTestTimerRunsTheServiceWithTheSettingsItHolds() {
        Phone phone = new Phone();
        TimerService.setTimerDuration(1000);
        TimerService.setSoundFilePath("1/4.mp3");
        phone.launcher.androidInteractor.startTestTimer();
        phone.frames(1);
        // startTestTimer starts the service with the 1000 ms and 1/4.mp3 set above, so the sound
        // starts within the 1.2 s wait and the timer then reports inactive.
        assertTrue(phone.take().get(0).startsWith("service started: "));
        assertTrue(phone.launcher.androidInteractor.isTimerActive());
        phone.waitSeconds(1.2);
        assertTrue(phone.take().contains("sound started: 1/4.mp3"));
        assertFalse(phone.launcher.androidInteractor.isTimerActive());
    }
}
