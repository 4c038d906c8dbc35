package com.privoto.pro.main;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.privoto.pro.FakeActivity;
import com.privoto.pro.MyApplication;
import com.privoto.pro.watermark.home.HomeActivity;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.Phone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A1-A3: the application's remote config, the splash screen's routing and the push trampoline.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appInitLoadsTheRemoteConfig() {
        Phone.waitFor(3000);
        assertEquals(Phone.backend.config().get("walletPackageName").getAsString(), MyApplication.walletPackage);
    }

    @Test
    public void onlineSettingsRouteToMainWithTheScript() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-online.json");
        Phone.installInstagram();
        int scripts = Phone.backend.requests("js/app.js");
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
        assertEquals(200, LoginStateStore.getValue(next, "tagCoin", -1));
    }

    @Test
    public void withoutInstagramEvenOnlineSettingsOpenTheWatermarkTool() throws Exception {
        Phone.backend.useSettings("stubs/data/settings-online.json");
        assertTrue(Phone.next(Phone.launch(), 15000) instanceof HomeActivity);
    }

    @Test
    public void failedSettingsLoadIsRetried() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) Phone.launch();
        Phone.waitFor(1000);
        int before = Phone.backend.requests("v1/settings");
        new AppSettingsObserver2(welcome, 0L).OnFail("timeout");
        Phone.waitFor(1000);
        assertEquals(before + 1, Phone.backend.requests("v1/settings"));
    }

    @Test
    public void pushTapForwardsToWelcome() {
        Recorder subscriber = new Recorder();
        EventBus.getDefault().register(subscriber);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FakeActivity.class).putExtra("IS_PUSH", "x");
        FakeActivity fake = Phone.start(FakeActivity.class, push);
        EventBus.getDefault().unregister(subscriber);
        Intent next = shadowOf(fake).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("IS_PUSH", 0));
        assertTrue(fake.isFinishing());
        assertTrue(subscriber.posted.contains("checkin"));
    }

    public static class Recorder {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }
}
