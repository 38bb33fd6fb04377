package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support library's NotificationCompat (support-v4 with notification channels,
 * served by no registry; it takes the place of the older class of the same name in support-v4
 * r7): builds a real android.app.Notification through the framework's Notification.Builder.
 */
public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Small icon. */
        public Builder c(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public Builder d(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Ticker. */
        public Builder c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** Time shown, in epoch milliseconds. */
        public Builder a(long when) {
            builder.setWhen(when);
            return this;
        }

        /** Auto-cancel on tap. */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Channel id. */
        public Builder a(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setStyle(Style style) {
            builder.setStyle(style.style);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return builder.build();
        }
    }

    public abstract static class Style {
        final Notification.Style style;

        Style(Notification.Style style) {
            this.style = style;
        }
    }

    /**
     * Big-text style.
     */
    public static class e_2 extends Style {

        public e_2() {
            super(new Notification.BigTextStyle());
        }

        /** Big text. */
        public e_2 a(CharSequence text) {
            ((Notification.BigTextStyle) style).bigText(text);
            return this;
        }
    }

    public static class BigPictureStyle extends Style {

        public BigPictureStyle() {
            super(new Notification.BigPictureStyle());
        }

        /** Big content title. */
        public BigPictureStyle a(CharSequence title) {
            ((Notification.BigPictureStyle) style).setBigContentTitle(title);
            return this;
        }

        /** Summary text. */
        public BigPictureStyle b(CharSequence summary) {
            ((Notification.BigPictureStyle) style).setSummaryText(summary);
            return this;
        }

        /** Picture. */
        public BigPictureStyle b(Bitmap picture) {
            ((Notification.BigPictureStyle) style).bigPicture(picture);
            return this;
        }
    }
}
