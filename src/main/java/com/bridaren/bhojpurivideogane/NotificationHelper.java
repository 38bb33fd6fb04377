/*
 * Builds and posts the app's notifications from a title, body, timestamp string, tap Intent and
 * optional image URL. notifyWithImage does the work for both public entry points. It wraps the
 * Intent in a PendingIntent and prepares the channel on Android O and later. It then either
 * downloads the image and posts a big-picture notification, or posts a big-text one. Both posting
 * methods take the notification time from parseDate and create the channel just before notify, and
 * downloadBitmap blocks the calling thread for the whole download.
 */
package com.bridaren.bhojpurivideogane;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationHelper {

    private Context context;

    /**
     * The Context supplies resources, the package name, system services and the PendingIntent; it
     * is the only state, so one instance can post any number of notifications.
     */
    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static long parseDate(String dateTime) {
        // Expects local time in the form 2024-01-31 13:45:00; anything else, including an empty
        // string, yields the current time.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = inputFormat.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Passing null as the image URL takes the text branch, which also plays the raw notification
     * sound.
     */
    public void notify(String title, String message, String timeStamp, Intent intent) {
        notifyWithImage(title, message, timeStamp, intent, null);
    }

    public void notifyWithImage(String title, String message, String timeStamp, Intent intent,
                                String imageUrl) {
        // An empty or null body posts nothing, whatever the title or image.
        if (TextUtils.isEmpty(message))
            return;

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any matching PendingIntent from an
        // earlier call and makes a new one, so the newest Intent's extras are the ones delivered.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The same ID goes to the builder and to the channel, so the channel created later is the
        // one the notification is posted on.
        final String CHANNEL_ID_DEFAULT = context.getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT);

        NotificationChannel mChannel = null;
        // Channels exist only from Android O; on older versions mChannel stays null and the
        // posting methods skip channel creation. Recreating an existing channel ID does not change
        // the importance it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(
                    CHANNEL_ID_DEFAULT, context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
        }


        // Points at the raw resource named notification inside this package; playNotificationSound
        // builds the same URI again.
        String path = "android.resource://" + context.getPackageName() + "/raw/notification";
        Uri alarmSound = Uri.parse(path);
        if (TextUtils.isEmpty(imageUrl)) {
            postNotification(builder, R.drawable.icon_applogo, title, message, timeStamp, pIntent, alarmSound, CHANNEL_ID_DEFAULT, mChannel);
            // Called only in this branch, in addition to the sound set on the builder; the picture
            // branch and the text fallbacks below do not call it.
            playNotificationSound();
        } else {
            // A non-empty URL that fails these checks posts the text notification.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // A URL of four characters or fewer, such as "a.io", never gets here.
                // downloadBitmap blocks until the data is read, and a null result from a network
                // error or undecodable bytes falls back to the text notification.
                Bitmap bitmap = downloadBitmap(imageUrl);
                if (bitmap != null) {
                    postBigPictureNotification(bitmap, builder, R.drawable.icon_applogo, title, message, timeStamp, pIntent, alarmSound, CHANNEL_ID_DEFAULT, mChannel);
                } else {
                    postNotification(builder, R.drawable.icon_applogo, title, message, timeStamp, pIntent, alarmSound, CHANNEL_ID_DEFAULT, mChannel);
                }
            } else {
                postNotification(builder, R.drawable.icon_applogo, title, message, timeStamp, pIntent, alarmSound, CHANNEL_ID_DEFAULT, mChannel);
            }
        }
    }

    private void postNotification(NotificationCompat.Builder builder, int logo, String title, String message, String timestamp, PendingIntent pendingIntent, Uri alarmSound, String CHANNEL_ID_DEFAULT, NotificationChannel mChannel) {
        // BigTextStyle shows the whole body when the notification is expanded; the content text
        // set below is the collapsed one-line view.
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(message);
        builder.setSmallIcon(logo);
        builder.setContentTitle(title);
        builder.setWhen(0L);
        builder.setAutoCancel(true);
        builder.setTicker(title);
        builder.setContentIntent(pendingIntent);
        builder.setSound(alarmSound);
        builder.setStyle(textStyle);
        // When parsing fails this sets the current time.
        builder.setWhen(parseDate(timestamp));
        builder.setSmallIcon(R.drawable.icon_applogo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), logo));
        builder.setContentText(message);
        builder.setChannelId(CHANNEL_ID_DEFAULT);
        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mChannel != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        // Fixed ID 100 means each new text notification replaces the previous one; picture
        // notifications use 101, so one of each can be on screen at once.
        notificationManager.notify(100, notification);
    }

    private void postBigPictureNotification(Bitmap bitmap, NotificationCompat.Builder builder, int logo, String title, String message, String timestamp, PendingIntent pendingIntent, Uri alarmSound, String CHANNEL_ID_DEFAULT, NotificationChannel mChannel) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup for the summary line, so "<b>New</b> song" shows as "New
        // song"; the content text below still uses the raw body.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);
        builder.setSmallIcon(logo);
        builder.setContentTitle(title);
        builder.setWhen(0L);
        builder.setAutoCancel(true);
        builder.setTicker(title);
        builder.setContentIntent(pendingIntent);
        builder.setSound(alarmSound);
        builder.setStyle(bigPictureStyle);
        // Same time rule as the text notification: the parsed timestamp, or now when it cannot be
        // parsed.
        builder.setWhen(parseDate(timestamp));
        builder.setSmallIcon(R.drawable.icon_applogo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), logo));
        builder.setContentText(message);
        builder.setChannelId(CHANNEL_ID_DEFAULT);
        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mChannel != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        // ID 101 is shared by every picture notification, so a newer one replaces the older one.
        notificationManager.notify(101, notification);
    }

    public Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            // A malformed URL or an HTTP error status surfaces as an IOException, either here or
            // from getInputStream, and becomes a null return.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed and the connection let go either way; a null bitmap is returned
            // when the data cannot be decoded.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void playNotificationSound() {
        try {
            String path = "android.resource://" + context.getPackageName() + "/raw/notification";
            Uri alarmSound = Uri.parse(path);
            // Any failure, such as getRingtone returning null when the resource cannot be
            // resolved, is logged and no sound plays.
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
