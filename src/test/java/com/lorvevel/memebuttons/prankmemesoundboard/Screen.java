/*
 * Turns screen positions into Phone taps and drags so tests can name what they touch; tab, button,
 * star, share and tap return the events Phone collected since the last take, while type and swipe
 * leave them for the next one.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import java.util.List;

import phone.Phone;

/**
 * Where things are on the 1080x1920 screen, in pixels from the top left, and the taps on them.
 */
final class Screen {
    /**
     * Indexes into TABS, after the sound menus 0 to 2.
     */
    static final int FAVORITES = 3;
    static final int SETTINGS = 4;
    static final int TIMER = 5;
    /** The six tabs: three sound menus, favourites, settings and timer. */
    static final int[][] TABS = {{225, 157}, {540, 157}, {855, 157}, {225, 293}, {540, 293}, {855, 293}};
    static final int[] LEFT_ARROW = {312, 559};
    static final int[] RIGHT_ARROW = {767, 559};
    static final int[] MULTIPLE_SOUNDS = {539, 702};
    static final int[] DARK_BACKGROUND = {539, 845};
    static final int[] START_STOP = {539, 1453};

    /** Taps a tab and waits for the menus to slide. */
    static List<String> tab(Phone phone, int tab) {
        phone.tap(TABS[tab][0], TABS[tab][1]);
        phone.waitSeconds(1.3);
        return phone.take();
    }

    /** Taps a sound button, three to a row, in an unscrolled menu. */
    static List<String> button(Phone phone, int button) {
        // Button centres are 303 px apart from (238, 522): button 5 is column 2, row 1, at (844,
        // 825).
        phone.tap(238 + 303 * (button % 3), 522 + 303 * (button / 3));
        return phone.take();
    }

    /** Taps the star at a sound button's top right corner. */
    static List<String> star(Phone phone, int button) {
        // The star is 147 px right of and above the button centre: button 5 gives (991, 678).
        phone.tap(385 + 303 * (button % 3), 375 + 303 * (button / 3));
        return phone.take();
    }

    static List<String> share(Phone phone, int button) {
        // The share icon is 147 px right of and 98 px below the button centre.
        phone.tap(385 + 303 * (button % 3), 620 + 303 * (button / 3));
        return phone.take();
    }

    static List<String> tap(Phone phone, int[] place) {
        phone.tap(place[0], place[1]);
        return phone.take();
    }

    /** Types on the timer's keypad: digits, 'C' to clear, '<' to erase the last digit. */
    static void type(Phone phone, String keys) {
        for (char key : keys.toCharArray()) {
            // '1' to '9' take indices 0 to 8, 'C' 9, '0' 10 and '<' 11, on a grid of three columns
            // 204 px apart: '0' lands at (538, 1210).
            int index = key == 'C' ? 9 : key == '0' ? 10 : key == '<' ? 11 : key - '1';
            phone.tap(334 + 204 * (index % 3), 598 + 204 * (index / 3));
        }
    }

    /** Swipes across the screen: to the next menu leftwards, to the previous one rightwards. */
    static void swipe(Phone phone, boolean leftwards) {
        phone.drag(leftwards ? 950 : 150, 975, leftwards ? 150 : 950, 975);
        phone.waitSeconds(1.3);
    }
}
