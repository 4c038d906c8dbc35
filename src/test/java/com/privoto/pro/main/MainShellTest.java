/*
 * Checks MainActivity's shell on a freshly launched app. It covers the speed button's sign-in and
 * free-views claim, the single pinned home-screen shortcut, and the daily cap on the payment-fail
 * popup. That cap counts both payment providers' failure events together.
 */
package com.privoto.pro.main;

import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.PopupWindow;

import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.Phone;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main shell's tabs, shortcut, payment-fail popup and the new user's free views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private MainActivity main() throws Exception {
        Phone.installInstagram();
        return (MainActivity) Phone.next(Phone.launch(), 15000);
    }

    @Test
    public void speedButtonSignsTheNewUserInAndClaimsFreeViewsForTheFirstPost() throws Exception {
        MainActivity main = main();
        DeviceState device = Phone.backend.device(DeviceUtils.getDeviceId(main));
        assertEquals(View.VISIBLE, main.speed.getVisibility());
        main.speed.performClick();
        // The speed button opens the web sign-in, so signIn finishes it as the browser would.
        Phone.signIn("ana.lens", "ana-pass");
        assertTrue(Phone.until(() -> device.freeViewsGranted));
        // The first order must name the first post's link.
        assertTrue(device.orders.get(0).toString().contains("https://www.instagram.com/p/B6aaaaaaaa1/"));
        // The free-views success flag is saved in the login state store, and main stays on page 0.
        assertEquals(true, LoginStateStore.getValue(main, "SP_FREE_SUCCESS", false));
        assertEquals(0, main.mainViewPager.getCurrentItem());
    }

    @Test
    public void homeScreenShortcutIsRequestedOnce() throws Exception {
        MainActivity main = main();
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        // Launching main has already pinned the shortcut to WelcomeActivity.
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals(WelcomeActivity.class.getName(), shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());
        // A second request must not add another shortcut.
        main.createShortcutIfNeeded();
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
    }

    @Test
    public void paymentFailPopupShowsAtMostThreeTimesADay() throws Exception {
        main();
        PopupWindow last = null;
        for (int i = 0; i < 3; i++) {
            EventBus.getDefault().post("PayPalBuyFail");
            Phone.waitFor(100);
            // Compares references: each of the first three failures must open a new popup.
            assertTrue(last != shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        EventBus.getDefault().post("StripeBuyFail");
        Phone.waitFor(100);
        // A fourth failure, from the other provider, shows no new popup.
        assertTrue(last == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
