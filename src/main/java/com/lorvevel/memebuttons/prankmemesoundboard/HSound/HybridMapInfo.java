/*
 * A fixed lookup table with no behaviour of its own: it is read first by menu, 0 to 2, then by
 * button, 0 to 32, and any other index throws ArrayIndexOutOfBoundsException.
 */
package com.lorvevel.memebuttons.prankmemesoundboard.HSound;

/**
 * Which player each sound gets, by menu and button: true streams it as Music (the longer sounds),
 * false plays it through Sound.
 */
public class HybridMapInfo {
    /**
     * The three rows are identical, 33 entries each, with true at every button whose index leaves
     * 3 when divided by 4 (3, 7, 11 up to 31), so button 3 of any menu is streamed while buttons 0
     * to 2 are not.
     */
    public static final boolean[][] IS_MUSIC = {
            {
                    false, false, false, true, false, false, false, true, false, false, false,
                    true, false, false, false, true, false, false, false, true, false, false,
                    false, true, false, false, false, true, false, false, false, true, false},
            {
                    false, false, false, true, false, false, false, true, false, false, false,
                    true, false, false, false, true, false, false, false, true, false, false,
                    false, true, false, false, false, true, false, false, false, true, false},
            {
                    false, false, false, true, false, false, false, true, false, false, false,
                    true, false, false, false, true, false, false, false, true, false, false,
                    false, true, false, false, false, true, false, false, false, true, false}
    };
}
