/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a system notification, which opens MainActivity when tapped. Data-only payloads are just
 * logged. Both posting helpers use id 999, so each new notification replaces the one still shown.
 */
package com.briravik.easylearningforkidslearningapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;

public class MyMessagingService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The data and notification parts are checked independently, so a message with both is
        // logged and also shown.
        if (remoteMessage.getData().size() > 0) {
            Log.e("FIREBASE NOTIFICATION--", "null " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            sendNotifcation(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }



    private void showNotification(String title, String description) {

        NotificationCompat.Builder b = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name))
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .setContentText(description);

        NotificationManagerCompat.from(this).notify(999, b.build());

    }


    private void sendNotifcation(String title, String body) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK drops the
        // activities the task already holds, so the tap lands on a fresh MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With FLAG_UPDATE_CURRENT and request code 0, every notification shares one PendingIntent
        // that is updated rather than duplicated.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(body).setAutoCancel(true).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelId = "CHANNEL_ID";
        // Channels exist only from Android 8.0 (API 26). Creating one with an id that already
        // exists keeps that channel's current settings, so running this on every message does not
        // reset what the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        mBuilder.setChannelId(channelId);
        notificationManager.notify(999, mBuilder.build());
    }
}
