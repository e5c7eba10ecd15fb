package dpts.india.estudy.Config;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class DateTimeFormat {

    /**
     * Nested inside DateTimeFormat, so it must be static to be instantiated by the framework
     * without an outer instance.
     */
    public static class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

        private static final String TAG = "MyFirebaseService";
    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
        @Override
        public void onTokenRefresh() {
            // Get updated InstanceID token.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            // The token is null until registration completes, and the log line is written either
            // way.
            Log.d(TAG, "Refreshed token: " + refreshedToken);
            storeToken(refreshedToken);
        }

        private void storeToken(String token) {
            // The SharedPrefManager singleton is bound to the application context so it does not
            // hold the service.
            SharedPrefManager.getInstance(getApplicationContext()).saveDeviceToken(token);
        }
    }
}
