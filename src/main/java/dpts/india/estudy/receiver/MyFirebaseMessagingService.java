/*
 * Turns incoming Firebase push messages into a system notification that opens Dashboard.
 * onMessageReceived first wakes the screen if it is off, then parses the data payload, whose
 * message field is itself JSON text holding tickerText and contentTitle, and passes those to
 * showPushNotification. The parsed message is kept in jsObjData, which labreport reads to build a
 * report line and post it through NotificationUtils. Parse failures are logged and produce no
 * notification.
 */
package dpts.india.estudy.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dpts.india.estudy.Dashboard;
import dpts.india.estudy.R;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    /**
     * Set by onMessageReceived and read by labreport; null until a message parses, and it keeps
     * its previous value when the message text fails to parse.
     */
    private JSONObject jsObjData = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        //*** FOR WAKING UP THE PHONE WHEN INCOMING PUSH RECEIVED ***
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Uses isInteractive from API level 20 and the older isScreenOn below it, so each branch
        // calls only the method available at that level.
        boolean isScreenOn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH && pm.isInteractive() || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH && pm.isScreenOn();

        if (!isScreenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MH24_SCREENLOCK");
            // Both wake locks use a 10000 ms timeout, so they release themselves after ten seconds
            // without an explicit release.
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SCREENLOCK");
            wl_cpu.acquire(10000);
        //***************ENDS****************
        }

        // A message with an empty data map does nothing beyond the wake-up above.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // Parses the string form of the data map; if the message key is absent, getString
                // throws and the outer handler logs it.
                JSONObject payload = new JSONObject(remoteMessage.getData().toString());
                System.out.println("## json:" + payload.toString());
                final String message = payload.getString("message");
                try {
                    // The message value must be JSON text containing tickerText and contentTitle;
                    // otherwise the inner handler prints the error and shows nothing.
                    jsObjData = new JSONObject(message);

                    String tickerText = jsObjData.getString("tickerText");
                    String contentTitle = jsObjData.getString("contentTitle");

                    System.out.println("## tickerText:" + tickerText);

                    // tickerText becomes the notification title and contentTitle the expanded
                    // body, following showPushNotification's parameter order.
                    showPushNotification(getApplicationContext(), tickerText, contentTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("## e:" + e);
                }
            } catch (Exception exp) {
                Log.e(TAG, "Exception: " + exp.getMessage());

                System.out.println("## e:" + exp);
            }

        }
    }


    /**
     * Reads data.report_details from jsObjData; for pname P and user_dispaly_name N it posts P
     * Report upload by N. A null field or a missing key is caught and logged, and nothing is
     * shown.
     */
    private void labreport(Context context) {
        try {
            JSONObject report_details = jsObjData.getJSONObject("data").getJSONObject("report_details");
            String msg = report_details.getString("pname") + " Report upload by " + report_details.getString("user_dispaly_name");
            viewNotification(context, msg);
        } catch (Exception e) {
            Log.i("Message Handler", "## " + e);
        }
    }

    private void viewNotification(Context context, String msg) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        notificationUtils.showNotificationMessage(msg);
    }

    /**
     * Posts under fixed id 1, so each push replaces the previous one; the builder and icons use
     * the service itself, context only builds the Dashboard intent, and any exception is swallowed
     * silently.
     */
    public void showPushNotification(Context context, String title, String body) {

        //make pending intent for click activity here
        Intent gotointent = new Intent(context, Dashboard.class);
        //any earlier pending intent for this activity is cancelled and replaced by this one
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, gotointent, PendingIntent.FLAG_CANCEL_CURRENT);

        try {

            // Sets an ID for the notification, so it can be updated
            int notifyID = 1;
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this);
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
            mBuilder.setContentTitle(title);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
            mBuilder.setAutoCancel(true);
            // Vibrate pattern
            long[] pattern = new long[]{1000, 1000, 1000, 1000, 1000};
            // Vibrate patterns alternate off and on durations in milliseconds, starting with a
            // delay: wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
            mBuilder.setVibrate(pattern);
            // Play default notification sound
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setContentIntent(contentIntent);
            // Gets an instance of the NotificationManager service
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Builds the notification and issues it.
            mNotifyMgr.notify(notifyID, mBuilder.build());
        } catch (Exception e) {
        }

    }

}
