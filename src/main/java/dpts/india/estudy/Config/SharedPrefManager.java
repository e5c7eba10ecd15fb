package dpts.india.estudy.Config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the device's push token in its own preference file; one instance per app, bound to the
 * application context.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "FCMSHAREDPREFS";
    private static final String KEY_DEVICE_TOKEN = "deviceToken";

    private static SharedPrefManager mInstance;
    private final Context mContext;

    private SharedPrefManager(Context context) {
        mContext = context;
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void saveDeviceToken(String token) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
    }
}
