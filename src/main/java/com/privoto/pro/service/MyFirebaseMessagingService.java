/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged by topic, data and
 * notification body. A notification payload becomes a local notification that opens FakeActivity
 * with invite extras. After every message, fresh app settings are requested, and
 * AppSettingsObserver turns them into a CoinChangeEvent. A refreshed token is cached under
 * "SP_FIREBASE_TOKEN" and sent to the server through Repository, and RegisterTokenObserver ignores
 * the result.
 */
package com.privoto.pro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.FakeActivity;
import com.privoto.pro.data.Repository;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.infflowshgx.nazablue.R;

import com.umeng.analytics.MobclickAgent;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String logTag = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getFrom().startsWith("/topics/")) {
            // message received from some topic.
            String topicName = remoteMessage.getFrom().replace("/topics/", "");
            Log.d(logTag, "From: " + remoteMessage.getFrom());
            Log.d(logTag, "From: " + topicName);

        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(logTag, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Data-only messages show no local notification.
            showInviteNotification(remoteMessage.getNotification());
        }
        // Runs for every message, whether or not it has a data or notification payload.
        Repository.getInstacne().getAppSetting(new AppSettingsObserver(this));
    }

    @Override
    public void onNewToken(String token) {
        // The token is cached locally before registration, so it survives a failed registration
        // call.
        LoginStateStore.putValue(CommonApplication.getInstance(),"SP_FIREBASE_TOKEN", token);
        super.onNewToken(token);
        Repository.getInstacne().addRegistrationToken(new RegisterTokenObserver(this), token);
    }

    private void showInviteNotification(RemoteMessage.Notification notification) {
        // The analytics event fires only for the "inviteSuccess" click action. The notification is
        // shown for any click action.
        if (notification.getClickAction() != null && "inviteSuccess".equals(notification.getClickAction())) {
            MobclickAgent.onEvent(CommonApplication.getInstance(), "account_push_receive");
        }
        NotificationCompat.Builder builder;
        Notification notification1;
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, FakeActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("IS_PUSH", "1");
        bundle.putString("IS_INVITE", "1");
        bundle.putString("INVITE_MESSAGE",notification.getBody());
        intent.putExtras(bundle);
        // A fixed id means each new notification replaces the one still on screen, so only one is
        // visible at a time.
        int notificationId = 102;

        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras. The newest INVITE_MESSAGE therefore wins.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 230, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later need a notification channel
            NotificationChannel notificationChannel = new NotificationChannel("check_in", "check in", NotificationManager.IMPORTANCE_DEFAULT);
            Log.i(logTag, notificationChannel.toString());
            // Creating a channel whose id already exists does not make a second channel, so this
            // is safe on every message.
            notificationManager.createNotificationChannel(notificationChannel);
            // This builder does not call setAutoCancel. Auto-cancel comes from the flags
            // assignment after the branch.
            notification1 = new Notification.Builder(this, "check_in")
                    .setChannelId("check_in")
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getBody())
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo))
                    .setSmallIcon(R.mipmap.logo_gray)
                    .build();
        } else {
            // Before Android 8.0 no channel exists, so the channel-less compat builder is used.
            builder = new NotificationCompat.Builder(this);

            builder.setContentTitle(notification.getTitle());
            builder.setContentText(notification.getBody());

            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.mipmap.logo_gray);
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo));
            builder.setAutoCancel(true);
            notification1 = builder.build();
        }
        // Plain assignment replaces every flag the builder set, leaving only FLAG_AUTO_CANCEL on
        // both paths.
        notification1.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification1);
    }



}
