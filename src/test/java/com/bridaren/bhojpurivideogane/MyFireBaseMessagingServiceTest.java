/*
 * Checks how MyFireBaseMessagingService turns incoming messages into notifications. Each test
 * starts the service with a messaging-event intent whose string extras are the message fields. It
 * then reads the result from the shadowed NotificationManager, which keeps text notifications
 * under id 100 and picture notifications under id 101. The content intent wrapped in each
 * notification shows where a tap would lead. TestApp.reset runs before every test so that app
 * statics and the backend begin fresh.
 */
package com.bridaren.bhojpurivideogane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bridaren.bhojpurivideogane.activity.SplashActivity;
import com.bridaren.bhojpurivideogane.activity.StartActivity;
import com.bridaren.bhojpurivideogane.ads.AppConfig;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyFireBaseMessagingServiceTest {
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so that no notification, ad or config state carries over from an
        // earlier test.
        TestApp.reset();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The arguments are key/value pairs, so their count must be even; with an odd count, reading i
     * + 1 overruns the array.
     */
    private static void receive(String... keysAndValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand delivers the intent to the created service in the same way a received
        // message arrives.
        Robolectric.buildService(MyFireBaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static Intent contentIntent(Notification notification) {
        // The saved intent is the one the notification's PendingIntent wraps, which is what a tap
        // would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aDataMessagePostsItsTextNotificationThatOpensTheApp() throws Exception {
        receive("title", "New songs", "body", "Holi songs are here", "timestamp", "2024-01-31 13:45:00");

        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("New songs", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Holi songs are here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The timestamp is parsed with this pattern in the default locale, and the result becomes
        // the notification's when.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2024-01-31 13:45:00").getTime(), notification.when);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Video news", manager.getNotificationChannel(notification.getChannelId()).getName().toString());
        Intent open = contentIntent(notification);
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        // Tapped, the message reaches StartActivity through the launch.
        Robolectric.buildActivity(SplashActivity.class, open).setup();
        // nextIntent idles the looper until the splash screen starts its next screen, which
        // carries the message body on.
        Intent start = TestApp.nextIntent();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("Holi songs are here", start.getStringExtra("body"));

        // A timestamp that does not match the pattern leaves when at the current time, so it can
        // only be at or after the time taken here.
        long before = System.currentTimeMillis();
        receive("title", "Later", "body", "More songs", "timestamp", "31/01/2024");
        assertTrue(shadowOf(manager).getNotification(100).when >= before);
    }

    @Test
    public void anImageMessagePostsThePictureOrFallsBackToText() throws Exception {
        // The image URLs sit under the backend's base URL, so the service downloads them from it.
        String base = new AppConfig().buildBaseUrl();

        // A downloadable image gives a big-picture notification under id 101, and no text
        // notification is posted.
        receive("title", "Poster", "body", "See the poster", "image", base + "vi/holi01/hqdefault.jpg");
        Notification picture = shadowOf(manager).getNotification(101);
        assertEquals(Notification.BigPictureStyle.class.getName(), picture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(shadowOf(manager).getNotification(100));

        // A path the backend does not serve makes the service fall back to a plain text
        // notification under id 100.
        receive("title", "Poster", "body", "See the poster", "image", base + "missing/poster");
        assertEquals("See the poster", shadowOf(manager).getNotification(100).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void anUpdateMessageOpensTheStorePage() {
        // The body contains "update" in a different case, so the match ignores case and the tap
        // opens the store page.
        receive("title", "Update", "body", "An UPDATE is ready");

        Intent open = contentIntent(shadowOf(manager).getNotification(100));
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.bridaren.bhojpurivideogane", open.getDataString());
    }

    @Test
    public void aNotificationPartPostsTextAndAnEmptyBodyPostsNothing() {
        // An empty body posts nothing at all.
        receive("title", "Nothing", "body", "");
        assertEquals(0, shadowOf(manager).size());

        // A notification payload with an empty data map is built directly and passed to
        // onMessageReceived, bypassing the intent path.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(new HashMap<>(), new RemoteMessage.Notification("Hello", "A new video")));
        Notification notification = shadowOf(manager).getNotification(100);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new video", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
