package com.lorvevel.memebuttons.prankmemesoundboard;

/**
 * Where things are on the 1080x1920 screen, in pixels from the top left.
 */
final class Screen {
    /** The six tabs: three sound menus, favourites, settings and timer. */
    static final int[][] TABS = {{225, 157}, {540, 157}, {855, 157}, {225, 293}, {540, 293}, {855, 293}};

    /** The middle of a sound button, three to a row, in an unscrolled menu. */
    static int buttonX(int button) {
        return 238 + 303 * (button % 3);
    }

    static int buttonY(int button) {
        return 522 + 303 * (button / 3);
    }
}
