/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification.
 * onMessageReceived takes the title and body from the message's data map and passes them to
 * showNotification. That method builds a notification which opens the notification activity when
 * tapped.
 */
package com.weldalix.sulaimanitraffic;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read. A missing key yields null, and the notification then
        // shows without that text.
        String title = remoteMessage.getData().get("title");
        String msg = remoteMessage.getData().get("body");
        showNotification(title, msg);
    }

    private void showNotification(String title, String msg) {
        Intent intent;
        PendingIntent pendingIntent;
        intent = new Intent(this, notification.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent and
        // update it in place.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);

        // The vibrate array alternates off and on times in milliseconds: wait 500, buzz 500, wait
        // 500, buzz 500, wait 500. Auto-cancel dismisses the notification once it is tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setLargeIcon(icon)
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 500, 500, 500, 500})
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new message replace the notification already shown instead of
        // adding another.
        notificationManager.notify(0, builder.build());
    }

}
