/*
 * Checks moving between menus and the settings that persist: tabs and swipes change the shown
 * menu, drags scroll it, and the startup menu, the multiple-sounds switch and the dark background
 * come back after a relaunch.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MenuTest {
    /** The background's shade lives on in the test process, as it would not in a new app. */
    @After
    public void lightBackground() {
        GameMain.setDarkBackground(false);
    }

    @Test
    public void tabsAndSwipesSwitchMenus() {
        Phone phone = new Phone();
        Screen.tab(phone, 1);
        assertTrue(Screen.button(phone, 0).contains("sound started: 1/0.mp3"));
        // A leftwards swipe goes from menu 1 to menu 2; the two rightwards swipes then go back
        // through 1 to 0.
        Screen.swipe(phone, true);
        assertTrue(Screen.button(phone, 0).contains("sound started: 2/0.mp3"));
        Screen.swipe(phone, false);
        Screen.swipe(phone, false);
        assertTrue(Screen.button(phone, 1).contains("sound started: 0/1.mp3"));
    }

    @Test
    public void draggingScrollsTheLastRowAboveTheBanner() {
        Phone phone = new Phone();
        // 303 px up is one button row, so the top row now holds buttons 3 to 5.
        phone.drag(390, 1000, 390, 697);
        assertTrue(Screen.button(phone, 0).contains("sound started: 0/3.mp3"));
        phone.drag(390, 1700, 390, 200);
        phone.drag(390, 1700, 390, 200);
        // After two long drags the list is at its end; (238, 1480) hits the first button of the
        // last row, 30, still above the 150 px banner that starts at 1770.
        phone.tap(238, 1480);
        assertTrue(phone.take().contains("sound started: 0/30.mp3"));
    }

    @Test
    public void settingsComeBackAfterARelaunch() {
        Phone phone = new Phone();
        Screen.tab(phone, Screen.SETTINGS);
        Screen.tap(phone, Screen.RIGHT_ARROW);
        // Two right arrows move the startup menu from 0 to 2.
        Screen.tap(phone, Screen.RIGHT_ARROW);
        Screen.tap(phone, Screen.MULTIPLE_SOUNDS);
        Screen.tap(phone, Screen.DARK_BACKGROUND);
        assertEquals(0.22f, Phone.backgroundGrey(), 0.001f);

        phone = phone.relaunch();
        assertEquals(0.22f, Phone.backgroundGrey(), 0.001f);
        Screen.button(phone, 3);
        // The relaunch opened menu 2 with multiple sounds off, so starting button 0 stops 2/3.
        assertTrue(Screen.button(phone, 0).contains("sound stopped: 2/3.mp3"));
    }

    @Test
    public void theStartupMenuWrapsBothWays() {
        Phone phone = new Phone();
        Screen.star(phone, 5);
        Screen.tab(phone, Screen.SETTINGS);
        // Left from menu 0 wraps to the favourites menu, whose slot 0 holds the starred 0/5; right
        // from favourites wraps back to 0.
        Screen.tap(phone, Screen.LEFT_ARROW);
        phone = phone.relaunch();
        assertTrue(Screen.button(phone, 0).contains("sound started: 0/5.mp3"));

        Screen.tab(phone, Screen.SETTINGS);
        Screen.tap(phone, Screen.RIGHT_ARROW);
        phone = phone.relaunch();
        assertTrue(Screen.button(phone, 0).contains("sound started: 0/0.mp3"));
    }
}
