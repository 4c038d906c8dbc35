/*
 * Runs the app from launch through its splash routing and checks each outcome against
 * Phone.backend's stored state and request counters. Each test picks a settings file, and installs
 * Instagram or not, before launching. Both choices decide where the welcome screen forwards:
 * online settings with Instagram installed reach MainActivity, and every other case reaches
 * HomeActivity. Request counts are read before the action and compared after it, so traffic from
 * earlier start-up work does not skew the result. The push test follows the chain FakeActivity,
 * then WelcomeActivity, then MainActivity.
 */
package com.privoto.pro.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.infflowshgx.nazablue.R;
import com.privoto.pro.FakeActivity;
import com.privoto.pro.MyApplication;
import com.privoto.pro.watermark.home.HomeActivity;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application's remote config, the splash screen's routing and the push trampoline.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appInitLoadsTheRemoteConfig() {
        // Gives application start-up time to fetch the config before it is compared with the
        // wallet package the app picked from it.
        Phone.waitFor(3000);
        assertEquals(Phone.backend.config().get("walletPackageName").getAsString(), MyApplication.walletPackage);
    }

    @Test
    public void onlineSettingsRouteToMainWithTheScript() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-online.json");
        Phone.installInstagram();
        // Read before launch, so the comparison below counts only the script download caused by
        // this start.
        int scripts = Phone.backend.requests("js/app.js");
        // Allows the splash screen up to 15000 ms to forward before the next activity is
        // inspected.
        Activity next = Phone.next(Phone.launch(), 15000);
        assertTrue(next instanceof MainActivity);
        assertEquals(scripts + 1, Phone.backend.requests("js/app.js"));
        assertNotNull(((MainActivity) next).appSettingViewModel.getAppSettings().getValue());
    }

    @Test
    public void offlineSettingsRouteToTheWatermarkToolWithSeedCoins() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-offline.json");
        Phone.installInstagram();
        Activity next = Phone.next(Phone.launch(), 15000);
        assertTrue(next instanceof HomeActivity);
        // The seed coins are stored under "tagCoin". The default of -1 tells a missing key apart
        // from a stored zero.
        assertEquals(200, LoginStateStore.getValue(next, "tagCoin", -1));
    }

    @Test
    public void withoutInstagramEvenOnlineSettingsOpenTheWatermarkTool() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-online.json");
        // Instagram is not installed here, and that alone sends even online settings to
        // HomeActivity.
        assertTrue(Phone.next(Phone.launch(), 15000) instanceof HomeActivity);
    }

    @Test
    public void failedSettingsLoadIsRetried() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) Phone.launch();
        // Lets the welcome screen's own first settings request finish, so the baseline below
        // already includes it.
        Phone.waitFor(1000);
        int before = Phone.backend.requests("v1/settings");
        // Calling the failure callback of a new observer bound to the running welcome screen acts
        // like a timed-out load. Exactly one more settings request must follow.
        new WelcomeAppSettingsObserver(welcome, 0L).OnFail("timeout");
        Phone.waitFor(1000);
        assertEquals(before + 1, Phone.backend.requests("v1/settings"));
    }

    @Test
    public void pushTapGoesThroughWelcomeToTheDailyCheckIn() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-online.json");
        Phone.installInstagram();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FakeActivity.class).putExtra("IS_PUSH", "x");
        FakeActivity fake = Phone.start(FakeActivity.class, push);
        // The trampoline finishes itself as soon as it forwards.
        assertTrue(fake.isFinishing());
        Activity welcome = Phone.next(fake, 500);
        // The string extra "x" arrives at WelcomeActivity as the int 1, so the flag is converted
        // on the way rather than copied.
        assertEquals(1, welcome.getIntent().getIntExtra("IS_PUSH", 0));
        Activity main = Phone.next(welcome, 15000);
        Phone.waitFor(1000);
        // A push lands on page index 2 of mainViewPager, and the check-in popup is expected on top
        // of it.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.checkInButton));
    }
}
