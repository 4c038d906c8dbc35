/*
 * Drives one sign-in end to end. It launches the app into MainActivity, opens the login screen
 * from the add-account button and does the browser's form post through Phone. It then checks the
 * device's coins on the backend replacement, the saved account name and the profile sent to the
 * upload service. A second sign-in with the same account must leave the coins unchanged.
 */
package com.privoto.pro;

import android.app.Activity;
import android.content.Intent;

import com.privoto.pro.main.MainActivity;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with Instagram from the Posts tab's add-account button; the new account's profile goes
 * to MyBackService.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void instagramLoginAddsTheAccountAndCreditsTheLoginCoinsOnce() throws Exception {
        Phone.installInstagram();
        // The launcher screen is expected to hand over to MainActivity within 15 s.
        MainActivity main = (MainActivity) Phone.next(Phone.launch(), 15000);
        DeviceState device = Phone.backend.device(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        // The baseline is taken before signing in; device is the live backend record, so later
        // reads see new credits.
        int coins = device.coins;
        main.findViewById(com.infflowshgx.nazablue.R.id.addAccount).performClick();
        LaunchActivity login = (LaunchActivity) Phone.next(main, 1000);
        login.findViewById(com.infflowshgx.nazablue.R.id.insLogin).performClick();
        Phone.signIn("ana.lens", "ana-pass");
        assertTrue(Phone.until(() -> device.coins > coins));
        assertTrue(login.isFinishing());
        assertEquals("ana.lens", new com.privoto.pro.ins.InstagramApp(main, "", "", "").getCurrentInsName());
        // The next service that main started is the profile upload, and its extras carry the
        // account's data.
        Intent upload = shadowOf(main).getNextStartedService();
        assertEquals("com.privoto.pro.service.MyBackService", upload.getComponent().getClassName());
        assertEquals("17841400000000001", upload.getStringExtra("pk"));
        assertEquals("Ana Lens", upload.getStringExtra("fullname"));
        assertEquals(2, upload.getIntExtra("following_count", 0));
        assertEquals(2, upload.getIntExtra("media_count", 0));
        int credited = device.coins - coins;
        assertTrue(credited > 0);

        Activity again = Phone.start(LaunchActivity.class, new Intent());
        again.findViewById(com.infflowshgx.nazablue.R.id.insLogin).performClick();
        Phone.signIn("ana.lens", "ana-pass");
        // The earlier credit is unchanged, so a repeat sign-in adds no coins.
        assertEquals(coins + credited, device.coins);
    }
}
