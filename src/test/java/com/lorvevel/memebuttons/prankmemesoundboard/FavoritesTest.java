/*
 * Checks favourites through taps on the simulated screen: a star toggles a sound into or out of
 * the favourites menu, favourites keep the order they were starred in and survive a relaunch, at
 * most 33 are allowed, and the share button copies a sound out and opens the system chooser.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FavoritesTest {
    private static final String FULL = "toast: You can't add more favorite buttons!";

    @Test
    public void aStarredButtonComesBackInFavoritesAfterARelaunch() {
        Phone phone = new Phone();
        Screen.star(phone, 5);
        Screen.tab(phone, 1);
        Screen.star(phone, 7);
        Screen.tab(phone, Screen.FAVORITES);
        // Favourites are laid out in the order they were starred, so 1/7 lands in slot 1 after 0/5
        // in slot 0.
        assertTrue(Screen.button(phone, 1).contains("sound started: 1/7.mp3"));

        phone = phone.relaunch();
        Screen.tab(phone, Screen.FAVORITES);
        assertTrue(Screen.button(phone, 0).contains("sound started: 0/5.mp3"));
        assertTrue(Screen.button(phone, 1).contains("sound started: 1/7.mp3"));
    }

    @Test
    public void theStarInEitherMenuRemovesTheFavorite() {
        Phone phone = new Phone();
        Screen.star(phone, 4);
        Screen.star(phone, 5);
        Screen.star(phone, 6);
        // Starring 5 a second time removes it, leaving 4 and 6; removing slot 0 in the favourites
        // menu below then leaves 6 alone, which moves up to slot 0.
        Screen.star(phone, 5);
        Screen.tab(phone, Screen.FAVORITES);
        Screen.star(phone, 0);
        assertTrue(Screen.button(phone, 0).contains("sound started: 0/6.mp3"));
        assertTrue(Screen.button(phone, 1).isEmpty());

        Screen.tab(phone, 0);
        Screen.star(phone, 4);
        // Starring 6 again from menu 0 removes it, so only 4, starred just before, stays.
        Screen.star(phone, 6);
        Screen.tab(phone, Screen.FAVORITES);
        assertTrue(Screen.button(phone, 0).contains("sound started: 0/4.mp3"));
        assertTrue(Screen.button(phone, 1).isEmpty());
    }

    @Test
    public void favoritesAreFullAt33() {
        Phone phone = new Phone();
        for (int menu = 0; menu < 3; menu++) {
            Screen.tab(phone, menu);
            // Menus 0 and 1 fill 12 buttons each and menu 2 fills 9, making 24 + 9 = 33, all from
            // the four unscrolled rows.
            for (int button = 0; button < (menu < 2 ? 12 : 9); button++) {
                assertFalse(Screen.star(phone, button).contains(FULL));
            }
        }
        // Menu 2 is still active, so this is its button 9, the 34th star, which is refused.
        assertTrue(Screen.star(phone, 9).contains(FULL));
        Screen.tab(phone, Screen.FAVORITES);
        Screen.star(phone, 0);
        Screen.tab(phone, 2);
        assertFalse(Screen.star(phone, 9).contains(FULL));
    }

    @Test
    public void shareCopiesTheSoundAndOpensTheChooser() throws Exception {
        Phone phone = new Phone();
        List<String> events = Screen.share(phone, 2);
        String chooser = events.stream().filter(e -> e.startsWith("activity started: ")).findFirst().orElse("");
        assertTrue(chooser, chooser.contains("act=android.intent.action.CHOOSER"));
        // flg=0x1 is FLAG_GRANT_READ_URI_PERMISSION; the SEND intent shows up inside the chooser's
        // text because Phone's describe prints an Intent extra in brackets.
        assertTrue(chooser, chooser.contains("act=android.intent.action.SEND typ=audio/mpeg flg=0x1"));
        assertTrue(chooser, chooser.contains("android.intent.extra.STREAM="
                + "content://com.lorvevel.memebuttons.prankmemesoundboard.provider/shared_sounds/Meme_SFX.mp3"));
        File copy = new File(phone.launcher.getExternalFilesDir(null), "Meme_SFX.mp3");
        assertArrayEquals(Gdx.files.internal("0/2.mp3").readBytes(), Files.readAllBytes(copy.toPath()));
        assertEquals(1, events.stream().filter(e -> e.startsWith("activity started: ")).count());
    }
}
