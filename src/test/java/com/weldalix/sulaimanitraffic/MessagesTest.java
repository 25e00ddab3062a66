/*
 * Checks the notification screen, which renders Remote Config values published through Published,
 * and the messaging service that turns incoming data messages into system notifications. Values
 * are published before the screen is built, because the screen reads the activated config during
 * setup. The @After hook then publishes nothing, so each test starts from an empty config. The
 * tests that build the screen set up Picasso's provider first, since the screen's picture is
 * loaded through Picasso.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** The notification screen from Remote Config, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Runs after every test, so published values never carry over into another test.
     */
    @After
    public void publishNothing() throws Exception {
        Published.none();
    }

    /** Shows the published notif_text and loads imgURL (a local picture here) at img_width x img_height. */
    @Test
    public void notificationScreenShowsPublishedTextAndPicture() throws Exception {
        // A real 300 x 200 PNG on disk gives Picasso a file URI to decode. Its size differs from
        // the published 120 x 80, so the size checks show that resizing happened.
        File picture = File.createTempFile("notif", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Arguments alternate key and value; the picture is referenced by its file URI.
        Published.values("notif_text", "ئاگاداری نوێ", "imgURL", picture.toURI().toString(), "img_width", "120", "img_height", "80");
        Robolectric.setupContentProvider(PicassoProvider.class);

        notification screen = Robolectric.buildActivity(notification.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ئاگاداری نوێ", ((TextView) screen.findViewById(R.id.myTXT)).getText().toString());
        ImageView image = screen.findViewById(R.id.myIMG);
        // Picasso decodes on its own threads and hands the result to the main looper.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            // Each round sleeps in real time for the background decode, then advances the paused
            // main looper by 250 ms so the delivered result runs. After 100 rounds (about 5 s of
            // sleeping) it gives up, and the lines below then fail on a null drawable.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        Drawable loaded = image.getDrawable();
        // The intrinsic size equals the published img_width and img_height, not the 300 x 200
        // source.
        assertEquals(120, loaded.getIntrinsicWidth());
        assertEquals(80, loaded.getIntrinsicHeight());
    }

    /** With nothing published (a first fetch that failed), the screen opens with no text and no picture. */
    @Test
    public void notificationScreenWithNothingPublishedOpensEmpty() throws Exception {
        // Publishes an empty config explicitly, so this test does not rely on another test's
        // @After having run.
        Published.none();
        Robolectric.setupContentProvider(PicassoProvider.class);
        notification screen = Robolectric.buildActivity(notification.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A missing notif_text leaves the text empty, and a missing imgURL loads no picture.
        assertEquals("", ((TextView) screen.findViewById(R.id.myTXT)).getText().toString());
        assertNull(((ImageView) screen.findViewById(R.id.myIMG)).getDrawable());
    }

    /** A data message, handed in as the messaging host does, becomes a notification (replacing the last) whose tap opens the notification screen. */
    @Test
    public void pushMessageBecomesNotificationOpeningNotificationScreen() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected afterwards, so both messages must be posted under the
        // same id and tag, with the second replacing the first.
        service.handleIntent(message("یەکەم", "پەیامی یەکەم"));
        service.handleIntent(message("تاقیکردنەوە", "پرسیاری نوێ زیادکرا"));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification posted = shown.get(0);
        assertEquals("تاقیکردنەوە", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("پرسیاری نوێ زیادکرا", posted.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content PendingIntent starts its activity through the application, so the
        // started intent is read from the application's shadow rather than the service's.
        posted.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(notification.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Uses the receive action that messaging services handle, with title and body as plain extras,
     * the way a data message carries its payload.
     */
    private static Intent message(String title, String body) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", title).putExtra("body", body);
    }
}
