/*
 * Calls MyMessagingService.onMessageReceived directly with hand-built RemoteMessages and reads the
 * posted notifications through Robolectric's notification manager shadow. A message with a
 * notification part must be posted with its title and body, on a channel that exists, with a
 * content intent that opens MainActivity. A message with only data must post nothing.
 */
package com.briravik.easylearningforkidslearningapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.service.MyMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Both tests use the same single data entry, so the only difference between them is the
     * notification part.
     */
    private final Map<String, String> data = Collections.singletonMap("topic", "general");
    private final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void notificationMessageIsPostedAndOpensDashboard() {
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        // Called directly, so no messaging back end is involved; the service only needs to be set
        // up first.
        service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("New lesson", "Shapes are here")));

        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("New lesson", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Shapes are here", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("channel missing", manager.getNotificationChannel(posted.getChannelId()));
        // The shadow returns the intent saved in the pending intent, which names the activity it
        // opens.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data, null));

        assertEquals(0, notifications.size());
    }
}
