/*
 * Runs the app's two messaging services inside Robolectric and checks what they leave behind:
 * local preferences, the posted notification, and the DeviceState that Phone.backend keeps for
 * this device. phone() runs before each test. It fetches the application context and the backend
 * record keyed by DeviceUtils.getDeviceId, so every test reads the same device's state. Each test
 * builds its service with Robolectric.buildService and drives it directly, through its callback or
 * startCommand.
 */
package com.privoto.pro.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.privoto.pro.FakeActivity;
import com.privoto.pro.Phone;
import com.privoto.stub.backend.DeviceState;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push service (token and messages) and the Instagram profile upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private Context app;
    private DeviceState device;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        device = Phone.backend.device(DeviceUtils.getDeviceId(app));
    }

    @Test
    public void aNewTokenIsStoredAndRegistered() {
        // onNewToken is called on a created service. The token must reach both the local
        // preference SP_FIREBASE_TOKEN and the device's registrationTokens on the backend.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", LoginStateStore.getString2(app, "SP_FIREBASE_TOKEN", ""));
        // The condition goes to Phone.until as a lambda, so it can be evaluated again later rather
        // than only once at this moment.
        assertTrue(Phone.until(() -> device.registrationTokens.contains("fcm-token-1")));
    }

    @Test
    public void aMessageShowsTheNotificationThatOpensFakeActivityAndRefreshesSettings() throws Exception {
        Bundle data = new Bundle();
        // The gcm.n. keys carry the notification title and body inside the RemoteMessage bundle.
        data.putString("from", "/topics/invite");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Invitation accepted");
        data.putString("gcm.n.body", "Your friend joined: +200 coins");
        // The v1/settings request count is taken before delivery, so the last assertion can tell
        // that this message caused a new settings request.
        int settings = Phone.backend.requests("v1/settings");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        // 102 is the id the service posts under. For any other id the shadow has no notification,
        // and the next line fails.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(102);
        assertEquals("Invitation accepted", shadowOf(shown).getContentTitle().toString());
        // Sending the content intent acts as a tap. The started activity is then read from the
        // application's shadow, not from an activity's.
        shown.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FakeActivity.class.getName(), tap.getComponent().getClassName());
        // The message body travels on to FakeActivity as the INVITE_MESSAGE extra.
        assertEquals("Your friend joined: +200 coins", tap.getStringExtra("INVITE_MESSAGE"));
        assertTrue(Phone.until(() -> Phone.backend.requests("v1/settings") > settings));
    }

    @Test
    public void backServiceSavesTheFollowerCountAndPostsTheInstagramProfile() {
        // follower_count is put as an int. It must come out both as an int in the backend's
        // insInfo JSON and as the string preference SP_INS_USER_FOLLOWER_COUNT.
        Intent profile = new Intent(app, MyBackService.class).putExtra("pk", "17841400000000001").putExtra("username", "ana.lens")
                .putExtra("fullname", "Ana Lens").putExtra("profile_pic_url", "https://example.com/ig/ana.jpg")
                .putExtra("follower_count", 1520).putExtra("following_count", 2).putExtra("media_count", 2);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(MyBackService.class, profile).create().startCommand(0, 1);
        // insInfo stays null until the upload arrives, so it is awaited before its fields are
        // read.
        assertTrue(Phone.until(() -> device.insInfo != null));
        assertEquals("ana.lens", device.insInfo.get("username").getAsString());
        assertEquals(1520, device.insInfo.get("follower_count").getAsInt());
        assertEquals("1520", LoginStateStore.getString2(app, "SP_INS_USER_FOLLOWER_COUNT", ""));
    }
}
