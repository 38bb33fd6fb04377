/*
 * Turns incoming Firebase Cloud Messaging messages into status-bar notifications.
 * onMessageReceived prefers the data map. It reads the title, body, image and timestamp keys, and
 * a missing key becomes an empty string. It falls back to the notification payload only when the
 * data map is empty and that payload has a body. showNotification then picks the tap target from
 * the body text and hands off to NotificationHelper, with or without a picture depending on
 * whether an image URL is present.
 */
package com.bridaren.bhojpurivideogane;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bridaren.bhojpurivideogane.activity.SplashActivity;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Replaced by a new helper on every message; the helper keeps nothing between messages but the
     * Context it wraps.
     */
    private NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if(remoteMessage==null)
            return;

        // A message that carries both a data map and a notification payload goes through this
        // branch, so the notification payload's title and body are ignored.
        if (remoteMessage.getData().size() > 0) {
            try {

                String title = remoteMessage.getData().get("title");
                title = title == null ? "" : title;

                String message = remoteMessage.getData().get("body");
                message = message == null ? "" : message;

                String bigImageUrl = remoteMessage.getData().get("image");
                bigImageUrl = bigImageUrl == null ? "" : bigImageUrl;

                // Passed on as text; NotificationHelper.parseDate turns it into epoch millis, or the
                // current time when empty or malformed.
                String timeStamp = remoteMessage.getData().get("timestamp");
                timeStamp = timeStamp == null ? "" : timeStamp;

                showNotification(title, message, bigImageUrl, timeStamp);

            } catch (Exception e) {
                // Any failure while building or posting the notification is logged and the message
                // is dropped.
                e.printStackTrace();
            }
        }else if(remoteMessage.getNotification()!=null&&remoteMessage.getNotification().getBody()!=null){
            // The title may be null here. No image and an empty timestamp give a text notification
            // stamped with the current time.
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody(),"","");
        }

    }

    @Override
    public void onNewToken(String token) {
    }

    private void showNotification(String title, String message, String bigImageUrl, String timeStamp) {
        Intent intent;
        // Case-insensitive substring match: a body such as "New Update ready" sends the tap to
        // this app's Play Store listing instead of opening the app.
        if(message.toLowerCase().contains("update")){
            intent= new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        }else{
            intent = new Intent(getApplicationContext(), SplashActivity.class);
            // SplashActivity receives the body under the "body" extra, the same key the data
            // message used.
            intent.putExtra("body", message);
        }

        if (TextUtils.isEmpty(bigImageUrl)) {
            sendNotification(getApplicationContext(), title, message, timeStamp, intent);
        } else {
            sendNotificationWithImage(getApplicationContext(), title, message, timeStamp, intent, bigImageUrl);
        }
    }

    private void sendNotification(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.notify(title, message, timeStamp, intent);
    }

    private void sendNotificationWithImage(Context context,
                                           String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationHelper = new NotificationHelper(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.notifyWithImage(title, message, timeStamp, intent, imageUrl);
    }

}
