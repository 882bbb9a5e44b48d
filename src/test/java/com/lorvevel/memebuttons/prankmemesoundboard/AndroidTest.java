/*
 * Drives the app's AndroidInteractor directly, outside the libGDX screen, and checks what it does
 * to the Android views: hiding and showing the ad banner, and showing toasts.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AndroidTest {
    @Test
    public void adVisibilityHidesAndShowsTheBannerAndItsHeight() {
        Phone phone = new Phone();
        AndroidInteractor interactor = phone.launcher.androidInteractor;
        interactor.adVisibility(false);
        phone.frames(1);
        assertEquals(View.INVISIBLE, phone.launcher.getAdView().getVisibility());
        assertEquals(0, interactor.getAdSize());
        interactor.adVisibility(true);
        phone.frames(1);
        assertEquals(View.VISIBLE, phone.launcher.getAdView().getVisibility());
        // 150 px is AdSize's smart banner height of 50 dp at density 3, since the qualifiers give
        // a 640 dp high screen, inside the 400 to 720 dp band.
        assertEquals(150, interactor.getAdSize());
    }

    @Test
    public void showMessageToastsAndSkipsEmptyText() {
        Phone phone = new Phone();
        // Drains the startup events, such as the pushCount.txt write, so that only the two
        // messages below are counted.
        phone.take();
        phone.launcher.androidInteractor.showMessage("");
        phone.launcher.androidInteractor.showMessage("Hello");
        phone.frames(1);
        List<String> events = phone.take();
        assertEquals(List.of("toast: Hello"), events);
    }
}
