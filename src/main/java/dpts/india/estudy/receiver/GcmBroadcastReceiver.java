/*
 * Handles any broadcast it receives by printing one fixed line to standard output, ignoring both
 * the context and the intent.
 */
package dpts.india.estudy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmBroadcastReceiver extends BroadcastReceiver  {


    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("## in intent msg handler 1111:");
    }
}
