/*
 * Builds and posts a single expanded notification for a text message that opens Dashboard when
 * tapped. A caller constructs it with a context and calls showNotificationMessage; the message
 * appears raw as title and ticker, and with HTML markup stripped as summary and body text.
 */
package dpts.india.estudy.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import dpts.india.estudy.Dashboard;
import dpts.india.estudy.R;

/*
*   Included Pending intent and Expandable UI in notification
*/

class NotificationUtils {

    int mNotificationId = 1;

    private Context mContext;

    /**
     * Leaves mContext unset, so showNotificationMessage needs an instance built with the context
     * constructor.
     */
    public NotificationUtils() {
    }

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    public void showNotificationMessage(String msg) {

        Intent notificationIntent = new Intent(mContext, Dashboard.class);
        // Request code 0 and a plain Dashboard intent match the pending intent made in
        // showPushNotification, so FLAG_CANCEL_CURRENT cancels that one and issues a new one.
        PendingIntent intent = PendingIntent.getActivity(mContext, 0,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Any exception while building or posting is caught and dropped, so a failure shows
        // nothing and logs nothing.
        try {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

            bigPictureStyle.setBigContentTitle(msg);
            // Strips HTML markup.
            String str = Html.fromHtml(msg).toString();
            // For msg <b>Maths</b> report, the summary and content text read Maths report, while
            // the title and ticker keep the tags as typed.
            bigPictureStyle.setSummaryText(str);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(mContext);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // setWhen(0) stamps the notification with time zero rather than the posting time.
            Notification notification = mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker(msg).setWhen(0)
                    .setAutoCancel(true).setContentTitle(msg)
                    .setStyle(bigPictureStyle).setSound(soundUri).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(intent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                    .setContentText(str)
                    .build();
            // Id 200 is distinct from the id 1 used by showPushNotification, so both notifications
            // can be visible at once.
            NotificationManager mNotificationManager =
                    (NotificationManager) mContext
                            .getSystemService(Context.NOTIFICATION_SERVICE);
            // The id 200 allows you to update the notification later on.
            mNotificationManager.notify(200, notification);

        } catch (Exception e) {
        }
    }
}
