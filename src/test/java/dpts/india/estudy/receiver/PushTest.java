/*
 * Robolectric tests of push handling: MyFirebaseMessagingService turns the JSON under a data
 * message's "message" key into a notification that opens Dashboard. The instance-ID service saves
 * the refreshed token in shared preferences, and a broadcast for the c2dm RECEIVE action reaches a
 * receiver that prints a line. Messages are built with the stub RemoteMessage's map constructor.
 */
package dpts.india.estudy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import dpts.india.estudy.Config.DateTimeFormat;
import dpts.india.estudy.Dashboard;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * A new service instance per message, with the text as the only data entry.
     */
    private void receive(String message) {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("message", message)));
    }

    @Test
    public void dataMessagePostsANotificationThatOpensTheDashboard() {
        receive("{\"tickerText\":\"New PDF\",\"contentTitle\":\"History notes added\"}");
        // Posted under notification id 1.
        Notification notification = shadowOf(notifications).getNotification(1);
        // tickerText becomes the notification's title, and contentTitle becomes its big text.
        assertEquals("New PDF", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("History notes added",
                notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Dashboard.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void malformedMessagePostsNothing() {
        receive("{\"tickerText\":\"New PDF\"}");
        receive("not json");
        // Neither a message missing contentTitle nor non-JSON text may post anything.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void refreshedTokenIsStored() {
        Robolectric.setupService(DateTimeFormat.MyFirebaseInstanceIDService.class).onTokenRefresh();
        // Compared with getInstance() because the stub's token is a random id made once per
        // process.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                app.getSharedPreferences("FCMSHAREDPREFS", Context.MODE_PRIVATE).getString("deviceToken", null));
    }

    @Test
    public void gcmReceiverIsRegisteredAndPrintsItsLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // The receiver runs only when the main looper is idled, so idle() must happen before
            // System.out is restored.
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        // Only this prefix of the printed output is checked.
        assertTrue(printed.toString().contains("## in intent msg handler 1111:"));
    }
}
