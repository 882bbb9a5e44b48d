/*
 * Checks the launch state: the push counter file is written, the background is light, the game
 * view fills the layout with the banner over it at the bottom centre, and tabs work from the first
 * frame.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {
    @Test
    public void theGameFillsTheScreenUnderTheTabsWithTheBannerOverIt() {
        Phone phone = new Phone();
        View banner = phone.launcher.getAdView();
        ViewGroup layout = (ViewGroup) banner.getParent();
        View game = layout.getChildAt(0);

        // Phone reports the hex length halved, so pushCount.txt holds a single byte at launch.
        assertTrue(phone.take().contains("file changed: pushCount.txt (1 bytes)"));
        assertEquals(0.99f, Phone.backgroundGrey(), 0.001f);
        assertEquals(1, layout.indexOfChild(banner));
        assertEquals(layout.getWidth(), game.getWidth());
        assertEquals(layout.getHeight(), game.getHeight());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(layout.getHeight(), banner.getBottom());
        assertEquals(layout.getWidth() / 2, (banner.getLeft() + banner.getRight()) / 2);
        assertEquals(150, banner.getHeight());

        assertTrue(Screen.button(phone, 0).contains("sound started: 0/0.mp3"));
        // A tap 52 px above tab 2's centre in TABS still selects menu 2.
        phone.tap(855, 105);
        phone.waitSeconds(1.3);
        assertTrue(Screen.button(phone, 0).contains("sound started: 2/0.mp3"));
    }
}
